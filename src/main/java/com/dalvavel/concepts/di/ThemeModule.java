/*
 * Exposes the app view model's light-theme flow under the CurrentTheme annotation, read again on
 * each call.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.viewmodel.AppViewModel;

import kotlinx.coroutines.flow.Flow;

public final class ThemeModule {
  @CurrentTheme
  public final Flow provideThemeFlow(AppViewModel appViewModel) {
    return appViewModel.getLightTheme();
  }
}
