/*
 * Derives the engine's account email state as an AccountStatusFlow from the AccountRepository. It
 * delegates to AccountsModule.INSTANCE.provideEngineAccountEmailState and checks the result with
 * NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AccountsModule_ProvideEngineAccountEmailStateFactory implements Provider {
    private final Provider accountRepositoryProvider;

    private AccountsModule_ProvideEngineAccountEmailStateFactory(Provider accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    

    @Override
    public Flow get() {
        // Takes the same repository input as the account state factory but is routed through a
        // different module method; the repository provider is resolved on every call.
        return provideEngineAccountEmailState(
                (AccountRepository) (this.accountRepositoryProvider.get())
        );
    }

    public static AccountsModule_ProvideEngineAccountEmailStateFactory create(Provider accountRepositoryProvider) {
        return new AccountsModule_ProvideEngineAccountEmailStateFactory(accountRepositoryProvider);
    }

    public static Flow provideEngineAccountEmailState(AccountRepository accountRepository) {
        Flow accountStatusFlow = AccountsModule.INSTANCE.provideEngineAccountEmailState(accountRepository);
        Preconditions.checkNotNull(accountStatusFlow);
        return accountStatusFlow;
    }
}
