/*
 * Builds marker objects on the context its provider supplies, so callers can get them from a
 * provider without knowing how the context is found.
 */
package com.dalvavel.concepts.accounts;

import android.content.Context;

import unnamed.DependencyProvider;

public final class RestoreCredentialInstallMarkers_Factory implements DependencyProvider {
    private final DependencyProvider contextProvider;

    private RestoreCredentialInstallMarkers_Factory(DependencyProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RestoreCredentialInstallMarkers get() {
        // Asks the provider for a context on every call, so each get returns a new instance.
        return newInstance(((Context)this.contextProvider.get()));
    }

    public static RestoreCredentialInstallMarkers_Factory create(DependencyProvider contextProvider) {
        return new RestoreCredentialInstallMarkers_Factory(contextProvider);
    }

    public static RestoreCredentialInstallMarkers newInstance(Context context) {
        return new RestoreCredentialInstallMarkers(context);
    }
}
