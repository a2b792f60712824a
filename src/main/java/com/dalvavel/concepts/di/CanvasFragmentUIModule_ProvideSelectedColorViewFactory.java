package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.toolwheel.view.SelectedColorView;

import unnamed.Preconditions;
import unnamed.Provider2;

/**
 * Supplies the SelectedColorView from CanvasFragmentUIModule. The tool wheel view and its
 * animation factories both ask for this type.
 */
public final class CanvasFragmentUIModule_ProvideSelectedColorViewFactory
    implements Provider2<SelectedColorView> {
  private final Provider2<Context> contextProvider;

  private CanvasFragmentUIModule_ProvideSelectedColorViewFactory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectedColorView get() {
    // Each call reads the context provider and calls the module again. This class keeps no
    // instance.
    return provideSelectedColorView(contextProvider.get());
  }

  public static CanvasFragmentUIModule_ProvideSelectedColorViewFactory create(
      Provider2<Context> contextProvider) {
    return new CanvasFragmentUIModule_ProvideSelectedColorViewFactory(contextProvider);
  }

  public static SelectedColorView provideSelectedColorView(Context context) {
    SelectedColorView view = CanvasFragmentUIModule.INSTANCE.provideSelectedColorView(context);
    Preconditions.c(view);
    return view;
  }
}
