/*
 * Reads a whole stream as UTF-8 text into a StringBuffer.
 */
package com.ly.tool.util

import java.io.InputStream

object StreamUtils {
    fun getStringBuffer(inputStream: InputStream): StringBuffer {
        val buffer = StringBuffer()
        // use closes the reader, and with it the stream, even when reading throws.
        inputStream.bufferedReader(Charsets.UTF_8).use { buffer.append(it.readText()) }
        return buffer
    }
}
