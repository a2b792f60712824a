/*
 * Declares a single handler, addEvent, for the add_android_event path. Its key argument is
 * annotated with the HeaderParamApiKey name, and Companion exposes that same constant.
 */
package com.dalvavel.concepts.core;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppAnalyticsNetworkAPI {
    String HeaderParamApiKey = "concepts-api-key";

    /**
     * Static identifiers.
     */
    final class Companion {
        public static final String HeaderParamApiKey = "concepts-api-key";

        private Companion() {}
    }


    Companion Companion = new Companion();

    /**
     * Handlers
     */
    @POST("/add_android_event")
    Object addEvent(@Header(HeaderParamApiKey) String key, @Body AddEventRequest event, Continuation<? super AddEventResponse> completion);

}
