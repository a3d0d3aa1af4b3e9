/*
 * One shared instance shows an alert dialog. Its positive button opens the system wireless
 * settings, and its negative button just closes the dialog.
 */
package com.ly.tool.net.rxjava

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

/**
 * Tells that the network is off and offers the system's network settings.
 */
class NetWorkNotHint private constructor() {
    /**
     * The context must be able to show an AppCompat dialog and start an activity, such as an
     * activity context.
     */
    fun show(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("网络未连接")
            .setMessage("请检查网络设置后重试")
            .setPositiveButton("去设置") { _, _ -> context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }
            .setNegativeButton("取消", null)
            .show()
    }

    companion object {
        private val instance = NetWorkNotHint()

        fun getInstance(): NetWorkNotHint = instance
    }
}
