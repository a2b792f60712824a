package com.dalvavel.concepts.objects.api

import java.io.File
import java.util.Objects
import unnamed.b73
import unnamed.c57
import unnamed.ey2
import unnamed.fy2
import unnamed.jd5
import unnamed.kp4
import unnamed.lp4
import unnamed.lr2
import unnamed.mr2
import unnamed.nr2
import unnamed.o06
import unnamed.ok2
import unnamed.pf5
import unnamed.q10
import unnamed.vl5
import unnamed.wt2
import unnamed.yd0

/**
 * Service layer for accessing Unsplash photos.
 */
interface UnsplashApi {

    /**
     * page and perPage are sent as the page and per_page query parameters. perPage defaults to 20.
     */
    @ok2("search/photos")
    suspend fun searchPhotos(
        @jd5("query") query: String,
        @jd5("page") page: Int,
        @jd5("per_page") perPage: Int = 20
    ): SearchResponse

    @ok2
    suspend fun trackDownload(@c57 url: String)
    
    companion object {
        private const val BASE_URL = "https://api.unsplash.com/"
        private const val AUTHORIZATION = "Authorization"
        private const val ACCEPT_VERSION = "Accept-Version"
        private const val CONTENT_TYPE = "Content-Type"
        private const val APPLICATION_JSON = "application/json"

        // Every request sends this value in the Authorization header as "Client-ID $clientId".
        // Because it is const, it is fixed at compile time.
        const val clientId: String = "YOUR_UNSPLASH_ACCESS_KEY"

        /**
         * Creates an interceptor that adds the api request headers.
         */
        private fun createHeaderInterceptor(): b73 = b73 { chain ->
            val realChain = chain as pf5
            val request: q10 = realChain.e.a()
            (request.w as wt2).a(CONTENT_TYPE, APPLICATION_JSON)
            (request.w as wt2).a(ACCEPT_VERSION, "v1")
            (request.w as wt2).a(AUTHORIZATION, "Client-ID $clientId")
            realChain.b(vl5(request))
        }

        /**
         * Builds a basic http client.
         */
        private fun createHttpClient(cachePath: String): lp4 {
            val builder = kp4()
            val headerInterceptor = createHeaderInterceptor()
            // The header interceptor is registered before the logging interceptor, and the two sit
            // in the same list.
            builder.d.add(headerInterceptor)
            val loggingInterceptor = createLoggingInterceptor()
            builder.d.add(loggingInterceptor)
            // The cache lives in the directory at cachePath, with a size of 10L * 1024 * 1024 =
            // 10,485,760.
            builder.l = yd0(File(cachePath), 10L * 1024 * 1024)
            return lp4(builder)
        }

        /**
         * Logs the basic lines of requests and responses.
         */
        private fun createLoggingInterceptor(): fy2 {
            val loggingInterceptor = fy2()
            loggingInterceptor.b = ey2.BASIC
            return loggingInterceptor
        }

        /**
         * @param cachePath A path to the http cache directory.
         */
        fun createApi(cachePath: String): UnsplashApi {
            val configuration = mr2()
            configuration.l = 5
            val json = lr2(configuration)
            val builder = o06(28)
            builder.b(BASE_URL)
            (builder.w as ArrayList<Any?>).add(nr2(json))
            val client = createHttpClient(cachePath)
            // A null client fails right away with a NullPointerException reading "client == null",
            // before the builder receives it.
            Objects.requireNonNull(client, "client == null")
            builder.u = client
            return builder.g()
                .y(UnsplashApi::class.java) as UnsplashApi
        }
    }
}
