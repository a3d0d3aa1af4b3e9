package com.ly.tool.util

import android.widget.Toast

/**
 * Short toasts on the application context.
 */
object ToastUtil {
    @JvmStatic
    fun show(message: String?) {
        Toast.makeText(ToolContext.app, message, Toast.LENGTH_SHORT).show()
    }
}
