/*
 * Builds the AccountsViewModel from an AccountRepository and a QuestionnaireModel. get resolves
 * both providers, casts them, and passes them in that order to provideAccountsViewModel. That
 * method delegates to AccountsModule.INSTANCE and checks the result with NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.accounts.viewmodel.QuestionnaireModel;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AccountsModule_ProvideAccountsViewModelFactory implements Provider {
    private final Provider accountRepositoryProvider;

    private final Provider questionnaireModelProvider;

    private AccountsModule_ProvideAccountsViewModelFactory(
            Provider accountRepositoryProvider,
            Provider questionnaireModelProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.questionnaireModelProvider = questionnaireModelProvider;
    }

    @Override
    public AccountsViewModel get() {
        // Both providers are resolved on every call, so each get asks the module for a view model
        // again; the casts throw ClassCastException if a provider yields the wrong type.
        return provideAccountsViewModel(
                (AccountRepository)this.accountRepositoryProvider.get(),
                (QuestionnaireModel)this.questionnaireModelProvider.get()
        );
    }

    public static AccountsModule_ProvideAccountsViewModelFactory create(Provider accountRepositoryProvider, Provider questionnaireModelProvider) {
        return new AccountsModule_ProvideAccountsViewModelFactory(
                accountRepositoryProvider,
                questionnaireModelProvider
        );
    }

    /**
     * Can be called directly with resolved dependencies; get uses this same path, so both routes
     * share the result check.
     */
    public static AccountsViewModel provideAccountsViewModel(AccountRepository accountRepository, QuestionnaireModel questionnaireModel) {
        AccountsViewModel accountsViewModel = AccountsModule.INSTANCE.provideAccountsViewModel(accountRepository, questionnaireModel);
        Preconditions.checkNotNull(accountsViewModel);
        return accountsViewModel;
    }
}
