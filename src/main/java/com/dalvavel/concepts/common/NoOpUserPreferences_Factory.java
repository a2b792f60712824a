/*
 * Supplies NoOpUserPreferences through one shared factory whose get builds a new, unshared
 * preferences object on every call.
 */
package com.dalvavel.concepts.common;

import dagger.internal.Provider;

public final class NoOpUserPreferences_Factory implements Provider {
    public NoOpUserPreferences get() {
        return newInstance();
    }

    public static NoOpUserPreferences_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NoOpUserPreferences newInstance() {
        return new NoOpUserPreferences();
    }

    public static final class InstanceHolder {
        /**
         * The holder class delays creating the singleton until create first touches it, and class
         * initialization makes that creation thread-safe.
         */
        static final NoOpUserPreferences_Factory INSTANCE = new NoOpUserPreferences_Factory();

        private InstanceHolder() {
        }
    }
}
