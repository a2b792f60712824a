/*
 * Builds a new OkHttp client on each call, with HTTP logging attached.
 */
package com.dalvavel.concepts.gallery

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return with(OkHttpClient.Builder()) {
            addInterceptor(HttpLoggingInterceptor().apply {
                // BASIC logs request and response lines only, not headers or bodies.
                setLevel(HttpLoggingInterceptor.Level.BASIC)
            })
            build()
        }
    }
}
