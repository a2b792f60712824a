/*
 * Stamps outgoing Android saved-state Bundles with the running build's version code and filters
 * incoming ones by it. stamp() must run on the Bundle being saved for compatible() to accept it on
 * restore, since both use KEY_VERSION_CODE and the same versionCode.
 */
package com.dalvavel.concepts;

import android.os.Bundle;

import timber.log.Timber;

/**
 * Discards saved state written by a different application build.
 * <p>
 * Saved state is stamped with the running build's version code on the way out and compared on
 * the way back in. Saved state with a missing or mismatched version code is treated as if it had
 * been null.
 */
public final class SavedStateVersionGuard {

    /**
     * Default passed to getInt when the key is absent, so an unstamped Bundle reads as -1 rather
     * than as getInt's usual 0.
     */
    private static final int UNSTAMPED = -1;

    public static final String KEY_VERSION_CODE = "com.dalvavel.concepts.savedStateVersionCode";

    private final int versionCode;

    public SavedStateVersionGuard(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Returns [savedState] unchanged if its version code matches the running build, or null if it
     * does not match (or is missing). Discarded saved state is logged.
     */
    public final Bundle compatible(Bundle savedState) {
        Integer stamped = savedState != null
                ? savedState.getInt(KEY_VERSION_CODE, UNSTAMPED)
                : null;
        // stamped is null only for a null Bundle, so null input returns null without logging; e.g.
        // a stamp of 41 checked against running build 42 returns null and logs both numbers.
        boolean compatible = stamped != null && stamped == this.versionCode;
        if (savedState != null && !compatible) {
            Timber.w("Discarding saved state from build %d, running build %d", stamped, this.versionCode);
        }
        return compatible ? savedState : null;
    }

    /**
     * Stamps [savedState] with the running build's version code.
     */
    public final void stamp(Bundle savedState) {
        savedState.putInt(KEY_VERSION_CODE, this.versionCode);
    }
}
