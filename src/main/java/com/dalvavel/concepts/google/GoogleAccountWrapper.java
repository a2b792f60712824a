/*
 * Holds one GoogleAuthManager in a final field, set at construction and read through getValue.
 */
package com.dalvavel.concepts.google;

public final class GoogleAccountWrapper {
    private final GoogleAuthManager value;

    public GoogleAccountWrapper(GoogleAuthManager value) {
        this.value = value;
    }

    public final GoogleAuthManager getValue() {
        return value;
    }
}
