/*
 * Performs member injection for NewsletterSignupView, holding providers for the terms listener,
 * colors, view model and analytics. injectMembers pulls a value from each provider and writes it
 * into the view's field through the static inject helpers. Those helpers are public, so they can
 * be called on their own. Instances come only from create, because the constructor is private.
 */
package com.dalvavel.concepts.newsletter;

import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class NewsletterSignupView_MembersInjector implements MembersInjector {
  private final Provider termsPrivacyListenerProvider;

  private final Provider colorsProvider;

  private final Provider viewModelProvider;

  private final Provider analyticsProvider;

  /**
   * Bridges the raw MembersInjector call to the typed overload; an argument that is not a
   * NewsletterSignupView throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((NewsletterSignupView) instance);
  }

  private NewsletterSignupView_MembersInjector(
      Provider termsPrivacyListenerProvider,
      Provider colorsProvider,
      Provider viewModelProvider, Provider analyticsProvider) {
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
    this.colorsProvider = colorsProvider;
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Fields are filled in the order terms listener, colors, view model, analytics; if a provider
   * throws, the fields after it keep their previous values.
   */
  public void injectMembers(NewsletterSignupView instance) {
    injectTermsPrivacyListener(instance, (TermsPrivacyListener) termsPrivacyListenerProvider.get());
    injectColors(instance, (ColorStates) colorsProvider.get());
    injectViewModel(instance, (NewsletterSignUpViewModel) viewModelProvider.get());
    injectAnalytics(instance, (Analytics) analyticsProvider.get());
  }

  public static MembersInjector create(
      Provider termsPrivacyListenerProvider,
      Provider colorsProvider, Provider viewModelProvider,
      Provider analyticsProvider) {
    return new NewsletterSignupView_MembersInjector(termsPrivacyListenerProvider, colorsProvider, viewModelProvider, analyticsProvider);
  }

  /**
   * Each helper is a plain field write with no null check, so a null from a provider is stored as
   * is.
   */
  public static void injectAnalytics(NewsletterSignupView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectColors(NewsletterSignupView instance, ColorStates colors) {
    instance.colors = colors;
  }

  public static void injectTermsPrivacyListener(NewsletterSignupView instance,
      TermsPrivacyListener termsPrivacyListener) {
    instance.termsPrivacyListener = termsPrivacyListener;
  }

  public static void injectViewModel(NewsletterSignupView instance, NewsletterSignUpViewModel viewModel)
  {
    instance.viewModel = viewModel;
  }
}
