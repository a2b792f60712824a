package com.dalvavel.concepts.di;

import com.dalvavel.concepts.view.HeaderBar;

import unnamed.Preconditions;
import unnamed.Provider2;
import unnamed.ReadOnlyStateFlow;

/**
 * Exposes the drawing-name state flow that MainActivityUIModule derives from the header bar. The
 * header bar provider is resolved on every get().
 */
public final class MainActivityUIModule_ProvideDrawingNameFactory implements Provider2 {
  private final Provider2 headerBarProvider;

  private MainActivityUIModule_ProvideDrawingNameFactory(Provider2 headerBarProvider) {
    this.headerBarProvider = headerBarProvider;
  }

  @Override
  public ReadOnlyStateFlow get() {
    return MainActivityUIModule_ProvideDrawingNameFactory.provideDrawingName((HeaderBar) headerBarProvider.get());
  }

  public static MainActivityUIModule_ProvideDrawingNameFactory create(Provider2 headerBarProvider) {
    return new MainActivityUIModule_ProvideDrawingNameFactory(headerBarProvider);
  }

  /**
   * A null flow from the module is rejected by checkNotNull rather than returned.
   */
  public static ReadOnlyStateFlow provideDrawingName(HeaderBar headerBar) {
    ReadOnlyStateFlow drawingName = MainActivityUIModule.INSTANCE.provideDrawingName(headerBar);
    Preconditions.checkNotNull(drawingName);
    return drawingName;
  }
}
