package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.precision.PrecisionMenuView;

import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Supplies the PrecisionMenuView from CanvasFragmentUIModule. Only create can build this factory.
 */
public final class CanvasFragmentUIModule_ProvidePrecisionViewFactory
    implements Provider2<PrecisionMenuView> {
  private final Provider2<Context> contextProvider;

  private CanvasFragmentUIModule_ProvidePrecisionViewFactory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PrecisionMenuView get() {
    // Nothing is kept between calls. Every get reads the context provider and asks the module
    // again.
    return providePrecisionView(contextProvider.get());
  }

  public static CanvasFragmentUIModule_ProvidePrecisionViewFactory create(
      Provider2<Context> contextProvider) {
    return new CanvasFragmentUIModule_ProvidePrecisionViewFactory(contextProvider);
  }

  public static PrecisionMenuView providePrecisionView(Context context) {
    PrecisionMenuView view = CanvasFragmentUIModule.INSTANCE.providePrecisionView(context);
    Preconditions.c(view);
    return view;
  }
}
