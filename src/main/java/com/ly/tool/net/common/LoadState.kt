package com.ly.tool.net.common

/**
 * State of a view model's request, shown by the screen that uses it.
 */
sealed class LoadState {
    object Loading : LoadState()

    object Success : LoadState()

    class Fail(val code: Int, val msg: String, val exception: Throwable?) : LoadState()
}
