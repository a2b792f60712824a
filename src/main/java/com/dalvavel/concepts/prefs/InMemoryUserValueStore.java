/*
 * Keeps user string values in a map owned by this instance, so nothing outlives it or is shared
 * between instances.
 */
package com.dalvavel.concepts.prefs;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public final class InMemoryUserValueStore implements UserValueStore {

    @NonNull
    private final Map<String, String> _values = new LinkedHashMap<>();

    public InMemoryUserValueStore() {
    }

    @Override
    @NonNull
    public String loadString(@NonNull final String key) {
        String value = _values.get(key);
        // An absent key yields the empty string, so callers cannot tell a missing value from a
        // stored empty one.
        return value != null ? value : "";

    }

    @Override
    public void saveString(@NonNull final String key, @NonNull final String value) {
        _values.put(key, value);

    }
}
