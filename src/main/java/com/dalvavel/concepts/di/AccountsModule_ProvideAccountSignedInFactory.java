/*
 * Supplies the account signed-in flow. It resolves an AccountStatusFlow from its single provider
 * and passes it through AccountsModule.INSTANCE.provideAccountSignedIn, whose result is checked
 * with NullChecks.checkNotNull before being returned.
 */
package com.dalvavel.concepts.di;

import unnamed.AccountStatusFlow;
import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class AccountsModule_ProvideAccountSignedInFactory implements DependencyProvider {
    private final DependencyProvider userAccountStatusProvider;

    private AccountsModule_ProvideAccountSignedInFactory(DependencyProvider userAccountStatusProvider) {
        this.userAccountStatusProvider = userAccountStatusProvider;
    }

    

    @Override
    public AccountStatusFlow get() {
        // The input and output share the type AccountStatusFlow, so the module derives one flow
        // from another; the upstream provider is resolved on every get.
        return provideAccountSignedIn(
                (AccountStatusFlow) (this.userAccountStatusProvider.get())
        );
    }

    public static AccountsModule_ProvideAccountSignedInFactory create(DependencyProvider userAccountStatusProvider) {
        return new AccountsModule_ProvideAccountSignedInFactory(userAccountStatusProvider);
    }

    public static AccountStatusFlow provideAccountSignedIn(AccountStatusFlow accountStatusFlow) {
        AccountStatusFlow accountStatusFlow2 = AccountsModule.INSTANCE.provideAccountSignedIn(accountStatusFlow);
        NullChecks.checkNotNull(accountStatusFlow2);
        return accountStatusFlow2;
    }
}
