/*
 * Fills the three dependency fields of a QuestionnaireOverlay from providers held since
 * construction. injectMembers calls get() on each provider in order and passes the value to a
 * static setter that writes the overlay's field directly.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.accounts.QuestionnaireViewModel;
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * Keeps one provider per injected field for the injector's whole life. The constructor is private,
 * so create is the only way to build one.
 */
public final class QuestionnaireOverlay_MembersInjector implements MembersInjector<QuestionnaireOverlay> {
  private final Provider<QuestionnaireViewModel> questionnaireViewModelProvider;

  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<TermsPrivacyListener> termsPrivacyListenerProvider;

  /**
   * The providers are only stored here and none is called, so no dependency is built until
   * injectMembers runs.
   */
  private QuestionnaireOverlay_MembersInjector(
      Provider<QuestionnaireViewModel> questionnaireViewModelProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<TermsPrivacyListener> termsPrivacyListenerProvider) {
    this.questionnaireViewModelProvider = questionnaireViewModelProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
  }

  public static MembersInjector<QuestionnaireOverlay> create(
      Provider<QuestionnaireViewModel> questionnaireViewModelProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<TermsPrivacyListener> termsPrivacyListenerProvider) {
    return new QuestionnaireOverlay_MembersInjector(questionnaireViewModelProvider, colorStatesProvider, termsPrivacyListenerProvider);
  }

  @Override
  public void injectMembers(QuestionnaireOverlay instance) {
    // The dependencies are fetched in this order. If a get() throws, the fields set before it stay
    // written and the later ones are left as they were.
    injectQuestionnaireViewModel(instance, questionnaireViewModelProvider.get());
    injectColorStates(instance, colorStatesProvider.get());
    injectTermsPrivacyListener(instance, termsPrivacyListenerProvider.get());
  }

  /**
   * The setters are public and static, so a single field can be set without an injector instance.
   * They write the field with no check, so a null from a provider is stored as null.
   */
  public static void injectQuestionnaireViewModel(QuestionnaireOverlay instance,
      QuestionnaireViewModel questionnaireViewModel) {
    instance.questionnaireViewModel = questionnaireViewModel;
  }

  public static void injectColorStates(QuestionnaireOverlay instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectTermsPrivacyListener(QuestionnaireOverlay instance,
      TermsPrivacyListener termsPrivacyListener) {
    instance.termsPrivacyListener = termsPrivacyListener;
  }
}
