/*
 * Supplies PaletteColors from BrushesModule.INSTANCE with no inputs, rejecting a null result with
 * NullPointerException. create() always returns the same lazily built factory.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrushesModule_ProvidePaletteFactory implements Factory<PaletteColors> {
  @Override
  public PaletteColors get() {
    return providePalette();
  }

  public static BrushesModule_ProvidePaletteFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaletteColors providePalette() {
    return Preconditions.checkNotNull(BrushesModule.INSTANCE.providePalette(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This nested class is loaded only when create() first reads INSTANCE, so the factory object is
   * built once.
   */
  private static final class InstanceHolder {
    private static final BrushesModule_ProvidePaletteFactory INSTANCE = new BrushesModule_ProvidePaletteFactory();
  }
}
