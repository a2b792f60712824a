/*
 * Creates a BlurBackground from a Context through AppModule.INSTANCE, asking the context provider
 * on every get() and passing the result to the static provideBlurBackground.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.gallery.effects.BlurBackground;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideBlurBackgroundFactory implements Provider {
  private final Provider contextProvider;

  private AppModule_ProvideBlurBackgroundFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BlurBackground get() {
    return provideBlurBackground((Context) contextProvider.get());
  }

  /**
   * Each create call builds a new factory around the given provider. Nothing is cached here.
   */
  public static AppModule_ProvideBlurBackgroundFactory create(Provider contextProvider) {
    return new AppModule_ProvideBlurBackgroundFactory(contextProvider);
  }

  public static BlurBackground provideBlurBackground(Context context) {
    BlurBackground background = AppModule.INSTANCE.provideBlurBackground(context);
    // NullPointerException is thrown on a null result.
    Preconditions.checkNotNull(background);
    return background;
  }
}
