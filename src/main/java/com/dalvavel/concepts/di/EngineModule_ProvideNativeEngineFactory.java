/*
 * Supplies the NativeEngine from three providers. get() reads a context, an AppPlatform and an
 * AppDocumentFileSource and hands them to the static provideNativeEngine, which calls EngineModule
 * and null-checks the result.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.AppPlatform;
import com.dalvavel.concepts.core.NativeEngine;
import com.dalvavel.concepts.document.AppDocumentFileSource;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class EngineModule_ProvideNativeEngineFactory implements Provider {
  private final Provider contextProvider;

  private final Provider platformProvider;

  private final Provider documentFileSourceProvider;

  private EngineModule_ProvideNativeEngineFactory(Provider contextProvider,
      Provider platformProvider,
      Provider documentFileSourceProvider) {
    this.contextProvider = contextProvider;
    this.platformProvider = platformProvider;
    this.documentFileSourceProvider = documentFileSourceProvider;
  }

  @Override
  public NativeEngine get() {
    return provideNativeEngine((Context) contextProvider.get(), (AppPlatform) platformProvider.get(),
        (AppDocumentFileSource) documentFileSourceProvider.get());
  }

  /**
   * The providers are only stored; nothing is loaded or initialized until get() runs.
   */
  public static EngineModule_ProvideNativeEngineFactory create(Provider contextProvider,
      Provider platformProvider,
      Provider documentFileSourceProvider) {
    return new EngineModule_ProvideNativeEngineFactory(contextProvider, platformProvider, documentFileSourceProvider);
  }

  public static NativeEngine provideNativeEngine(Context context, AppPlatform platform,
      AppDocumentFileSource documentFileSource) {
    NativeEngine engine = EngineModule.INSTANCE.provideNativeEngine(context, platform, documentFileSource);
    Preconditions.checkNotNull(engine);
    return engine;
  }
}
