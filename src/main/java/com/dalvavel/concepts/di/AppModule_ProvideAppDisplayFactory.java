/*
 * Turns the injected Context into an AppDisplay through AppModule.INSTANCE, asking the context
 * provider again on every get().
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.AppDisplay;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideAppDisplayFactory implements Provider {
  private final Provider contextProvider;

  private AppModule_ProvideAppDisplayFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDisplay get() {
    // The provider's value is cast to Context, so any other type throws ClassCastException.
    return provideAppDisplay((Context) contextProvider.get());
  }

  public static AppModule_ProvideAppDisplayFactory create(Provider contextProvider) {
    return new AppModule_ProvideAppDisplayFactory(contextProvider);
  }

  public static AppDisplay provideAppDisplay(Context context) {
    AppDisplay display = AppModule.INSTANCE.provideAppDisplay(context);
    // Rejects a null AppDisplay with NullPointerException, so injection sites never receive null.
    Preconditions.checkNotNull(display);
    return display;
  }
}
