/*
 * Provider that assembles a ProcessExitReporter from providers for its source, sink and user
 * preferences. create only stores the three providers. Each get() call asks every provider for a
 * value, casts it and constructs a new reporter through newInstance, which can also be called
 * directly with ready objects.
 */
package com.dalvavel.concepts.diagnostics;

import com.dalvavel.concepts.prefs.UserPreferences;

import javax.inject.Provider;

public final class ProcessExitReporter_Factory implements Provider {

    private final Provider sourceProvider;

    private final Provider sinkProvider;

    private final Provider userPreferencesProvider;

    private ProcessExitReporter_Factory(Provider sourceProvider,Provider sinkProvider,Provider userPreferencesProvider) {
        this.sourceProvider = sourceProvider;
        this.sinkProvider = sinkProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    public static ProcessExitReporter_Factory create(final Provider sourceProvider,final Provider sinkProvider,final Provider userPreferencesProvider) {
        return new ProcessExitReporter_Factory(sourceProvider,sinkProvider,userPreferencesProvider);
    }

    public static ProcessExitReporter newInstance(final ProcessExitSource source,final ProcessExitSink sink,final UserPreferences userPreferences) {
        return new ProcessExitReporter(source,sink,userPreferences);
    }

    @Override
    public ProcessExitReporter get() {
        // The casts are checked only at runtime because the providers are raw, so a provider bound
        // to the wrong type fails here rather than at compile time.
        return newInstance((ProcessExitSource) sourceProvider.get(),(ProcessExitSink) sinkProvider.get(),(UserPreferences) userPreferencesProvider.get());
    }
}
