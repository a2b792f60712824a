/*
 * Holds a single file-level constant: an activity timeout of 10000 ms, or ten seconds.
 */
package com.dalvavel.concepts.google;

public final class GoogleAuthManagerKt {
    private static final long ACTIVITY_TIMEOUT_MS = 10000;
}
