/*
 * Reads and writes string values in the given SharedPreferences under caller-chosen keys, and
 * reads a missing or null value back as an empty string.
 */
package com.dalvavel.concepts.prefs;

import android.content.SharedPreferences;

public final class EncUserValueStore implements UserValueStore {
    public static final int $stable = 8;
    private final SharedPreferences sharedPreferences;

    public EncUserValueStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public String loadString(String key) {
        // A missing key yields the "" default, and the null check below maps a stored null to the
        // same value.
        String string = this.sharedPreferences.getString(key, "");
        if (string == null) {
            return "";
        }
        return string;
    }

    @Override
    public void saveString(String key, String value) {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        edit.putString(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a failed write is not reported to the caller.
        edit.apply();
    }
}
