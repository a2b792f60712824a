/*
 * Supplies ToolWheelBrushPresetsView instances by taking a Context and an OptionsPositioning from
 * two providers and passing both to CanvasFragmentUIModule.INSTANCE. Only create() builds the
 * factory, and it stores the providers. Each get() queries them again and calls the static provide
 * method, which callers can also use directly with values they already hold.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolWheelBrushPresetsView;
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasFragmentUIModule_ProvideToolWheelBrushPresetsViewFactory
    implements Provider<ToolWheelBrushPresetsView> {
  private final Provider<Context> contextProvider;

  private final Provider<OptionsPositioning> optionsPositioningProvider;

  /**
   * Private, so create() is the only way in. The providers are kept unresolved, so nothing is
   * looked up until get() runs.
   */
  private CanvasFragmentUIModule_ProvideToolWheelBrushPresetsViewFactory(
      Provider<Context> contextProvider,
      Provider<OptionsPositioning> optionsPositioningProvider) {
    this.contextProvider = contextProvider;
    this.optionsPositioningProvider = optionsPositioningProvider;
  }

  public static CanvasFragmentUIModule_ProvideToolWheelBrushPresetsViewFactory create(
      Provider<Context> contextProvider,
      Provider<OptionsPositioning> optionsPositioningProvider) {
    return new CanvasFragmentUIModule_ProvideToolWheelBrushPresetsViewFactory(contextProvider, optionsPositioningProvider);
  }

  public static ToolWheelBrushPresetsView provideToolWheelBrushPresetsView(Context context,
      OptionsPositioning optionsPositioning) {
    ToolWheelBrushPresetsView view = CanvasFragmentUIModule.INSTANCE.provideToolWheelBrushPresetsView(context, optionsPositioning);
    // The return value of checkNotNull is ignored, so the exact reference the module produced is
    // what gets returned.
    Preconditions.checkNotNull(view);
    return view;
  }

  @Override
  public ToolWheelBrushPresetsView get() {
    // Java evaluates arguments left to right, so the context provider is always queried before the
    // positioning provider. No result is cached between calls.
    return provideToolWheelBrushPresetsView(contextProvider.get(), optionsPositioningProvider.get());
  }
}
