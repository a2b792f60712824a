package com.dalvavel.concepts.accounts.view;

/**
 * Call {@link AccountSignedOutView_GeneratedInjector#injectAccountSignedOutView injectAccountSignedOutView} to inject
 * fields into {@link AccountSignedOutView}.
 */
public interface AccountSignedOutView_GeneratedInjector {

    /**
     * Hilt_AccountSignedOutView.inject casts its generated component to this interface.
     */
    void injectAccountSignedOutView(AccountSignedOutView accountSignedOutView);
}
