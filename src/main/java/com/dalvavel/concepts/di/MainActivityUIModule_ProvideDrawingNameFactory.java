/*
 * Supplies the drawing-name StateFlow by taking the HeaderBar from its single provider and passing
 * it to MainActivityUIModule.INSTANCE.provideDrawingName, which returns the flow for that bar.
 * create() builds the factory and get() resolves it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.view.HeaderBar;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.flow.StateFlow;

public final class MainActivityUIModule_ProvideDrawingNameFactory implements Provider {
  private final Provider headerBarProvider;

  private MainActivityUIModule_ProvideDrawingNameFactory(Provider headerBarProvider) {
    this.headerBarProvider = headerBarProvider;
  }

  @Override
  public StateFlow get() {
    // The HeaderBar provider is resolved again on every call.
    return MainActivityUIModule_ProvideDrawingNameFactory.provideDrawingName((HeaderBar) headerBarProvider.get());
  }

  public static MainActivityUIModule_ProvideDrawingNameFactory create(Provider headerBarProvider) {
    return new MainActivityUIModule_ProvideDrawingNameFactory(headerBarProvider);
  }

  public static StateFlow provideDrawingName(HeaderBar headerBar) {
    StateFlow drawingName = MainActivityUIModule.INSTANCE.provideDrawingName(headerBar);
    // A null flow throws here before it can reach consumers.
    Preconditions.checkNotNull(drawingName);
    return drawingName;
  }
}
