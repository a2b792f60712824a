/*
 * Supplies the PaletteColors from AppModule.INSTANCE.providePalette. It takes no inputs, so
 * create() always returns one shared factory instance, and get() simply forwards to the static
 * method.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePaletteFactory implements Provider {
  @Override
  public PaletteColors get() {
    return providePalette();
  }

  public static AppModule_ProvidePaletteFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The result goes through NullChecks.checkNotNull before it is returned.
   */
  public static PaletteColors providePalette() {
    PaletteColors paletteColors = AppModule.INSTANCE.providePalette();
    Preconditions.checkNotNull(paletteColors);
    return paletteColors;
  }

  /**
   * The holder class is initialised only on first access, so the shared factory is created by the
   * first create() call.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvidePaletteFactory INSTANCE = new AppModule_ProvidePaletteFactory();

    private InstanceHolder() {}
  }
}
