/*
 * Turns the WeChat login reply into an action. An approved SendAuth reply passes its code to
 * WeixinLoginHelper, a cancel or any other reply shows a toast, and the screen then closes.
 */
package com.dravetix.childrenenglish.wxapi

import com.ly.tool.util.ToastUtil
import com.ly.tool.util.WeixinLoginHelper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * Called back by the WeChat app with the answer to a login request.
 */
class WXEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        // A success code on a reply that is not a SendAuth.Resp falls through to the failure
        // toast.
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
