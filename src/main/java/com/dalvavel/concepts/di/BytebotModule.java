/*
 * Builds the activity's Bytebot as a new BytebotPlay from the activity and shared services,
 * narrowing two parameters to the concrete types BytebotPlay's constructor takes.
 */
package com.dalvavel.concepts.di;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.dalvavel.concepts.analytics.Logs;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.Bytebot;
import com.dalvavel.concepts.utility.Connectivity;
import com.google.gson.Gson;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The Google app-license (Bytebot) check of the activity; it publishes into the app-wide state
 * flow.
 */
public final class BytebotModule {
    /**
     * The only instance, since the constructor is private; the factory reaches the provide method
     * through it.
     */
    public static final BytebotModule INSTANCE = new BytebotModule();

    private BytebotModule() {
    }

    public final Bytebot providesBytebot(Activity activity, Gson gson, StateFlow<Bytebot.BytebotState> bytebotFlow,
            UserPreferences userPrefs, Analytics analytics, Logs logs, Connectivity connectivity) {
        // The casts throw ClassCastException unless the activity is a ComponentActivity and the
        // flow is a MutableStateFlow, so those concrete types must be what gets bound; BytebotPlay
        // receives the shared flow in writable form.
        return new BytebotPlay((ComponentActivity) activity, gson, (MutableStateFlow<Bytebot.BytebotState>) bytebotFlow,
                userPrefs, analytics, logs, connectivity);
    }
}
