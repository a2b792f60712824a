/*
 * Defines one-off purchasable products as Sku subclasses, each a singleton whose code is its own
 * name. Construction passes the code from the Product constructor up to Sku, where code() later
 * returns it.
 */
package com.dalvavel.concepts.store;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Product extends com.dalvavel.concepts.store.Sku {
    public static final int $stable = 0;

    // Entry point for subclasses; the marker is not used.
    public Product(String code, DefaultConstructorMarker marker) {
        // Delegates to the private one-argument constructor, which hands the code to Sku
        // unchanged.
        this(code);
    }

    private Product(String code) {
        super(code, null);
    }

    /**
     * The constructor is private, so INSTANCE is the only object ever created, and its code()
     * returns "Essentials".
     */
    public static final class Essentials extends com.dalvavel.concepts.store.Product {
        public static final com.dalvavel.concepts.store.Product.Essentials INSTANCE;
        public static final int $stable = 0;

        private Essentials() {
            super("Essentials", null);
        }

        @Override
        public boolean equals(java.lang.Object other) {
            // Every Essentials object counts as equal, so comparing with INSTANCE is only a type
            // check.
            return other instanceof com.dalvavel.concepts.store.Product.Essentials;
        }

        @Override
        public int hashCode() {
            // A fixed constant keeps hashCode consistent with equals, because all Essentials
            // objects are equal.
            return -1992669538;
        }

        @Override
        public java.lang.String toString() {
            return "Essentials";
        }

        static {
            INSTANCE = new com.dalvavel.concepts.store.Product.Essentials();
        }
    }

    /**
     * Built the same way as Essentials, with the code "Pdf" and its own fixed hash constant.
     */
    public static final class Pdf extends com.dalvavel.concepts.store.Product {
        public static final com.dalvavel.concepts.store.Product.Pdf INSTANCE;
        public static final int $stable = 0;

        private Pdf() {
            super("Pdf", null);
        }

        @Override
        public boolean equals(java.lang.Object other) {
            return other instanceof com.dalvavel.concepts.store.Product.Pdf;
        }

        @Override
        public int hashCode() {
            return -926699687;
        }

        @Override
        public java.lang.String toString() {
            return "Pdf";
        }

        static {
            INSTANCE = new com.dalvavel.concepts.store.Product.Pdf();
        }
    }
}
