package com.dalvavel.concepts.objects.api

import java.io.File
import java.util.Objects
import okhttp3.Interceptor as b73
import retrofit2.http.Url as c57
import okhttp3.logging.HttpLoggingInterceptor.Level as ey2
import okhttp3.logging.HttpLoggingInterceptor as fy2
import retrofit2.http.Query as jd5
import okhttp3.OkHttpClient.Builder as kp4
import okhttp3.OkHttpClient as lp4
import com.google.gson.Gson as lr2
import com.google.gson.GsonBuilder as mr2
import retrofit2.converter.gson.GsonConverterFactory as nr2
import retrofit2.Retrofit.Builder as o06
import retrofit2.http.GET as ok2
import okhttp3.Interceptor.Chain as pf5
import okhttp3.Request.Builder as q10
import okhttp3.Request as vl5
import okhttp3.Headers.Builder as wt2
import okhttp3.Cache as yd0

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
            val request: q10 = realChain.request().newBuilder()
            request.addHeader(CONTENT_TYPE, APPLICATION_JSON)
            request.addHeader(ACCEPT_VERSION, "v1")
            request.addHeader(AUTHORIZATION, "Client-ID $clientId")
            realChain.proceed(request.build())
        }

        /**
         * Builds a basic http client.
         */
        private fun createHttpClient(cachePath: String): lp4 {
            val builder = kp4()
            val headerInterceptor = createHeaderInterceptor()
            // The header interceptor is registered before the logging interceptor, and the two sit
            // in the same list.
            builder.addInterceptor(headerInterceptor)
            val loggingInterceptor = createLoggingInterceptor()
            builder.addInterceptor(loggingInterceptor)
            // The cache lives in the directory at cachePath, with a size of 10L * 1024 * 1024 =
            // 10,485,760.
            builder.cache(yd0(File(cachePath), 10L * 1024 * 1024))
            return builder.build()
        }

        /**
         * Logs the basic lines of requests and responses.
         */
        private fun createLoggingInterceptor(): fy2 {
            val loggingInterceptor = fy2()
            loggingInterceptor.level = ey2.BASIC
            return loggingInterceptor
        }

        /**
         * @param cachePath A path to the http cache directory.
         */
        fun createApi(cachePath: String): UnsplashApi {
            val configuration = mr2()
            configuration.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            val json: lr2 = configuration.create()
            val builder = o06()
            builder.baseUrl(BASE_URL)
            builder.addConverterFactory(nr2.create(json))
            val client = createHttpClient(cachePath)
            // A null client fails right away with a NullPointerException reading "client == null",
            // before the builder receives it.
            Objects.requireNonNull(client, "client == null")
            builder.client(client)
            return builder.build()
                .create(UnsplashApi::class.java) as UnsplashApi
        }
    }
}
