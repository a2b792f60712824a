package com.dalvavel.concepts.prefs;

import androidx.annotation.NonNull;

/**
 * Interface declaring the API for a user's global per-user values.
 * <br>
 * This is the interface for setting and getting use values.
 */
public interface UserValueStore {
    /**
     * Load the given key from the values store.
     * @return returns the stored value or empty string if no value is stored.
     */
    String loadString(@NonNull String key);

    /**
     * Save a key and value to the stored values.
     */
    void saveString(@NonNull String key, @NonNull String value);
}
