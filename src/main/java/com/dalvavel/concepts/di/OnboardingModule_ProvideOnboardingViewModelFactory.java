/*
 * Supplies an OnboardingViewModel through the OnboardingModule instance passed at construction,
 * not a shared singleton module, so separate factories can hold separate module objects. get() and
 * the static method both end in a null check that throws NullPointerException.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.help.OnboardingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingModule_ProvideOnboardingViewModelFactory implements Factory<OnboardingViewModel> {
  private final OnboardingModule module;

  public OnboardingModule_ProvideOnboardingViewModelFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public OnboardingViewModel get() {
    return provideOnboardingViewModel(module);
  }

  public static OnboardingModule_ProvideOnboardingViewModelFactory create(OnboardingModule module) {
    return new OnboardingModule_ProvideOnboardingViewModelFactory(module);
  }

  public static OnboardingViewModel provideOnboardingViewModel(OnboardingModule instance) {
    return Preconditions.checkNotNull(instance.provideOnboardingViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
