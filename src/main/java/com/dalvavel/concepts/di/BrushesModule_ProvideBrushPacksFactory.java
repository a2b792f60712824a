/*
 * Dagger factory for the list of brush packs: get takes a loader from its provider and returns
 * what that loader's loadBrushPacks yields.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.brushes.BrushPackLoader;
import com.dalvavel.concepts.common.model.BrushPack;
import java.util.List;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the brush packs the loader reads.
 */
public final class BrushesModule_ProvideBrushPacksFactory implements Factory<List<BrushPack>> {
  private final Provider<BrushPackLoader> loaderProvider;

  public BrushesModule_ProvideBrushPacksFactory(Provider<BrushPackLoader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public List<BrushPack> get() {
    // The loader is requested and asked to load on every get; nothing here caches the list.
    return provideBrushPacks(loaderProvider.get());
  }

  public static BrushesModule_ProvideBrushPacksFactory create(Provider<BrushPackLoader> loaderProvider) {
    return new BrushesModule_ProvideBrushPacksFactory(loaderProvider);
  }

  public static List<BrushPack> provideBrushPacks(BrushPackLoader loader) {
    // A null list becomes a NullPointerException with this message; an empty list passes.
    return Preconditions.checkNotNull(BrushesModule.INSTANCE.provideBrushPacks(loader), "Cannot return null from a non-@Nullable @Provides method");
  }
}
