/*
 * Tracks every activity from onActivityCreated to onActivityDestroyed in one list, once the
 * instance is registered as the application's lifecycle callbacks. exit then finishes each
 * activity still tracked.
 */
package com.ly.tool.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Keeps the open activities, so the app can close them all.
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    /** Finishes every open activity; the process itself is left to the system. */
    fun exit(context: Context, exitCode: Int?) {
        // Iterates over a copy, because finishing can lead to onActivityDestroyed removing entries
        // while the loop runs.
        for (activity in activities.toList()) {
            activity.finish()
        }
        // Clears at once instead of waiting for each destroy callback. Later onActivityDestroyed
        // calls then find nothing to remove, which remove tolerates.
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }
}
