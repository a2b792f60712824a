/*
 * Supplies an AppViewModel by calling provideAppViewModel on the ActivityModule instance held
 * since construction. get() and the static method follow the same path and cache nothing, so each
 * call asks the module again. A null result throws NullPointerException.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.viewmodel.AppViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAppViewModelFactory implements Factory<AppViewModel> {
  private final ActivityModule module;

  public ActivityModule_ProvideAppViewModelFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppViewModel get() {
    return provideAppViewModel(module);
  }

  public static ActivityModule_ProvideAppViewModelFactory create(ActivityModule module) {
    return new ActivityModule_ProvideAppViewModelFactory(module);
  }

  public static AppViewModel provideAppViewModel(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideAppViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
