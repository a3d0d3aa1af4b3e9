/*
 * One shared Gson for JSON; fromJson casts its result to T unchecked.
 */
package com.ly.tool.util

import com.google.gson.Gson
import java.lang.reflect.Type

object ConvertUtil {
    private val gson = Gson()

    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)

    fun toJson(any: Any): String = gson.toJson(any)
}
