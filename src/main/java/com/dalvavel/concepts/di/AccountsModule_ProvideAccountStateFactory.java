/*
 * Derives an AccountStatusFlow from the AccountRepository. get resolves the repository from its
 * provider, then provideAccountState asks AccountsModule.INSTANCE for the flow and checks it with
 * NullChecks.checkNotNull before returning it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AccountsModule_ProvideAccountStateFactory implements Provider {

    private final Provider accountRepositoryProvider;

    @Override
    public Flow get() {
        Flow accountStatusFlow = provideAccountState(
                (AccountRepository) (this.accountRepositoryProvider.get())
        );
        return accountStatusFlow;
    }

    /**
     * Private, so create is the only entry point; the provider is stored unresolved until get
     * runs.
     */
    private AccountsModule_ProvideAccountStateFactory(Provider accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static AccountsModule_ProvideAccountStateFactory create(Provider accountRepositoryProvider) {
        return new AccountsModule_ProvideAccountStateFactory(accountRepositoryProvider);
    }

    public static Flow provideAccountState(AccountRepository accountRepository) {
        Flow accountStatusFlow = AccountsModule.INSTANCE.provideAccountState(accountRepository);
        Preconditions.checkNotNull(accountStatusFlow);
        return accountStatusFlow;
    }
}
