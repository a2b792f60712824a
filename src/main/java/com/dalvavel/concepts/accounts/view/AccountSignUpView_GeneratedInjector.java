package com.dalvavel.concepts.accounts.view;

/**
 * Call {@link AccountSignUpView_GeneratedInjector#injectAccountSignUpView injectAccountSignUpView} to inject
 * fields into {@link AccountSignUpView}.
 */
public interface AccountSignUpView_GeneratedInjector {

    /**
     * Hilt_AccountSignUpView.inject casts its generated component to this interface.
     */
    void injectAccountSignUpView(AccountSignUpView accountSignUpView);
}
