/*
 * Supplies a PowerSaveMode built from a Context. get() pulls the Context from the stored provider,
 * and the static method asks AppModule.INSTANCE for the object and passes it to
 * NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.device.PowerSaveMode;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePowerSaveModeFactory implements Provider {
  private final Provider contextProvider;

  private AppModule_ProvidePowerSaveModeFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidePowerSaveModeFactory create(Provider contextProvider) {
    return new AppModule_ProvidePowerSaveModeFactory(contextProvider);
  }

  public static PowerSaveMode providePowerSaveMode(Context context) {
    PowerSaveMode powerSaveMode = AppModule.INSTANCE.providePowerSaveMode(context);
    Preconditions.checkNotNull(powerSaveMode);
    return powerSaveMode;
  }

  @Override
  public PowerSaveMode get() {
    // Each call queries the Context provider again and calls the module again. Nothing is kept
    // between calls, so sharing is decided by the module.
    return providePowerSaveMode((Context) contextProvider.get());
  }
}
