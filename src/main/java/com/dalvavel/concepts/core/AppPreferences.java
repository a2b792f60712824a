/*
 * Wraps one SharedPreferences instance as the app's Preferences store. Reads check for the key
 * first and turn a missing key, or a value stored with another type, into null. Every write goes
 * through a single editor created at construction and is applied right after staging. One change
 * listener at a time forwards any change to a callback.
 */
package com.dalvavel.concepts.core;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppPreferences implements Preferences {
    private final SharedPreferences preferences;
    /**
     * One editor is reused for all writes, and each mutator calls apply immediately after staging
     * its change.
     */
    private final SharedPreferences.Editor editor;
    /**
     * Kept so the previous listener can be unregistered. SharedPreferences does not hold listeners
     * strongly, so this field also keeps the current lambda alive.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;

    public AppPreferences(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    @Override
    public void clear() {
        editor.clear();
        editor.apply();
    }

    @Override
    public void flush() {
        editor.apply();
    }

    @Override
    public Boolean getBoolean(@NonNull String key) {
        try {
            // contains is checked first because getBoolean would return the default false for a
            // missing key, making absent and false look the same. A key stored with another type
            // throws ClassCastException, which also maps to null.
            if (preferences.contains(key)) {
                return preferences.getBoolean(key, false);
            }
        } catch (ClassCastException ignored) {
        }
        return null;
    }

    @Override
    public Long getLong(@NonNull String key) {
        try {
            if (preferences.contains(key)) {
                return preferences.getLong(key, 0L);
            }
        } catch (ClassCastException ignored) {
        }
        return null;
    }

    @Override
    public String getString(@NonNull String key) {
        try {
            if (preferences.contains(key)) {
                return preferences.getString(key, null);
            }
        } catch (ClassCastException ignored) {
        }
        return null;
    }

    @Override
    public void remove(@NonNull String key) {
        editor.remove(key);
        editor.apply();
    }

    @Override
    public void setBoolean(@NonNull String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public void setCallback(@NonNull Function0<Unit> callback) {
        // Replacing the callback unregisters the old listener first, so only the latest callback
        // fires. The changed key is dropped, so the callback learns only that something changed.
        if (listener != null) {
            preferences.unregisterOnSharedPreferenceChangeListener(listener);
        }

        final SharedPreferences.OnSharedPreferenceChangeListener newListener =
                (sharedPreferences, key) -> callback.invoke();
        preferences.registerOnSharedPreferenceChangeListener(newListener);

        listener = newListener;
    }

    @Override
    public void setLong(@NonNull String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    @Override
    public void setString(@NonNull String key, @NonNull String value) {
        editor.putString(key, value);
        editor.apply();
    }
}
