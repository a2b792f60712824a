/*
 * Retrofit interface that posts an analytics event as the request body, with the API key in a
 * header, and returns the response as an RxJava Single.
 */
package com.dalvavel.concepts.core

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AnalyticsNetworkAPI {
    @POST("/add_android_event")
    fun addEvent(@Header(HeaderParamApiKey) apiKey: String, @Body addEventRequest: AddEventRequest): Single<AddEventResponse>

    companion object {
        const val HeaderParamApiKey = "concepts-api-key"
    }
}
