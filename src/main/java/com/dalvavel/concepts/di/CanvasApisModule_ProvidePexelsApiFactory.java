/*
 * Wraps a CanvasApisModule instance as a Dagger Factory for PexelsApi; get() resolves the Context
 * and asks the module for an API rooted in that context's cache folder. Because the module is an
 * instance and not a singleton, whoever creates the factory must supply one.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import com.dalvavel.concepts.objects.api.PexelsApi;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Pexels image search API.
 */
public final class CanvasApisModule_ProvidePexelsApiFactory implements Factory<PexelsApi> {
  private final CanvasApisModule module;

  private final Provider<Context> contextProvider;

  public CanvasApisModule_ProvidePexelsApiFactory(CanvasApisModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PexelsApi get() {
    // The context is resolved again on every call and never held by the factory.
    return providePexelsApi(module, contextProvider.get());
  }

  public static CanvasApisModule_ProvidePexelsApiFactory create(CanvasApisModule module, Provider<Context> contextProvider) {
    return new CanvasApisModule_ProvidePexelsApiFactory(module, contextProvider);
  }

  public static PexelsApi providePexelsApi(CanvasApisModule instance, Context context) {
    // A null from the module becomes a NullPointerException here and never reaches the caller.
    return Preconditions.checkNotNull(instance.providePexelsApi(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
