/*
 * Declares native entry points for logging plain and timed analytics events, each taking an event
 * name with parallel key and value string arrays. The Analytics interface overrides alongside them
 * have empty bodies.
 */
package com.dalvavel.concepts.core;

import java.util.Map;

public final class NativeAnalytics implements Analytics {
    private long nativePtr;

    public final native void endTimedEvent(String eventName, String[] keys, String[] values);

    public final native void logEvent(String eventName, String[] keys, String[] values);

    public final native void logTimedEvent(String eventName);

    @Override
    public void logEvent(AnalyticsEvent event, Map<String, String> params) {
    }

    @Override
    public void endTimedEvent(AnalyticsEvent event, Map<String, String> params) {
    }

    @Override
    public void logTimedEvent(AnalyticsEvent event) {
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
    }

    @Override
    public void endTimedEvent(AnalyticsEvent event) {
    }
}
