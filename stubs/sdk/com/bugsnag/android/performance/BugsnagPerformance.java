/*
 * Stands in for the performance-monitoring companion of the error reporter
 * (com.bugsnag:bugsnag-android-performance, not on the class path): its entry point. Plain
 * stand-in that lets the project's code run: start is taken once, spans are timed locally and
 * nothing is sent anywhere.
 */
package com.bugsnag.android.performance;

import android.util.Log;

public final class BugsnagPerformance {
    private static final String TAG = "BugsnagPerformance";
    private static PerformanceConfiguration configuration;

    private BugsnagPerformance() {
    }

    /** Only the first call is taken; later calls log a warning and change nothing. */
    public static synchronized void start(PerformanceConfiguration config) {
        if (configuration != null) {
            Log.w(TAG, "BugsnagPerformance.start has already been called");
            return;
        }
        configuration = config;
    }

    /** Opens a span named name, timed from now until end/close. */
    public static Span startSpan(String name) {
        return new Span(name);
    }
}
