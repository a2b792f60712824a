package com.dalvavel.concepts.help;

/** An entrypoint for injecting the inherited fields from {@link OnboardingAccountScreen}. */
public interface OnboardingAccountScreen_GeneratedInjector {
  /**
   * Fills the injected fields of the given screen instance.
   */
  void injectOnboardingAccountScreen(OnboardingAccountScreen onboardingAccountScreen);
}
