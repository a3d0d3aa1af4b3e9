package com.ly.tool.ext

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.net.common.LoadState
import com.ly.tool.util.UserDataUtil
import com.ly.tool.util.WeixinLoginHelper
import com.ly.tool.viewmodel.LoginViewModel

/**
 * Runs onLoggedIn when logged in. Otherwise logs in first: through WeChat where the configs say so
 * (its LoginSucceedEvent brings the screen back), else with the device account, then onLoggedIn
 * on success and onNotLoggedIn on failure.
 */
fun checkLogin(activity: FragmentActivity, onLoggedIn: () -> Unit, onNotLoggedIn: () -> Unit) {
    if (UserDataUtil.isLoggedIn()) {
        onLoggedIn()
        return
    }
    if (UserDataUtil.isConfigEnabled(SysConfigEnum.USE_WEIXIN_LOGIN)) {
        WeixinLoginHelper.getInstance().wxLogin(activity, null)
        return
    }
    val loginViewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
    loginViewModel.autoLoginResult.observe(activity) {
        if (it.success()) onLoggedIn() else onNotLoggedIn()
    }
    loginViewModel.loadState.observe(activity) {
        if (it is LoadState.Fail && it.exception != null) onNotLoggedIn()
    }
    loginViewModel.autoLoginLaunch()
}
