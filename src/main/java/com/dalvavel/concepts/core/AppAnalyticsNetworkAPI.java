/*
 * Declares a single handler, addEvent, for the add_android_event path. Its key argument is
 * annotated with the HeaderParamApiKey name, and Companion exposes that same constant.
 */
package com.dalvavel.concepts.core;

import unnamed.b21;
import unnamed.h80;
import unnamed.uv2;
import unnamed.zw4;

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
    @zw4("/add_android_event")
    Object addEvent(@uv2(HeaderParamApiKey) String key, @h80 AddEventRequest event, b21<? super AddEventResponse> completion);

}
