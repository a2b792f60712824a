package com.dalvavel.concepts.core;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

/**
 * Records analytics events, optionally with string parameters. A timed event is opened by
 * logTimedEvent and closed by a matching endTimedEvent.
 */
public interface Analytics {

    void logEvent(@NotNull AnalyticsEvent event);

    void logEvent(@NotNull AnalyticsEvent event, @NotNull Map<String, String> params);

    void logTimedEvent(@NotNull AnalyticsEvent named);

    void endTimedEvent(AnalyticsEvent event);

    void endTimedEvent(AnalyticsEvent event, @NotNull Map<String, String> params);
}
