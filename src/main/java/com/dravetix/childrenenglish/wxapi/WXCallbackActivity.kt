package com.dravetix.childrenenglish.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.util.UserDataUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * What the WeChat app's two callbacks share: the SDK reads the answer from the intent and hands it
 * to onResp; the screen then closes.
 */
abstract class WXCallbackActivity : Activity(), IWXAPIEventHandler {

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
}
