package com.ly.tool.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short toasts on the application context, from any thread.
 */
object ToastUtil {
    @JvmStatic
    fun show(message: String?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ToolContext.app, message, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { show(message) }
        }
    }
}
