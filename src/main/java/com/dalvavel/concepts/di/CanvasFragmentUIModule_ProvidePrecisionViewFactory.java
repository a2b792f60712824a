/*
 * Produces a PrecisionMenuView: get() asks the stored Context provider for a Context and hands it
 * to providePrecisionView, which obtains the view from CanvasFragmentUIModule and rejects null.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.precision.PrecisionMenuView;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class CanvasFragmentUIModule_ProvidePrecisionViewFactory
    implements Provider<PrecisionMenuView> {
  private final Provider<Context> contextProvider;

  private CanvasFragmentUIModule_ProvidePrecisionViewFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrecisionMenuView get() {
    return providePrecisionView(contextProvider.get());
  }

  public static CanvasFragmentUIModule_ProvidePrecisionViewFactory create(
      Provider<Context> contextProvider) {
    return new CanvasFragmentUIModule_ProvidePrecisionViewFactory(contextProvider);
  }

  /**
   * Static so callers already holding a Context can skip the provider; a null view throws here, so
   * callers never receive null.
   */
  public static PrecisionMenuView providePrecisionView(Context context) {
    PrecisionMenuView view = CanvasFragmentUIModule.INSTANCE.providePrecisionView(context);
    Preconditions.checkNotNull(view);
    return view;
  }
}
