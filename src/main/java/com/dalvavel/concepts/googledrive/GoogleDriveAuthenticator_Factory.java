/*
 * Dependency-injection provider for GoogleDriveAuthenticator. On each get() it pulls the auth
 * manager, the Drive client provider and the scope resolver from their providers and builds a new
 * authenticator.
 */
package com.dalvavel.concepts.googledrive;

import com.dalvavel.concepts.google.GoogleAuthManager;

import dagger.internal.Provider;

public final class GoogleDriveAuthenticator_Factory implements Provider {
    private final Provider clientProvider;
    private final Provider googleAuthManagerProvider;
    private final Provider scopeResolverProvider;

    /**
     * Constructor order is the auth manager provider, then the client provider, then the scope
     * resolver provider. It must match the casts in get, or a ClassCastException follows.
     */
    private GoogleDriveAuthenticator_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.googleAuthManagerProvider = provider;
        this.clientProvider = provider2;
        this.scopeResolverProvider = provider3;
    }

    public static GoogleDriveAuthenticator_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new GoogleDriveAuthenticator_Factory(provider, provider2, provider3);
    }

    public static GoogleDriveAuthenticator newInstance(GoogleAuthManager googleAuthManager, GoogleDriveClientProvider googleDriveClientProvider, DriveScopeResolver driveScopeResolver) {
        return new GoogleDriveAuthenticator(googleAuthManager, googleDriveClientProvider, driveScopeResolver);
    }

    @Override
    public GoogleDriveAuthenticator get() {
        // All three dependencies are read fresh on every call and nothing is cached.
        return newInstance((GoogleAuthManager) googleAuthManagerProvider.get(), (GoogleDriveClientProvider) clientProvider.get(), (DriveScopeResolver) scopeResolverProvider.get());
    }
}
