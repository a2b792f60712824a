package com.dalvavel.concepts.store;

/**
 * Entry point through which the component fills the injected fields of a OnboardingStoreSubscriptionsFragment.
 */
public interface OnboardingStoreSubscriptionsFragment_GeneratedInjector {
  void injectOnboardingStoreSubscriptionsFragment(OnboardingStoreSubscriptionsFragment onboardingStoreSubscriptionsFragment);
}
