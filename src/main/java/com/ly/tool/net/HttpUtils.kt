/*
 * Builds one shared Retrofit instance on first use and hands out service proxies from it. Each
 * request passes through an interceptor that reads the saved login token when the request is sent.
 * A later login therefore takes effect without rebuilding the client.
 */
package com.ly.tool.net

import com.ly.tool.util.PublicUtil
import com.ly.tool.util.UserDataUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit services on the manifest's BASE_URL; the logged-in token goes in the "token" header.
 */
object HttpUtils {
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = UserDataUtil.getToken()
                val request = chain.request().newBuilder()
                // An empty token, meaning no one is logged in, sends no header at all rather than
                // an empty one.
                if (token.isNotEmpty()) {
                    request.header("token", token)
                }
                chain.proceed(request.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(PublicUtil.metadata("BASE_URL")!!)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> getService(service: Class<T>): T = retrofit.create(service)
}
