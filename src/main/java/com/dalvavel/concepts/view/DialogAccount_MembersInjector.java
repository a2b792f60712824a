/*
 * Fills the five injectable fields of a DialogAccount from dependency providers. create stores the
 * providers; injectMembers calls get() on each one once and hands the result to the matching
 * static inject method, which assigns the dialog's field directly. Fields are set in the order
 * listed in injectMembers, ending with the Activity.
 */
package com.dalvavel.concepts.view;

import android.app.Activity;

import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.support.UserSupport;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * Providers are held instead of values, so resolution waits until injectMembers.
 */
public final class DialogAccount_MembersInjector implements MembersInjector<DialogAccount> {
    private final Provider<Flow> connectivityFlowProvider;
    private final Provider<AccountsViewModel> viewModelProvider;
    private final Provider<UserSupport> userSupportProvider;
    private final Provider<TermsPrivacyListener> termsPrivacyListenerProvider;
    private final Provider<Activity> activityProvider;

    private DialogAccount_MembersInjector(
            Provider connectivityFlowProvider,
            Provider viewModelProvider,
            Provider userSupportProvider,
            Provider termsPrivacyListenerProvider,
            Provider activityProvider
    ) {
        this.connectivityFlowProvider = connectivityFlowProvider;
        this.viewModelProvider = viewModelProvider;
        this.userSupportProvider = userSupportProvider;
        this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
        this.activityProvider = activityProvider;
    }

    /**
     * Argument order must match the constructor's: all parameters are raw DependencyProvider, so a
     * swap compiles and only fails when injectMembers runs.
     */
    public static MembersInjector<DialogAccount> create(
            Provider connectivityFlowProvider,
            Provider viewModelProvider,
            Provider userSupportProvider,
            Provider termsPrivacyListenerProvider,
            Provider activityProvider
    ) {
        return new DialogAccount_MembersInjector(
                connectivityFlowProvider,
                viewModelProvider,
                userSupportProvider,
                termsPrivacyListenerProvider,
                activityProvider
        );
    }

    /**
     * Each static inject method assigns one field without checks; a null from a provider is stored
     * as null.
     */
    public static void injectActivity(DialogAccount instance, Activity activity) {
        instance.activity = activity;
    }

    public static void injectConnectivityFlow(DialogAccount instance, Flow connectivityFlow) {
        instance.connectivityFlow = connectivityFlow;
    }

    public static void injectTermsPrivacyListener(DialogAccount instance, TermsPrivacyListener termsPrivacyListener) {
        instance.termsPrivacyListener = termsPrivacyListener;
    }

    public static void injectUserSupport(DialogAccount instance, UserSupport userSupport) {
        instance.userSupport = userSupport;
    }

    public static void injectViewModel(DialogAccount instance, AccountsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Every call resolves all five providers again and overwrites the fields.
     */
    @Override
    public void injectMembers(DialogAccount instance) {
        injectConnectivityFlow(instance, connectivityFlowProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectUserSupport(instance, userSupportProvider.get());
        injectTermsPrivacyListener(instance, termsPrivacyListenerProvider.get());
        injectActivity(instance, activityProvider.get());
    }
}
