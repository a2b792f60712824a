/*
 * Supplies an AppOverlayView that MainActivityUIModule.INSTANCE builds from a Context. get()
 * fetches the Context from its Provider and delegates to the static provideAppOverlayView, which
 * throws NullPointerException on a null result. Nothing is cached between calls.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.dialog.AppOverlayView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityUIModule_ProvideAppOverlayViewFactory implements Factory<AppOverlayView> {
  private final Provider<Context> contextProvider;

  public MainActivityUIModule_ProvideAppOverlayViewFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppOverlayView get() {
    return provideAppOverlayView(contextProvider.get());
  }

  public static MainActivityUIModule_ProvideAppOverlayViewFactory create(
      Provider<Context> contextProvider) {
    return new MainActivityUIModule_ProvideAppOverlayViewFactory(contextProvider);
  }

  /**
   * Callable directly with a Context when no Provider is at hand; the null check still applies.
   */
  public static AppOverlayView provideAppOverlayView(Context context) {
    return Preconditions.checkNotNull(MainActivityUIModule.INSTANCE.provideAppOverlayView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
