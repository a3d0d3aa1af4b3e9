package com.ly.tool.net

/**
 * The server's plain answer: a code (200 is success) and a message.
 */
open class ApiResponse(val code: Int = 0, val message: String = "") {

    fun success(): Boolean = code == SUCCESS

    companion object {
        const val SUCCESS = 200

        fun ok(): ApiResponse = ApiResponse(SUCCESS, "ok")

        fun fail(message: String): ApiResponse = ApiResponse(-1, message)
    }
}
