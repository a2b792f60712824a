/*
 * Produces the AccountRepository by resolving nine providers and delegating construction to the
 * AccountsModule singleton. get pulls each dependency, casts it to its declared type, and hands
 * them in order to provideAccountRepo. That method calls
 * AccountsModule.INSTANCE.provideAccountRepo and passes the result through NullChecks.checkNotNull
 * before returning it. The last dependency is a plain String rather than a service object. create
 * is the only way to build the factory, and it resolves nothing until get is called.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.RestoreCredentialInstallMarkers;
import com.dalvavel.concepts.accounts.RestoreKeyApi;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.google.GoogleAccountWrapper;
import com.dalvavel.concepts.google.restore.RestoreCredentialStore;
import com.dalvavel.concepts.prefs.UserValueStore;
import com.dalvavel.concepts.support.UserSupport;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AccountsModule_ProvideAccountRepoFactory implements Provider {
    private final Provider engineProvider;

    private final Provider userSupportProvider;

    private final Provider userStoreProvider;

    private final Provider googleAccountWrapperProvider;

    private final Provider analyticsProvider;

    /**
     * Supplies the RestoreCredentialStore; get passes it just before the install markers from the
     * next provider, matching provideAccountRepo's parameter order.
     */
    private final Provider restoreCredentialStoreProvider;

    private final Provider restoreCredentialMarkersProvider;

    private final Provider restoreKeyApiProvider;

    /**
     * Supplies a String, cast in get, that becomes the final str argument of provideAccountRepo;
     * unlike the other providers, it yields a value rather than a service.
     */
    private final Provider deviceIdProvider;

    /**
     * Private, with create as the public route; no provider is null-checked here.
     */
    private AccountsModule_ProvideAccountRepoFactory(Provider engineProvider,
            Provider userSupportProvider,
            Provider userStoreProvider,
            Provider googleAccountWrapperProvider,
            Provider analyticsProvider,
            Provider restoreCredentialStoreProvider,
            Provider restoreCredentialMarkersProvider,
            Provider restoreKeyApiProvider,
            Provider deviceIdProvider) {
        this.engineProvider = engineProvider;
        this.userSupportProvider = userSupportProvider;
        this.userStoreProvider = userStoreProvider;
        this.googleAccountWrapperProvider = googleAccountWrapperProvider;
        this.analyticsProvider = analyticsProvider;
        this.restoreCredentialStoreProvider = restoreCredentialStoreProvider;
        this.restoreCredentialMarkersProvider = restoreCredentialMarkersProvider;
        this.restoreKeyApiProvider = restoreKeyApiProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    

    @Override
    public AccountRepository get() {
        // Every get resolves all nine providers and calls the module method again; whether that
        // yields a new repository each time depends on AccountsModule.
        return provideAccountRepo(
                (Engine)this.engineProvider.get(),
                (UserSupport)this.userSupportProvider.get(),
                (UserValueStore)this.userStoreProvider.get(),
                (GoogleAccountWrapper)this.googleAccountWrapperProvider.get(),
                (Analytics)this.analyticsProvider.get(),
                (RestoreCredentialStore)this.restoreCredentialStoreProvider.get(),
                (RestoreCredentialInstallMarkers)this.restoreCredentialMarkersProvider.get(),
                (RestoreKeyApi)this.restoreKeyApiProvider.get(),
                (String)this.deviceIdProvider.get()
        );
    }

    public static AccountsModule_ProvideAccountRepoFactory create(Provider engineProvider,
            Provider userSupportProvider,
            Provider userStoreProvider,
            Provider googleAccountWrapperProvider,
            Provider analyticsProvider,
            Provider restoreCredentialStoreProvider,
            Provider restoreCredentialMarkersProvider,
            Provider restoreKeyApiProvider,
            Provider deviceIdProvider) {
        return new AccountsModule_ProvideAccountRepoFactory(engineProvider, userSupportProvider, userStoreProvider, googleAccountWrapperProvider, analyticsProvider, restoreCredentialStoreProvider, restoreCredentialMarkersProvider, restoreKeyApiProvider, deviceIdProvider);
    }

    /**
     * Static, so callers holding resolved dependencies can skip the providers. The parameter order
     * here is the contract get relies on, and str receives the deviceIdProvider value.
     */
    public static AccountRepository provideAccountRepo(Engine engine,
            UserSupport userSupport,
            UserValueStore userStore,
            GoogleAccountWrapper googleAccountWrapper,
            Analytics analytics,
            RestoreCredentialStore restoreCredentialStore,
            RestoreCredentialInstallMarkers restoreCredentialInstallMarkers,
            RestoreKeyApi restoreKeyApi, String str) {
        AccountRepository accountRepository = AccountsModule.INSTANCE.provideAccountRepo(engine, userSupport, userStore, googleAccountWrapper, analytics, restoreCredentialStore, restoreCredentialInstallMarkers, restoreKeyApi, str);
        // The module's result is checked here, so get never hands on anything the check rejects.
        Preconditions.checkNotNull(accountRepository);
        return accountRepository;
    }
}
