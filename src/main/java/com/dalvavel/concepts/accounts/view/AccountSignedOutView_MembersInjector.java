/*
 * Dagger members injector that sets the termsPrivacyListener field of an AccountSignedOutView. The
 * provider is held from create onward and is asked once for each injectMembers call, so the
 * provider's own scoping decides whether views share one listener. injectTermsPrivacyListener does
 * only the direct field write and needs no provider, so it can also be called with a listener
 * already in hand.
 */
package com.dalvavel.concepts.accounts.view;

import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AccountSignedOutView_MembersInjector implements MembersInjector<AccountSignedOutView> {
  private final Provider<TermsPrivacyListener> termsPrivacyListenerProvider;

  private AccountSignedOutView_MembersInjector(
      Provider<TermsPrivacyListener> termsPrivacyListenerProvider) {
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
  }

  public static MembersInjector<AccountSignedOutView> create(
      Provider<TermsPrivacyListener> termsPrivacyListenerProvider) {
    return new AccountSignedOutView_MembersInjector(termsPrivacyListenerProvider);
  }

  @Override
  public void injectMembers(AccountSignedOutView instance) {
    injectTermsPrivacyListener(instance, termsPrivacyListenerProvider.get());
  }

  public static void injectTermsPrivacyListener(AccountSignedOutView instance,
      TermsPrivacyListener termsPrivacyListener) {
    instance.termsPrivacyListener = termsPrivacyListener;
  }
}
