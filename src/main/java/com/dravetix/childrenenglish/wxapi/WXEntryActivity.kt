package com.dravetix.childrenenglish.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.util.ToastUtil
import com.ly.tool.util.UserDataUtil
import com.ly.tool.util.WeixinLoginHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Called back by the WeChat app with the answer to a login request.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val api = WXAPIFactory.createWXAPI(this, UserDataUtil.getConfig(SysConfigEnum.WX_APPID), true)
        if (!api.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WeixinLoginHelper.getInstance().onAuthCode(resp.code)
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtil.show("已取消微信登录")
        } else {
            ToastUtil.show("微信登录失败")
        }
        finish()
    }
}
