/*
 * Says whether a completed purchase was a pack or a subscription; getEntries returns the entries
 * built once.
 */
package com.dalvavel.concepts.objects.compose.model;

import unnamed.g69;
import unnamed.s12;

public enum PurchaseCompleted {
    Pack,
    Subscription;

    public static s12 getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ s12 $ENTRIES = g69.b(values());
}
