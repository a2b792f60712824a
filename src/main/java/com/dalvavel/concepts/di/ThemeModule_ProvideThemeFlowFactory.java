/*
 * Supplies the CurrentTheme flow by passing a ThemeModule instance and an AppViewModel from its
 * provider to ThemeModule.provideThemeFlow, then rejecting a null flow.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.viewmodel.AppViewModel;

import kotlinx.coroutines.flow.Flow;
import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeModule_ProvideThemeFlowFactory implements Provider {
  /**
   * Kept as a field because provideThemeFlow is an instance method and ThemeModule has no shared
   * INSTANCE; if create receives a null module, get fails with NullPointerException.
   */
  private final ThemeModule module;

  private final Provider appViewModelProvider;

  private ThemeModule_ProvideThemeFlowFactory(ThemeModule module,
      Provider appViewModelProvider) {
    this.module = module;
    this.appViewModelProvider = appViewModelProvider;
  }

  @Override
  public Flow get() {
    return provideThemeFlow(module, (AppViewModel) appViewModelProvider.get());
  }

  public static ThemeModule_ProvideThemeFlowFactory create(ThemeModule module,
      Provider appViewModelProvider) {
    return new ThemeModule_ProvideThemeFlowFactory(module, appViewModelProvider);
  }

  public static Flow provideThemeFlow(ThemeModule instance,
      AppViewModel appViewModel) {
    Flow flow = instance.provideThemeFlow(appViewModel);
    Preconditions.checkNotNull(flow);
    return flow;
  }
}
