/*
 * Turns a failed load state into a toast for the user. A failure with no exception is a
 * server-side answer: its message is shown, and code 900 also clears stored user data and exits
 * the app. A failure with an exception is mapped to a hint from the connectivity state and the
 * exception type.
 */
package com.ly.tool.net

import android.content.Context
import com.ly.tool.net.common.LoadState
import com.ly.tool.net.rxjava.NetWorkNotHint
import com.ly.tool.util.AppManager
import com.ly.tool.util.NetworkUtil
import com.ly.tool.util.ToastUtil
import com.ly.tool.util.UserDataUtil
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.text.ParseException

class RequestFailTip {
    companion object {
        private fun showConnectError(context: Context, throwable: Throwable): String {
            val hint: String
            // Connectivity is checked first, so with no network every exception type gets the
            // not-connected hint and the prompt is shown.
            if (!NetworkUtil.isNetworkConnected(context)) {
                hint = "网络未连接"
                NetWorkNotHint.getInstance().show(context)
            } else if (throwable is SocketTimeoutException) {
                hint = "连接超时，请重试"
            } else if (throwable is HttpException) {
                hint = "网络请求出错，请重试"
            } else if (throwable is IOException) {
                hint = "网络出错，请重试"
            } else if (throwable is ParseException || throwable is JSONException) {
                hint = "数据解析错误"
            } else {
                hint = "连接失败，请重试"
            }
            return hint
        }

        /**
         * Returns true only for code 900, after toasting, clearing user data and exiting through
         * AppManager; execute ignores the result.
         */
        private fun tokenOverdueExitApp(context: Context, code: Int): Boolean {
            if (code == 900) {
                ToastUtil.show("登录信息过期，请重新登录！")
                UserDataUtil.clearUserData()
                AppManager.getInstance().exit(context, null)
                return true
            }
            return false
        }

        fun execute(context: Context, fail: LoadState.Fail) {
            val throwable = fail.exception
            // The server's msg is toasted before the token check, so code 900 shows two toasts in
            // a row.
            if (throwable == null) {
                ToastUtil.show(fail.msg)
                tokenOverdueExitApp(context, fail.code)
                return
            }
            val tip = showConnectError(context, throwable)
            ToastUtil.show(tip)
        }
    }
}
