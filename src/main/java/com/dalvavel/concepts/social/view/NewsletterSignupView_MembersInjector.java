/*
 * Fills two fields of a NewsletterSignupView, its terms-and-privacy listener and its color states,
 * from Dagger providers. injectMembers reads each provider once per call and assigns the values
 * through the static setters.
 */
package com.dalvavel.concepts.social.view;

import com.dalvavel.concepts.privacy.ShowTermsPrivacy;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsletterSignupView_MembersInjector implements MembersInjector<NewsletterSignupView> {
  private final Provider<ShowTermsPrivacy> termsPrivacyListenerProvider;

  private final Provider<ColorStates> colorStatesProvider;

  public NewsletterSignupView_MembersInjector(
      Provider<ShowTermsPrivacy> termsPrivacyListenerProvider,
      Provider<ColorStates> colorStatesProvider) {
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
    this.colorStatesProvider = colorStatesProvider;
  }

  public static MembersInjector<NewsletterSignupView> create(
      Provider<ShowTermsPrivacy> termsPrivacyListenerProvider,
      Provider<ColorStates> colorStatesProvider) {
    return new NewsletterSignupView_MembersInjector(termsPrivacyListenerProvider, colorStatesProvider);
  }

  @Override
  public void injectMembers(NewsletterSignupView instance) {
    // The listener is set before colorStates. If the listener's provider throws, colorStates is
    // left unchanged.
    injectTermsPrivacyListener(instance, termsPrivacyListenerProvider.get());
    injectColorStates(instance, colorStatesProvider.get());
  }

  /**
   * Being static, this setter lets the field be set on its own without a provider. It assigns
   * directly, so termsPrivacyListener must not be private on the view.
   */
  public static void injectTermsPrivacyListener(NewsletterSignupView instance,
      ShowTermsPrivacy termsPrivacyListener) {
    instance.termsPrivacyListener = termsPrivacyListener;
  }

  public static void injectColorStates(NewsletterSignupView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }
}
