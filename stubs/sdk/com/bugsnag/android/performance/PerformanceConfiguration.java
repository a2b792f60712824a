/*
 * Stands in for the performance-monitoring companion of the error reporter
 * (com.bugsnag:bugsnag-android-performance, not on the class path): its configuration. Plain
 * stand-in keeping what BugsnagImplementation sets (context, API key, release stages).
 */
package com.bugsnag.android.performance;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PerformanceConfiguration {
    private final Context context;
    private final String apiKey;
    private Set<String> enabledReleaseStages;
    private String releaseStage;

    private PerformanceConfiguration(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    /** A configuration for the given API key; nothing else is read. */
    public static PerformanceConfiguration load(Context context, String apiKey) {
        return new PerformanceConfiguration(context, apiKey);
    }

    public void setEnabledReleaseStages(Set<String> stages) {
        this.enabledReleaseStages = stages == null
                ? null
                : Collections.unmodifiableSet(new LinkedHashSet<>(stages));
    }

    public void setReleaseStage(String releaseStage) {
        this.releaseStage = releaseStage;
    }
}
