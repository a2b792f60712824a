/*
 * Supplies a PowerSaveMode built from a Context. get() pulls the Context from the stored provider,
 * and the static method asks AppModule.INSTANCE for the object and passes it to
 * NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.device.PowerSaveMode;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class AppModule_ProvidePowerSaveModeFactory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  private AppModule_ProvidePowerSaveModeFactory(DependencyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidePowerSaveModeFactory create(DependencyProvider contextProvider) {
    return new AppModule_ProvidePowerSaveModeFactory(contextProvider);
  }

  public static PowerSaveMode providePowerSaveMode(Context context) {
    PowerSaveMode powerSaveMode = AppModule.INSTANCE.providePowerSaveMode(context);
    NullChecks.checkNotNull(powerSaveMode);
    return powerSaveMode;
  }

  @Override
  public PowerSaveMode get() {
    // Each call queries the Context provider again and calls the module again. Nothing is kept
    // between calls, so sharing is decided by the module.
    return providePowerSaveMode((Context) contextProvider.get());
  }
}
