/*
 * Supplies the List of BrushPack that BrushesModule.INSTANCE builds from a Context and a Gson.
 * get() resolves the Context first and then the Gson, since Java evaluates arguments left to
 * right. The static method throws NullPointerException if the module returns null.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvavel.concepts.common.model.BrushPack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class BrushesModule_ProvideBrushPackFactory implements Factory<List<BrushPack>> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public BrushesModule_ProvideBrushPackFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public List<BrushPack> get() {
    return provideBrushPack(contextProvider.get(), gsonProvider.get());
  }

  public static BrushesModule_ProvideBrushPackFactory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new BrushesModule_ProvideBrushPackFactory(contextProvider, gsonProvider);
  }

  /**
   * An empty list passes this check; only a null list is rejected.
   */
  public static List<BrushPack> provideBrushPack(Context context, Gson gson) {
    return Preconditions.checkNotNull(BrushesModule.INSTANCE.provideBrushPack(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
