package com.ly.tool.net

/**
 * An answer that carries data; read data only when success() is true.
 */
class DataResponse<T>(code: Int, message: String, val data: T) : ApiResponse(code, message)
