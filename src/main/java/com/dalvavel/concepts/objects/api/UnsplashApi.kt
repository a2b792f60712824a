/*
 * Declares a Retrofit interface for photo search and download-tracking calls, plus a companion
 * factory that builds its implementation. createApi sets up Gson to map snake_case JSON names onto
 * camelCase properties and wires in an OkHttp client from createHttpClient. That client runs a
 * header interceptor, then a BASIC logging interceptor, and keeps a disk cache at the caller's
 * path.
 */
package com.dalvavel.concepts.objects.api

import java.io.File
import java.util.Objects
import okhttp3.Interceptor
import retrofit2.http.Url
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.http.Query
import okhttp3.OkHttpClient
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit
import retrofit2.http.GET
import okhttp3.Request
import okhttp3.Headers
import okhttp3.Cache

/**
 * Service layer for accessing Unsplash photos.
 */
interface UnsplashApi {

    /**
     * page and perPage are sent as query parameters, and perPage defaults to 20 when omitted.
     */
    @GET("search/photos")
    suspend fun searchPhotos(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int = 20
    ): SearchResponse

    @GET
    suspend fun trackDownload(@Url url: String)
    
    companion object {
        private const val BASE_URL = "https://api.unsplash.com/"
        private const val AUTHORIZATION = "Authorization"
        private const val ACCEPT_VERSION = "Accept-Version"
        private const val CONTENT_TYPE = "Content-Type"
        private const val APPLICATION_JSON = "application/json"

        const val clientId: String = "YOUR_UNSPLASH_ACCESS_KEY"

        /**
         * Creates an interceptor that adds the api request headers.
         */
        private fun createHeaderInterceptor(): Interceptor = Interceptor { chain ->
            val request: Request.Builder = chain.request().newBuilder()
            // These three headers are added to every request before it proceeds down the chain.
            request.addHeader(CONTENT_TYPE, APPLICATION_JSON)
            request.addHeader(ACCEPT_VERSION, "v1")
            request.addHeader(AUTHORIZATION, "Client-ID $clientId")
            chain.proceed(request.build())
        }

        /**
         * Builds a basic http client.
         */
        private fun createHttpClient(cachePath: String): OkHttpClient {
            val builder = OkHttpClient.Builder()
            val headerInterceptor = createHeaderInterceptor()
            builder.addInterceptor(headerInterceptor)
            val loggingInterceptor = createLoggingInterceptor()
            // Added after the header interceptor, so it runs on requests that already carry those
            // headers.
            builder.addInterceptor(loggingInterceptor)
            // The cache limit is 10 * 1024 * 1024 = 10,485,760 bytes.
            builder.cache(Cache(File(cachePath), 10L * 1024 * 1024))
            return builder.build()
        }

        /**
         * Logs the basic lines of requests and responses.
         */
        private fun createLoggingInterceptor(): HttpLoggingInterceptor {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            return loggingInterceptor
        }

        /**
         * @param cachePath A path to the http cache directory.
         */
        fun createApi(cachePath: String): UnsplashApi {
            val configuration = GsonBuilder()
            // For example, JSON "created_at" fills createdAt and "download_location" fills
            // downloadLocation.
            configuration.setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            val json: Gson = configuration.create()
            val builder = Retrofit.Builder()
            // The trailing slash lets the relative "search/photos" resolve to BASE_URL plus that
            // path.
            builder.baseUrl(BASE_URL)
            builder.addConverterFactory(GsonConverterFactory.create(json))
            val client = createHttpClient(cachePath)
            Objects.requireNonNull(client, "client == null")
            builder.client(client)
            return builder.build()
                .create(UnsplashApi::class.java) as UnsplashApi
        }
    }
}
