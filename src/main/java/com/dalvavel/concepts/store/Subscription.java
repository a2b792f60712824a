/*
 * Defines the subscription SKUs as a sealed-style Sku subtype with two singletons, monthly and
 * yearly. Each passes its own name as the Sku id, and each compares equal only to objects of its
 * own class.
 */
package com.dalvavel.concepts.store;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Subscription extends Sku {
    /**
     * The marker is ignored; this only forwards the id to the private constructor.
     */
    public Subscription(String id, DefaultConstructorMarker marker) {
        this(id);
    }

    /**
     * Hands the id to Sku and passes null for Sku's second parameter.
     */
    private Subscription(String id) {
        super(id, null);
    }

    /**
     * The id given to Sku and the toString result are the same string, "SubMonthly".
     */
    public static final class SubMonthly extends Subscription {
        public static final SubMonthly INSTANCE = new SubMonthly();
        private SubMonthly() {
            super("SubMonthly", null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SubMonthly)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1064277572;
        }

        @Override
        public String toString() {
            return "SubMonthly";
        }
    }

    /**
     * The id given to Sku and the toString result are the same string, "SubYearly".
     */
    public static final class SubYearly extends Subscription {
        public static final SubYearly INSTANCE = new SubYearly();
        private SubYearly() {
            super("SubYearly", null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SubYearly)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1432858253;
        }

        @Override
        public String toString() {
            return "SubYearly";
        }
    }
}
