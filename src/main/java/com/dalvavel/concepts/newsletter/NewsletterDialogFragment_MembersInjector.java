/*
 * Performs member injection for NewsletterDialogFragment. It holds one provider per injected
 * field, and each injectMembers call fetches a value from every provider and assigns it to the
 * fragment's matching field. The static inject helpers each perform a single assignment and are
 * public, so they can be called on their own. Instances come only from create, because the
 * constructor is private.
 */
package com.dalvavel.concepts.newsletter;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class NewsletterDialogFragment_MembersInjector implements MembersInjector {
  private final Provider newsletterSignUpViewModelProvider;

  private final Provider accountsRepositoryProvider;

  private final Provider termsPrivacyListenerProvider;

  /**
   * Untyped entry point; the cast throws ClassCastException when given anything other than a
   * NewsletterDialogFragment.
   */
  public void injectMembers(Object instance) {
    injectMembers((NewsletterDialogFragment) instance);
  }

  private NewsletterDialogFragment_MembersInjector(
      Provider newsletterSignUpViewModelProvider,
      Provider accountsRepositoryProvider,
      Provider termsPrivacyListenerProvider) {
    this.newsletterSignUpViewModelProvider = newsletterSignUpViewModelProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
  }

  /**
   * Fields are filled in the order view model, account repository, terms listener, and each
   * provider is queried just before its own assignment, so a provider that throws leaves the later
   * fields unset.
   */
  public void injectMembers(NewsletterDialogFragment instance) {
    injectNewsletterSignUpViewModel(instance, (NewsletterSignUpViewModel) newsletterSignUpViewModelProvider.get());
    injectAccountsRepository(instance, (AccountRepository) accountsRepositoryProvider.get());
    injectTermsPrivacyListener(instance, (TermsPrivacyListener) termsPrivacyListenerProvider.get());
  }

  public static MembersInjector create(
      Provider newsletterSignUpViewModelProvider,
      Provider accountsRepositoryProvider,
      Provider termsPrivacyListenerProvider) {
    return new NewsletterDialogFragment_MembersInjector(newsletterSignUpViewModelProvider, accountsRepositoryProvider, termsPrivacyListenerProvider);
  }

  public static void injectAccountsRepository(NewsletterDialogFragment instance,
      AccountRepository accountsRepository) {
    instance.accountsRepository = accountsRepository;
  }

  public static void injectNewsletterSignUpViewModel(NewsletterDialogFragment instance,
      NewsletterSignUpViewModel newsletterSignUpViewModel) {
    instance.newsletterSignUpViewModel = newsletterSignUpViewModel;
  }

  public static void injectTermsPrivacyListener(NewsletterDialogFragment instance,
      TermsPrivacyListener termsPrivacyListener) {
    instance.termsPrivacyListener = termsPrivacyListener;
  }
}
