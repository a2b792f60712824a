/*
 * Names whether the cloud connection is up. Offline is code 0 and Online is code 1.
 */
package com.dalvavel.concepts.core.Cloud;

import unnamed.g69;
import unnamed.s12;

public enum CloudNetworkState {
    Offline(0),
    Online(1);

    private static final s12 entries = g69.b(values());
    private final int value;

    private CloudNetworkState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static s12 getEntries() {
        return entries;
    }
}
