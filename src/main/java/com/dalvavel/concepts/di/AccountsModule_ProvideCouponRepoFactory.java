/*
 * Creates the CouponRepository from the Engine and UserPreferences. get resolves both providers,
 * and provideCouponRepo hands them to AccountsModule.INSTANCE.provideCouponRepo. The result is
 * checked with NullChecks.checkNotNull before it is returned.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.CouponRepository;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AccountsModule_ProvideCouponRepoFactory implements Provider {
    private final Provider engineProvider;

    /**
     * Supplies UserPreferences, the second argument; the order matters because provideCouponRepo
     * takes the engine first.
     */
    private final Provider userPrefsProvider;

    private AccountsModule_ProvideCouponRepoFactory(Provider engineProvider,
            Provider userPrefsProvider) {
        this.engineProvider = engineProvider;
        this.userPrefsProvider = userPrefsProvider;
    }

    @Override
    public CouponRepository get() {
        return provideCouponRepo(
                (Engine)this.engineProvider.get(),
                (UserPreferences)this.userPrefsProvider.get()
        );
    }

    public static AccountsModule_ProvideCouponRepoFactory create(Provider engineProvider,
            Provider userPrefsProvider) {
        return new AccountsModule_ProvideCouponRepoFactory(engineProvider, userPrefsProvider);
    }

    /**
     * Static, so it can run without a factory instance when both dependencies are already at hand.
     */
    public static CouponRepository provideCouponRepo(Engine engine,
            UserPreferences userPreferences) {
        CouponRepository couponRepository = AccountsModule.INSTANCE.provideCouponRepo(engine, userPreferences);
        Preconditions.checkNotNull(couponRepository);
        return couponRepository;
    }
}
