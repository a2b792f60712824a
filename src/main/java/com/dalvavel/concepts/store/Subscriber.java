/*
 * Models subscriber kinds as a closed set of singleton subclasses of one abstract base: Store,
 * Trial, Account, Teams and Education. Each kind has a private constructor and a public INSTANCE.
 * Its equals accepts any object of the same class, its hashCode is a fixed constant and its
 * toString returns the kind's simple name. Values therefore compare by kind, and can be used
 * directly as map keys or in when-style type checks.
 */
package com.dalvavel.concepts.store;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Subscriber {
    /**
     * The only real constructor; it is private, so every subclass must go through the marker
     * constructor below.
     */
    private Subscriber() {}

    /**
     * The marker argument is never read; every subclass in this file passes null and gets the same
     * behaviour.
     */
    public Subscriber(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * A singleton kind; because its constructor is private, INSTANCE is the only Store that can
     * exist.
     */
    public static final class Store extends Subscriber {
        public static final Store INSTANCE = new Store();

        private Store() {
            super(null);
        }

        /**
         * Any Store equals any other Store; with a single instance this is the same as identity.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Store)) {
                return false;
            }
            return true;
        }

        /**
         * A fixed value keeps hashCode consistent with equals, since all Store objects are equal.
         */
        @Override
        public int hashCode() {
            return -2118969483;
        }

        @Override
        public String toString() {
            return "Store";
        }
    }

    /**
     * Follows the same singleton pattern as Store, with its own hash constant and name.
     */
    public static final class Trial extends Subscriber {
        public static final Trial INSTANCE = new Trial();

        private Trial() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Trial)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2118111830;
        }

        @Override
        public String toString() {
            return "Trial";
        }
    }

    /**
     * Follows the same singleton pattern as Store, with its own hash constant and name.
     */
    public static final class Account extends Subscriber {
        public static final Account INSTANCE = new Account();

        private Account() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Account)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 191779777;
        }

        @Override
        public String toString() {
            return "Account";
        }
    }

    /**
     * Follows the same singleton pattern as Store, with its own hash constant and name.
     */
    public static final class Teams extends Subscriber {
        public static final Teams INSTANCE = new Teams();

        private Teams() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Teams)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -2118506422;
        }

        @Override
        public String toString() {
            return "Teams";
        }
    }

    /**
     * Follows the same singleton pattern as Store, with its own hash constant and name.
     */
    public static final class Education extends Subscriber {
        public static final Education INSTANCE = new Education();

        private Education() {
            super(null);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Education)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1153047612;
        }

        @Override
        public String toString() {
            return "Education";
        }
    }
}
