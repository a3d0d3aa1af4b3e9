package com.ly.tool.base

import android.app.Application
import android.content.Context
import com.ly.tool.util.AppManager
import com.ly.tool.util.ToolContext

/**
 * Starts the tool library: keeps the application for the utilities and tracks open activities.
 */
class ToolModule {
    fun initialize(application: Application, context: Context) {
        ToolContext.app = application
        application.registerActivityLifecycleCallbacks(AppManager.getInstance())
    }
}
