/*
 * Shortcuts for starting an activity by type with optional flags, where 0 adds none, and for
 * running a block on a receiver only when a condition holds, returning the receiver for chaining.
 */
package com.ly.tool.ext

import android.app.Activity
import android.content.Context
import android.content.Intent

inline fun <reified T : Activity> Context.startActivity(flags: Int = 0) {
    val intent = Intent(this, T::class.java)
    if (flags != 0) {
        intent.addFlags(flags)
    }
    startActivity(intent)
}

inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) {
        block()
    }
    return this
}
