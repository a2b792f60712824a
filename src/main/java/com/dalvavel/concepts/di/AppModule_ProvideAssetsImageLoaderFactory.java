/*
 * Hands out the AssetsImageLoader built by AppModule.INSTANCE, which needs no inputs. create
 * always returns the single holder instance, so the factory itself is shared.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.images.AssetsImageLoader;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideAssetsImageLoaderFactory implements Provider {
  @Override
  public AssetsImageLoader get() {
    return provideAssetsImageLoader();
  }

  public static AppModule_ProvideAssetsImageLoaderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssetsImageLoader provideAssetsImageLoader() {
    AssetsImageLoader loader = AppModule.INSTANCE.provideAssetsImageLoader();
    // NullPointerException is thrown if the module yields null instead of a loader.
    Preconditions.checkNotNull(loader);
    return loader;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideAssetsImageLoaderFactory INSTANCE = new AppModule_ProvideAssetsImageLoaderFactory();

    private InstanceHolder() {}
  }
}
