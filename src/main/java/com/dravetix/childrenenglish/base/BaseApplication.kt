/*
 * Application class that enables MultiDex as the base context is attached, then in onCreate stores
 * itself for getInstance and initializes each listed module, passing itself as both arguments.
 * Calling getInstance before onCreate assigns app fails.
 */
package com.dravetix.childrenenglish.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.ly.tool.base.ToolModule

class BaseApplication : Application() {
    private val modules = arrayListOf(
        ToolModule()
    )

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        app = this

        for (module in modules) {
            module.initialize(this, this)
        }
    }

    companion object {
        private lateinit var app: BaseApplication

        fun getInstance(): BaseApplication = app
    }
}
