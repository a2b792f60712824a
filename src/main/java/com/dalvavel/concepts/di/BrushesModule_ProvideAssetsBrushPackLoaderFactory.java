/*
 * Dagger factory for the asset brush pack loader: get resolves the context and Gson providers and
 * passes them to BrushesModule.INSTANCE.provideAssetsBrushPackLoader, which builds an
 * AssetsBrushPackLoader over the context's assets.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import com.dalvavel.concepts.brushes.BrushPackLoader;
import com.google.gson.Gson;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the loader of the brush packs bundled in assets.
 */
public final class BrushesModule_ProvideAssetsBrushPackLoaderFactory implements Factory<BrushPackLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public BrushesModule_ProvideAssetsBrushPackLoaderFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BrushPackLoader get() {
    // Both providers are asked again on every get, and the module builds a new loader each time.
    return provideAssetsBrushPackLoader(contextProvider.get(), gsonProvider.get());
  }

  public static BrushesModule_ProvideAssetsBrushPackLoaderFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new BrushesModule_ProvideAssetsBrushPackLoaderFactory(contextProvider, gsonProvider);
  }

  public static BrushPackLoader provideAssetsBrushPackLoader(Context context, Gson gson) {
    // A null loader from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(BrushesModule.INSTANCE.provideAssetsBrushPackLoader(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
