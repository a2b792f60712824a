/*
 * Fills three fields of an existing NewsletterSignupOverlay: a terms and privacy listener, color
 * states and a flow pairing cloud account properties with cloud state. injectMembers reads each
 * provider once and writes the values straight into the overlay's fields, which must therefore be
 * visible from this package. The static inject methods set one field at a time, so a single
 * dependency can be assigned on its own.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.core.Cloud.CloudAccountProperties;
import com.dalvavel.concepts.core.Cloud.CloudState;
import com.dalvavel.concepts.privacy.ShowTermsPrivacy;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlin.Pair;

import kotlinx.coroutines.flow.Flow;

public final class NewsletterSignupOverlay_MembersInjector implements MembersInjector<NewsletterSignupOverlay> {
  private final Provider<ShowTermsPrivacy> termsPrivacyListenerProvider;

  private final Provider<ColorStates> colorStatesProvider;

  /**
   * Each emitted value carries account properties and cloud state together as one Pair, so a
   * consumer receives both at once.
   */
  private final Provider<Flow<Pair<CloudAccountProperties, CloudState>>> accountStateFlowProvider;

  public NewsletterSignupOverlay_MembersInjector(
      Provider<ShowTermsPrivacy> termsPrivacyListenerProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<Flow<Pair<CloudAccountProperties, CloudState>>> accountStateFlowProvider) {
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.accountStateFlowProvider = accountStateFlowProvider;
  }

  public static MembersInjector<NewsletterSignupOverlay> create(
      Provider<ShowTermsPrivacy> termsPrivacyListenerProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<Flow<Pair<CloudAccountProperties, CloudState>>> accountStateFlowProvider) {
    return new NewsletterSignupOverlay_MembersInjector(termsPrivacyListenerProvider, colorStatesProvider, accountStateFlowProvider);
  }

  @Override
  public void injectMembers(NewsletterSignupOverlay instance) {
    // The three fields are assigned in this order, but no step depends on another, since each
    // reads only its own provider.
    injectTermsPrivacyListener(instance, termsPrivacyListenerProvider.get());
    injectColorStates(instance, colorStatesProvider.get());
    injectAccountStateFlow(instance, accountStateFlowProvider.get());
  }

  public static void injectTermsPrivacyListener(NewsletterSignupOverlay instance,
      ShowTermsPrivacy termsPrivacyListener) {
    // Plain field assignment: the value is stored exactly as given, and calling again replaces
    // whatever was there before.
    instance.termsPrivacyListener = termsPrivacyListener;
  }

  public static void injectColorStates(NewsletterSignupOverlay instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectAccountStateFlow(NewsletterSignupOverlay instance,
      Flow<Pair<CloudAccountProperties, CloudState>> accountStateFlow) {
    instance.accountStateFlow = accountStateFlow;
  }
}
