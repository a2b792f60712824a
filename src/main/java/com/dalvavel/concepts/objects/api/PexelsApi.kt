/*
 * Declares Retrofit endpoints for curated and searched Pexels photos and builds the client that
 * serves them. createApi sets up a Gson converter that maps snake_case JSON keys to the camelCase
 * fields, so total_results fills totalResults. It also sets up an OkHttp client with a disk cache
 * under the given directory. Every request passes the header interceptor and then the logging
 * interceptor, and requests that reach the network also pass CacheInterceptor. Both endpoint
 * methods suspend, so callers must run them in a coroutine.
 */
package com.dalvavel.concepts.objects.api

import androidx.annotation.Keep
import java.io.File
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.converter.gson.GsonConverterFactory

@Keep
interface PexelsApi {

    /**
     * Get curated photos
     * @param page Optional page number
     * @param perPage Optional number of photos per page
     */
    @GET("curated")
    suspend fun curatedPhotos(
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 20
    ): PexelCuratedResponse

    /**
     * Search photos by a [query].
     */
    @GET("search")
    suspend fun searchPhotos(
        @Query("query") query: String,
        @Query("locale") locale: String,
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 25
    ): PexelSearchResponse

    companion object {

        private const val AUTHORIZATION = "Authorization"

        private const val BASE_URL = "https://api.pexels.com/v1/"

        const val apiKey = "YOUR_PEXELS_API_KEY"

        private fun createHeaderInterceptor(): Interceptor {
            // Copies each outgoing request and sets Authorization to apiKey; header() replaces any
            // value already there instead of adding a second one.
            return Interceptor { chain ->
                val originalRequest = chain.request()
                val requestWithApiKey = originalRequest.newBuilder()
                    .header(AUTHORIZATION, apiKey)
                    .build()
                chain.proceed(requestWithApiKey)
            }
        }

        private fun createLoggingInterceptor(): HttpLoggingInterceptor {
            return HttpLoggingInterceptor().apply {
                // BASIC logs only the request line and the response status, so headers such as
                // Authorization are not written to the log.
                level = HttpLoggingInterceptor.Level.BASIC
            }
        }

        private fun createHttpClient(cacheDir: String): OkHttpClient {
            // 100 * 1024 * 1024 is 104,857,600 bytes, which still fits in an Int before it is
            // widened to Long.
            val cacheSize = (100 * 1024 * 1024).toLong()
            // Application interceptors run in the order they are added, so the header is set
            // before logging sees the request; the network interceptor is skipped for responses
            // served from the cache.
            return OkHttpClient.Builder()
                .cache(Cache(File(cacheDir, "pexels-cache"), cacheSize))
                .addInterceptor(createHeaderInterceptor())
                .addInterceptor(createLoggingInterceptor())
                .addNetworkInterceptor(CacheInterceptor())
                .build()
        }

        /**
         * Provides the API interface [PexelsApi].
         */
        fun createApi(cacheDir: String): PexelsApi {
            // Serializer used by the response converter
            val json: Gson = GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

            // The concepts.pexels.url system property, when set, replaces the default base URL;
            // Retrofit rejects a base URL that does not end with a slash.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("concepts.pexels.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(json))
                .client(createHttpClient(cacheDir))
                .build()
                .create(PexelsApi::class.java)
        }
    }
}
