/*
 * Base class for store items: it holds the immutable code string given at construction and exposes
 * it through code().
 */
package com.dalvavel.concepts.store;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Sku {
    private final String skuCode;

    public final static int $stable = 0;

    // Entry point for subclasses; the marker is not used.
    public Sku(String code, DefaultConstructorMarker marker) {
        // The marker is ignored, and the code is stored exactly as given, including null.
        this(code);
    }

    private Sku(String associatedCode) {
        this.skuCode = associatedCode;
    }

    public final java.lang.String code() {
        return this.skuCode;
    }
}
