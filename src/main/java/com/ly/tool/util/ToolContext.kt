package com.ly.tool.util

import android.app.Application

/**
 * The application, kept by ToolModule for the utilities.
 */
internal object ToolContext {
    lateinit var app: Application
}
