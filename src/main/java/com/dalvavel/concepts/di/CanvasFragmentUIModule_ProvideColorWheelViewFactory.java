/*
 * Exposes CanvasFragmentUIModule.provideColorWheelView as a Dagger Factory. It keeps providers for
 * the context and the palette, resolves both on every get(), and builds a fresh ColorWheelView
 * through the module's single instance.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the canvas colour wheel.
 */
public final class CanvasFragmentUIModule_ProvideColorWheelViewFactory implements Factory<ColorWheelView> {
  private final Provider<Context> contextProvider;

  private final Provider<PaletteColors> paletteColorsProvider;

  public CanvasFragmentUIModule_ProvideColorWheelViewFactory(Provider<Context> contextProvider, Provider<PaletteColors> paletteColorsProvider) {
    this.contextProvider = contextProvider;
    this.paletteColorsProvider = paletteColorsProvider;
  }

  @Override
  public ColorWheelView get() {
    // Both providers are read only now and not at construction, so the factory can exist before
    // its dependencies do.
    return provideColorWheelView(contextProvider.get(), paletteColorsProvider.get());
  }

  /**
   * Static entry point equal to the constructor.
   */
  public static CanvasFragmentUIModule_ProvideColorWheelViewFactory create(Provider<Context> contextProvider, Provider<PaletteColors> paletteColorsProvider) {
    return new CanvasFragmentUIModule_ProvideColorWheelViewFactory(contextProvider, paletteColorsProvider);
  }

  public static ColorWheelView provideColorWheelView(Context context, PaletteColors paletteColors) {
    // A null from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(CanvasFragmentUIModule.INSTANCE.provideColorWheelView(context, paletteColors), "Cannot return null from a non-@Nullable @Provides method");
  }
}
