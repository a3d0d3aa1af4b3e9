package com.ly.tool.net

/**
 * Request body of calls that need nothing but the token header.
 */
open class BaseDto
