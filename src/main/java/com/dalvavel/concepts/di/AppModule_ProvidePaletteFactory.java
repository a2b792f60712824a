/*
 * Supplies the PaletteColors from AppModule.INSTANCE.providePalette, loaded from the bundled assets
 * with the application Context and Gson of its providers; get() simply forwards to the static
 * method.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.google.gson.Gson;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePaletteFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvidePaletteFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PaletteColors get() {
    return providePalette(contextProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvidePaletteFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidePaletteFactory(contextProvider, gsonProvider);
  }

  /**
   * The result goes through NullChecks.checkNotNull before it is returned.
   */
  public static PaletteColors providePalette(Context context, Gson gson) {
    PaletteColors paletteColors = AppModule.INSTANCE.providePalette(context, gson);
    Preconditions.checkNotNull(paletteColors);
    return paletteColors;
  }
}
