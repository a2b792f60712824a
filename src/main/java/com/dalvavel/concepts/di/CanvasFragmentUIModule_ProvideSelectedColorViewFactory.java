/*
 * Yields a SelectedColorView from CanvasFragmentUIModule for a Context taken from the injected
 * provider, re-running the module method on every get() since this class keeps no instance of its
 * own.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.toolwheel.view.SelectedColorView;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class CanvasFragmentUIModule_ProvideSelectedColorViewFactory
    implements Provider<SelectedColorView> {
  private final Provider<Context> contextProvider;

  private CanvasFragmentUIModule_ProvideSelectedColorViewFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectedColorView get() {
    return provideSelectedColorView(contextProvider.get());
  }

  public static CanvasFragmentUIModule_ProvideSelectedColorViewFactory create(
      Provider<Context> contextProvider) {
    return new CanvasFragmentUIModule_ProvideSelectedColorViewFactory(contextProvider);
  }

  /**
   * A null result from the module throws at the check instead of being returned; a non-null view
   * passes through unchanged.
   */
  public static SelectedColorView provideSelectedColorView(Context context) {
    SelectedColorView view = CanvasFragmentUIModule.INSTANCE.provideSelectedColorView(context);
    Preconditions.checkNotNull(view);
    return view;
  }
}
