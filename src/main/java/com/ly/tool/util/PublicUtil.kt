/*
 * Reads the app's package data, manifest meta-data and device id through the Application held in
 * ToolContext. ToolContext.app must therefore be set before any call, because reading the lateinit
 * property earlier throws.
 */
package com.ly.tool.util

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings

object PublicUtil {
    fun getAppInfo(): PackageInfo {
        val app = ToolContext.app
        return app.packageManager.getPackageInfo(app.packageName, 0)
    }

    fun getAppName(): String {
        val app = ToolContext.app
        return app.applicationInfo.loadLabel(app.packageManager).toString()
    }

    /** A meta-data value of the application in the manifest, or null. */
    fun metadata(key: String): String? {
        val app = ToolContext.app
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        // Gives null when the manifest has no meta-data or no such key. Non-string values come
        // back through toString.
        return info.metaData?.get(key)?.toString()
    }

    /** This device's id, used as the name of its device account. */
    @SuppressLint("HardwareIds")
    fun getUniqueId(): String {
        val androidId = Settings.Secure.getString(ToolContext.app.contentResolver, Settings.Secure.ANDROID_ID)
        // A null or empty ANDROID_ID falls back to "device_" followed by the package name.
        return if (androidId.isNullOrEmpty()) "device_" + ToolContext.app.packageName else androidId
    }

    /**
     * Only NameNotFoundException counts as not installed; any other exception propagates to the
     * caller.
     */
    fun checkApkExist(packageName: String): Boolean = try {
        ToolContext.app.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
