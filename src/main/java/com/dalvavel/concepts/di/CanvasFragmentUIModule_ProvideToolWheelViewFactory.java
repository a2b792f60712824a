/*
 * Builds a ToolWheelView from a Context, ToolIcons, a ToolWheelBrushPresetsView and a
 * SelectedColorView by passing them to CanvasFragmentUIModule.INSTANCE. create() captures one
 * provider per input. get() resolves all four and forwards them to the static
 * provideToolWheelView, which null-checks the module's result before returning it. If the presets
 * view provider is the brush presets factory in this package, each get() here also runs that
 * factory's get().
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolWheelBrushPresetsView;
import com.dalvavel.concepts.toolwheel.view.SelectedColorView;
import com.dalvavel.concepts.toolwheel.view.ToolWheelView;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasFragmentUIModule_ProvideToolWheelViewFactory
    implements Provider<ToolWheelView> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolIcons> iconsProvider;

  private final Provider<ToolWheelBrushPresetsView> toolWheelBrushPresetsViewProvider;

  private final Provider<SelectedColorView> selectedColorViewProvider;

  /**
   * The four providers are stored in the same order as the module method's parameters. Only
   * create() calls this constructor.
   */
  private CanvasFragmentUIModule_ProvideToolWheelViewFactory(
      Provider<Context> contextProvider,
      Provider<ToolIcons> iconsProvider,
      Provider<ToolWheelBrushPresetsView> toolWheelBrushPresetsViewProvider,
      Provider<SelectedColorView> selectedColorViewProvider) {
    this.contextProvider = contextProvider;
    this.iconsProvider = iconsProvider;
    this.toolWheelBrushPresetsViewProvider = toolWheelBrushPresetsViewProvider;
    this.selectedColorViewProvider = selectedColorViewProvider;
  }

  public static CanvasFragmentUIModule_ProvideToolWheelViewFactory create(
      Provider<Context> contextProvider, Provider<ToolIcons> iconsProvider,
      Provider<ToolWheelBrushPresetsView> toolWheelBrushPresetsViewProvider,
      Provider<SelectedColorView> selectedColorViewProvider) {
    return new CanvasFragmentUIModule_ProvideToolWheelViewFactory(contextProvider, iconsProvider, toolWheelBrushPresetsViewProvider, selectedColorViewProvider);
  }

  /**
   * Parameters map one to one onto CanvasFragmentUIModule.provideToolWheelView, so a caller that
   * already holds the four values can skip the providers.
   */
  public static ToolWheelView provideToolWheelView(Context context, ToolIcons icons,
      ToolWheelBrushPresetsView toolWheelBrushPresetsView, SelectedColorView selectedColorView) {
    ToolWheelView toolWheelView = CanvasFragmentUIModule.INSTANCE.provideToolWheelView(context, icons, toolWheelBrushPresetsView, selectedColorView);
    Preconditions.checkNotNull(toolWheelView);
    return toolWheelView;
  }

  @Override
  public ToolWheelView get() {
    // Providers are queried left to right on every call: context, icons, presets view, then
    // selected color view. None of the results are kept.
    return provideToolWheelView(contextProvider.get(), iconsProvider.get(), toolWheelBrushPresetsViewProvider.get(), selectedColorViewProvider.get());
  }
}
