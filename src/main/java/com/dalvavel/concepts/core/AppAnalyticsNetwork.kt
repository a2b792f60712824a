/*
 * Uploads batches of analytics event strings through a JSON HTTP service. Each upload runs
 * asynchronously in the supplied scope and wraps every string in a message. It sends them as one
 * request with the API key and resolves to Success or Failed instead of throwing. Expected network
 * failures are swallowed silently, and any other exception is logged before returning Failed.
 */
package com.dalvavel.concepts.core

import android.util.Base64
import java.io.IOException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import retrofit2.HttpException
import timber.log.Timber
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import retrofit2.Retrofit

class AppAnalyticsNetwork(
    networkUrl: String,
    private val coroutineScope: CoroutineScope
) : AnalyticsNetwork {

    /**
     * Stored Base64-encoded and decoded only on first use by the lazy property below.
     */
    private val analyticsKeyEnc = Base64.encode("YOUR_ANALYTICS_API_KEY".toByteArray(), Base64.DEFAULT)
    private val analyticsKey by lazy { String(Base64.decode(analyticsKeyEnc, Base64.DEFAULT)) }

    // Failures that are expected on flaky networks and are not worth logging
    private val ignoredExceptions = listOf(
        Companion::isApiException,
        Companion::isHandshakeFailure,
        Companion::isPeerUnverified,
        Companion::isIoException
    )

    /**
     * Built once at construction, with JSON conversion for request and response bodies.
     */
    private val analyticsAPI: AppAnalyticsNetworkAPI = Retrofit.Builder().run {
        baseUrl(networkUrl)
        addConverterFactory(GsonConverterFactory.create(Gson()))
        build().create(AppAnalyticsNetworkAPI::class.java)
    }

    /**
     * An empty array still sends a request with an empty message list. Any call that returns
     * without throwing counts as Success.
     */
    override fun upload(events: Array<String>): Deferred<AnalyticsNetworkResult> = coroutineScope.async {
        try {
            val addEventRequest = AddEventRequest(
                events.map { event -> AddEventMessage(data = event) }
            )
            analyticsAPI.addEvent(analyticsKey, addEventRequest)
            AnalyticsNetworkResult.Success
        } catch (exc: Exception) {
            // Logs only when no ignore predicate matches; the result is Failed either way.
            if (ignoredExceptions.none { it(exc) }) {
                Timber.e(exc, "adding event to analytics")
            }
            AnalyticsNetworkResult.Failed
        }
    }

    private companion object {
        fun isIoException(exc: Exception): Boolean = exc is IOException
        fun isHandshakeFailure(exc: Exception): Boolean = exc is SSLHandshakeException
        fun isPeerUnverified(exc: Exception): Boolean = exc is SSLPeerUnverifiedException
        fun isApiException(exc: Exception): Boolean = exc is HttpException
    }
}
