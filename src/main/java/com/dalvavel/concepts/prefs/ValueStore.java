package com.dalvavel.concepts.prefs;

/**
 * Allows loading and saving of a single value, of type [T].
 */
public interface ValueStore<T> {
    /**
     * Load the value, returns the stored value or a default if no value is stored.
     */
    T load();

    /**
     * Save a value.
     */
    void save(T value);
}
