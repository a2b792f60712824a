/*
 * Derives an AccountStatusFlow from the AccountRepository. get resolves the repository from its
 * provider, then provideAccountState asks AccountsModule.INSTANCE for the flow and checks it with
 * NullChecks.checkNotNull before returning it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;

import unnamed.AccountStatusFlow;
import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class AccountsModule_ProvideAccountStateFactory implements DependencyProvider {

    private final DependencyProvider accountRepositoryProvider;

    @Override
    public AccountStatusFlow get() {
        AccountStatusFlow accountStatusFlow = provideAccountState(
                (AccountRepository) (this.accountRepositoryProvider.get())
        );
        return accountStatusFlow;
    }

    /**
     * Private, so create is the only entry point; the provider is stored unresolved until get
     * runs.
     */
    private AccountsModule_ProvideAccountStateFactory(DependencyProvider accountRepositoryProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static AccountsModule_ProvideAccountStateFactory create(DependencyProvider accountRepositoryProvider) {
        return new AccountsModule_ProvideAccountStateFactory(accountRepositoryProvider);
    }

    public static AccountStatusFlow provideAccountState(AccountRepository accountRepository) {
        AccountStatusFlow accountStatusFlow = AccountsModule.INSTANCE.provideAccountState(accountRepository);
        NullChecks.checkNotNull(accountStatusFlow);
        return accountStatusFlow;
    }
}
