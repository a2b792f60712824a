/*
 * Builds PlayStoreUpdateChecker objects for dependency injection. create wraps a context provider,
 * and each get call fetches a Context from it and passes it to newInstance, so every call returns
 * a new checker and none is cached.
 */
package com.dalvavel.concepts.store;

import android.content.Context;

import dagger.internal.Provider;

public final class PlayStoreUpdateChecker_Factory implements Provider {
    private final Provider contextProvider;

    private PlayStoreUpdateChecker_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PlayStoreUpdateChecker get() {
        // The cast throws ClassCastException if the provider yields anything other than a Context.
        return newInstance((Context) this.contextProvider.get());
    }

    public static PlayStoreUpdateChecker_Factory create(Provider contextProvider) {
        return new PlayStoreUpdateChecker_Factory(contextProvider);
    }

    public static PlayStoreUpdateChecker newInstance(Context context) {
        return new PlayStoreUpdateChecker(context);
    }
}
