/*
 * Supplies PowerSaveWarningController objects for injection. The factory keeps only a
 * PowerSaveMode provider: get resolves it and hands the result to
 * AppModule.INSTANCE.providePowerSaveWarningController, whose return value is null-checked before
 * it goes out.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.device.PowerSaveMode;
import com.dalvavel.concepts.device.PowerSaveWarningController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidePowerSaveWarningControllerFactory implements Factory<PowerSaveWarningController> {
  /**
   * Resolved anew on each get, so one factory can pass different PowerSaveMode values over time if
   * the provider returns new ones.
   */
  private final Provider<PowerSaveMode> powerSaveModeProvider;

  private AppModule_ProvidePowerSaveWarningControllerFactory(
      Provider<PowerSaveMode> powerSaveModeProvider) {
    this.powerSaveModeProvider = powerSaveModeProvider;
  }

  @Override
  public PowerSaveWarningController get() {
    // Builds a new controller per call unless the module method itself returns a shared one.
    return providePowerSaveWarningController(powerSaveModeProvider.get());
  }

  public static AppModule_ProvidePowerSaveWarningControllerFactory create(
      Provider<PowerSaveMode> powerSaveModeProvider) {
    return new AppModule_ProvidePowerSaveWarningControllerFactory(powerSaveModeProvider);
  }

  public static PowerSaveWarningController providePowerSaveWarningController(
      PowerSaveMode powerSaveMode) {
    // Null from the module method becomes a NullPointerException here rather than a null
    // controller at the injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePowerSaveWarningController(powerSaveMode));
  }
}
