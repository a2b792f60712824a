/*
 * Declares one entry point that takes an OnboardingAccountDialog for member injection.
 */
package com.dalvavel.concepts.dialog;

public interface OnboardingAccountDialog_GeneratedInjector {
  void injectOnboardingAccountDialog(OnboardingAccountDialog onboardingAccountDialog);
}
