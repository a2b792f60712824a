package com.dalvavel.concepts.help;

/** An entrypoint for injecting the inherited fields from {@link OnboardingFragment}. */
public interface OnboardingFragment_GeneratedInjector {
  /**
   * Fills the injected fields of the given fragment instance.
   */
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
