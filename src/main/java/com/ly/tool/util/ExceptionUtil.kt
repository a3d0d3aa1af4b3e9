/*
 * Turns a throwable into its full stack trace text through Android's Log.
 */
package com.ly.tool.util

import android.util.Log

object ExceptionUtil {
    @JvmStatic
    fun getStackTraceString(throwable: Throwable): String = Log.getStackTraceString(throwable)
}
