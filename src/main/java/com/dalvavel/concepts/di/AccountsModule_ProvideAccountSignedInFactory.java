/*
 * Supplies the account signed-in flow. It resolves an AccountStatusFlow from its single provider
 * and passes it through AccountsModule.INSTANCE.provideAccountSignedIn, whose result is checked
 * with NullChecks.checkNotNull before being returned.
 */
package com.dalvavel.concepts.di;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AccountsModule_ProvideAccountSignedInFactory implements Provider {
    private final Provider userAccountStatusProvider;

    private AccountsModule_ProvideAccountSignedInFactory(Provider userAccountStatusProvider) {
        this.userAccountStatusProvider = userAccountStatusProvider;
    }

    

    @Override
    public Flow get() {
        // The input and output share the type AccountStatusFlow, so the module derives one flow
        // from another; the upstream provider is resolved on every get.
        return provideAccountSignedIn(
                (Flow) (this.userAccountStatusProvider.get())
        );
    }

    public static AccountsModule_ProvideAccountSignedInFactory create(Provider userAccountStatusProvider) {
        return new AccountsModule_ProvideAccountSignedInFactory(userAccountStatusProvider);
    }

    public static Flow provideAccountSignedIn(Flow accountStatusFlow) {
        Flow accountStatusFlow2 = AccountsModule.INSTANCE.provideAccountSignedIn(accountStatusFlow);
        Preconditions.checkNotNull(accountStatusFlow2);
        return accountStatusFlow2;
    }
}
