package com.dalvavel.concepts.prefs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Wrapper for a single user preferences value.
 *
 * @param defaultValue The default value of the value, if no user value is set.
 * @param savePreference Callback when saving the user preferences value.
 * @param loadPreference Callback when loading the user preferences value.
 * @param key The key of the preferences field.
 * @param T The type of the preferences value.
 */
public final class UserPreferencesValue<T> implements ValueStore<T> {

    /**
     * May be null, as the constructor allows.
     */
    private final T defaultValue;
    private final String key;
    private final Function2<String, T, Unit> savePreference;
    private final Function2<String, T, T> loadPreference;

    /**
     * Retrieve this user preferences value.
     */
    @Override
    public T load() {
        // The default goes to loadPreference, which decides when to return it; this class holds no
        // loaded value.
        return this.loadPreference.invoke(this.key, this.defaultValue);
    }

    /**
     * Save this user preferences value.
     */
    @Override
    public void save(T value) {
        this.savePreference.invoke(this.key, value);
    }

    public UserPreferencesValue(@NonNull String key, @Nullable T defaultValue,
                                @NonNull Function2<? super String, ? super T, Unit> savePreference,
                                @NonNull Function2<? super String, ? super T, ? extends T> loadPreference) {
        this.key = key;
        this.defaultValue = defaultValue;
        // The casts only drop variance; invoke still receives a String key and a T value.
        this.savePreference = (Function2<String, T, Unit>) savePreference;
        this.loadPreference = (Function2<String, T, T>) loadPreference;
    }
}
