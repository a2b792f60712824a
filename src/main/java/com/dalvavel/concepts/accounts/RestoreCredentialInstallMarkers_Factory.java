/*
 * Builds marker objects on the context its provider supplies, so callers can get them from a
 * provider without knowing how the context is found.
 */
package com.dalvavel.concepts.accounts;

import android.content.Context;

import dagger.internal.Provider;

public final class RestoreCredentialInstallMarkers_Factory implements Provider {
    private final Provider contextProvider;

    private RestoreCredentialInstallMarkers_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RestoreCredentialInstallMarkers get() {
        // Asks the provider for a context on every call, so each get returns a new instance.
        return newInstance(((Context)this.contextProvider.get()));
    }

    public static RestoreCredentialInstallMarkers_Factory create(Provider contextProvider) {
        return new RestoreCredentialInstallMarkers_Factory(contextProvider);
    }

    public static RestoreCredentialInstallMarkers newInstance(Context context) {
        return new RestoreCredentialInstallMarkers(context);
    }
}
