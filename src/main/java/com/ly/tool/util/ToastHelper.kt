package com.ly.tool.util

import android.util.Log

/**
 * Toasts of the developers' messages, and their log lines.
 */
object ToastHelper {
    fun show(message: String) {
        ToastUtil.show(message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
