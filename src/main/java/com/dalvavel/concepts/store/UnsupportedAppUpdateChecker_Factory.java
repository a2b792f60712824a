/*
 * A provider for UnsupportedAppUpdateChecker. create always returns one shared factory, while get
 * and newInstance build a new checker on every call.
 */
package com.dalvavel.concepts.store;

import dagger.internal.Provider;

public final class UnsupportedAppUpdateChecker_Factory implements Provider {
    @Override
    public UnsupportedAppUpdateChecker get() {
        return newInstance();
    }

    public static UnsupportedAppUpdateChecker_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UnsupportedAppUpdateChecker newInstance() {
        return new UnsupportedAppUpdateChecker();
    }

    /**
     * The holder class is initialised on first access, so the shared factory is created lazily the
     * first time create runs.
     */
    public static final class InstanceHolder {
        static final UnsupportedAppUpdateChecker_Factory INSTANCE = new UnsupportedAppUpdateChecker_Factory();

        private InstanceHolder() {}
    }
}
