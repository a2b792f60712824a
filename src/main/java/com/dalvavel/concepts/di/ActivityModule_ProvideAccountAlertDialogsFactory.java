/*
 * Produces AccountAlertDialogs by asking the ActivityModule instance it holds, rather than a
 * singleton, to build them from a Context and the AccountsViewModel. get resolves both providers
 * and passes them, with the module, to provideAccountAlertDialogs. That method checks the result
 * with NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.account.dialog.AccountAlertDialogs;
import com.dalvavel.concepts.accounts.AccountsViewModel;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAccountAlertDialogsFactory implements Provider {

    /**
     * Held directly rather than through a provider, so every get uses the same ActivityModule.
     */
    private final ActivityModule module;

    private final Provider activityProvider;

    private final Provider accountsViewModelProvider;

    @Override
    public AccountAlertDialogs get() {
        // The activityProvider value is cast to Context, so that provider must yield a Context or
        // a subclass; both providers are resolved again on each call.
        return provideAccountAlertDialogs(
                this.module,
                (Context) this.activityProvider.get(),
                (AccountsViewModel) this.accountsViewModelProvider.get()
        );
    }

    public static ActivityModule_ProvideAccountAlertDialogsFactory create(ActivityModule module, Provider activityProvider, Provider accountsViewModelProvider) {
        return new ActivityModule_ProvideAccountAlertDialogsFactory(module, activityProvider, accountsViewModelProvider);
    }

    public static AccountAlertDialogs provideAccountAlertDialogs(ActivityModule activityModule, Context context, AccountsViewModel accountsViewModel) {
        AccountAlertDialogs accountAlertDialogs = activityModule.provideAccountAlertDialogs(context, accountsViewModel);
        Preconditions.checkNotNull(accountAlertDialogs);
        return accountAlertDialogs;
    }

    private ActivityModule_ProvideAccountAlertDialogsFactory(ActivityModule module, Provider activityProvider, Provider accountsViewModelProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.accountsViewModelProvider = accountsViewModelProvider;
    }
}
