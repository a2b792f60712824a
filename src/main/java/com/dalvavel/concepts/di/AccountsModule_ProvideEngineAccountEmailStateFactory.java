/*
 * Derives the engine's account email state as an AccountStatusFlow from the AccountRepository. It
 * delegates to AccountsModule.INSTANCE.provideEngineAccountEmailState and checks the result with
 * NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;

import unnamed.AccountStatusFlow;
import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class AccountsModule_ProvideEngineAccountEmailStateFactory implements DependencyProvider {
    private final DependencyProvider accountRepositoryProvider;

    private AccountsModule_ProvideEngineAccountEmailStateFactory(DependencyProvider accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    

    @Override
    public AccountStatusFlow get() {
        // Takes the same repository input as the account state factory but is routed through a
        // different module method; the repository provider is resolved on every call.
        return provideEngineAccountEmailState(
                (AccountRepository) (this.accountRepositoryProvider.get())
        );
    }

    public static AccountsModule_ProvideEngineAccountEmailStateFactory create(DependencyProvider accountRepositoryProvider) {
        return new AccountsModule_ProvideEngineAccountEmailStateFactory(accountRepositoryProvider);
    }

    public static AccountStatusFlow provideEngineAccountEmailState(AccountRepository accountRepository) {
        AccountStatusFlow accountStatusFlow = AccountsModule.INSTANCE.provideEngineAccountEmailState(accountRepository);
        NullChecks.checkNotNull(accountStatusFlow);
        return accountStatusFlow;
    }
}
