package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.gallery.effects.BlurBackground;

import unnamed.ProviderChecks;
import unnamed.Provider2;

/**
 * Provides a BlurBackground built by AppModule.INSTANCE from the supplied Context. The module is
 * called on every get().
 */
public final class AppModule_ProvideBlurBackgroundFactory implements Provider2 {
  private final Provider2 contextProvider;

  private AppModule_ProvideBlurBackgroundFactory(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BlurBackground get() {
    return provideBlurBackground((Context) contextProvider.get());
  }

  public static AppModule_ProvideBlurBackgroundFactory create(Provider2 contextProvider) {
    return new AppModule_ProvideBlurBackgroundFactory(contextProvider);
  }

  /**
   * The result passes through ProviderChecks.checkNotNull, and the same instance is returned.
   */
  public static BlurBackground provideBlurBackground(Context context) {
    BlurBackground background = AppModule.INSTANCE.provideBlurBackground(context);
    ProviderChecks.checkNotNull(background);
    return background;
  }
}
