/*
 * Sets the termsPrivacyListener field of an AccountSignedOutView to a ShowTermsPrivacy drawn from
 * the Provider given at construction; create() and the constructor are two equivalent ways to
 * build the injector.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.privacy.ShowTermsPrivacy;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountSignedOutView_MembersInjector implements MembersInjector<AccountSignedOutView> {
  private final Provider<ShowTermsPrivacy> termsPrivacyListenerProvider;

  public AccountSignedOutView_MembersInjector(
      Provider<ShowTermsPrivacy> termsPrivacyListenerProvider) {
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
  }

  public static MembersInjector<AccountSignedOutView> create(
      Provider<ShowTermsPrivacy> termsPrivacyListenerProvider) {
    return new AccountSignedOutView_MembersInjector(termsPrivacyListenerProvider);
  }

  @Override
  public void injectMembers(AccountSignedOutView instance) {
    injectTermsPrivacyListener(instance, termsPrivacyListenerProvider.get());
  }

  // Static so callers can assign the field without a Provider; the field is written with no null
  // check, so a null argument is stored as is.
  public static void injectTermsPrivacyListener(AccountSignedOutView instance,
      ShowTermsPrivacy termsPrivacyListener) {
    instance.termsPrivacyListener = termsPrivacyListener;
  }
}
