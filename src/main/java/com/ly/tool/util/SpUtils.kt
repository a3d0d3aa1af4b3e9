/*
 * Stores and reads values in one private preferences file, fetched on each call from ToolContext's
 * application. put and get branch on the runtime type of the value or default. Any other type is
 * stored, and read, as its toString text.
 */
package com.ly.tool.util

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences by key; the type of the default value picks the stored type.
 */
object SpUtils {
    private const val FILE_NAME = "tool_sp"

    private fun sp(): SharedPreferences =
        ToolContext.app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        val editor = sp().edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, but the new value is visible to get at once.
        editor.apply()
    }

    fun get(key: String, defaultValue: Any): Any {
        val sp = sp()
        // The default must have the type that was stored. For example, get("USE_TIME", 0L) reads a
        // Long, while a default of 0 would call getInt, and a stored Long would then throw
        // ClassCastException.
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue)!!
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            else -> sp.getString(key, defaultValue.toString())!!
        }
    }

    fun remove(vararg keys: String) {
        val editor = sp().edit()
        keys.forEach { editor.remove(it) }
        editor.apply()
    }
}
