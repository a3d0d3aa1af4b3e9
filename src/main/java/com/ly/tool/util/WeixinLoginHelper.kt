package com.ly.tool.util

import android.content.Context
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat login: asks the WeChat app for an auth code; the app's wxapi.WXEntryActivity hands the
 * code back through onAuthCode.
 */
class WeixinLoginHelper private constructor() {
    private var codeListener: ((String, String) -> Unit)? = null

    /** Logs in with the code that WeChat sends back. */
    fun wxLogin(context: Context?, listener: ((String, String) -> Unit)?) {
        codeListener = listener
        requestCode(context)
    }

    /** Hands the WeChat app id and the code that WeChat sends back to listener. */
    fun login(context: Context?, listener: (String, String) -> Unit) = wxLogin(context, listener)

    private fun requestCode(context: Context?) {
        val appId = UserDataUtil.getConfig(SysConfigEnum.WX_APPID)
        val api = WXAPIFactory.createWXAPI(context, appId, true)
        api.registerApp(appId)
        if (!api.isWXAppInstalled) {
            ToastUtil.show("您还未安装微信客户端")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wx_login"
        api.sendReq(req)
    }

    /** Called by WXEntryActivity with the code of a granted login. */
    fun onAuthCode(code: String) {
        val appId = UserDataUtil.getConfig(SysConfigEnum.WX_APPID)
        val listener = codeListener
        codeListener = null
        if (listener != null) {
            listener(appId, code)
        } else {
            LoginViewModel().wxLogin(appId, code)
        }
    }

    companion object {
        private val instance = WeixinLoginHelper()

        fun getInstance(): WeixinLoginHelper = instance
    }
}
