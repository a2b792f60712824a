/*
 * Dependency-injection provider that builds a new GDriveSyncManager on every get(), taking the
 * Context from the wrapped provider.
 */
package com.dalvavel.concepts.googledrive;

import android.content.Context;

import dagger.internal.Provider;

public final class GDriveSyncManager_Factory implements Provider {
    private final Provider contextProvider;

    private GDriveSyncManager_Factory(Provider provider) {
        this.contextProvider = provider;
    }

    public static GDriveSyncManager_Factory create(Provider provider) {
        return new GDriveSyncManager_Factory(provider);
    }

    public static GDriveSyncManager newInstance(Context context) {
        return new GDriveSyncManager(context);
    }

    @Override
    public GDriveSyncManager get() {
        // Nothing is cached, and the cast assumes contextProvider yields a Context.
        return newInstance((Context) contextProvider.get());
    }
}
