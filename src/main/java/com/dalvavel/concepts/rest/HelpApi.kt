/*
 * Retrofit service whose suspend call fetches the Stories feed, filtered by platform, version,
 * language and region.
 */
package com.dalvavel.concepts.rest

import retrofit2.http.GET
import retrofit2.http.Query

interface HelpApi {
    @GET("en/feed-dtm")
    suspend fun listStories( @Query("p") platform: String, @Query("v") version: String, @Query("lang") lang: String, @Query("region") region: String): Stories
}
