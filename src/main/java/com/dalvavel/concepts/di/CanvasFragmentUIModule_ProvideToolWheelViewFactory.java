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

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class CanvasFragmentUIModule_ProvideToolWheelViewFactory
    implements DependencyProvider<ToolWheelView> {
  private final DependencyProvider<Context> contextProvider;

  private final DependencyProvider<ToolIcons> iconsProvider;

  private final DependencyProvider<ToolWheelBrushPresetsView> toolWheelBrushPresetsViewProvider;

  private final DependencyProvider<SelectedColorView> selectedColorViewProvider;

  /**
   * The four providers are stored in the same order as the module method's parameters. Only
   * create() calls this constructor.
   */
  private CanvasFragmentUIModule_ProvideToolWheelViewFactory(
      DependencyProvider<Context> contextProvider,
      DependencyProvider<ToolIcons> iconsProvider,
      DependencyProvider<ToolWheelBrushPresetsView> toolWheelBrushPresetsViewProvider,
      DependencyProvider<SelectedColorView> selectedColorViewProvider) {
    this.contextProvider = contextProvider;
    this.iconsProvider = iconsProvider;
    this.toolWheelBrushPresetsViewProvider = toolWheelBrushPresetsViewProvider;
    this.selectedColorViewProvider = selectedColorViewProvider;
  }

  public static CanvasFragmentUIModule_ProvideToolWheelViewFactory create(
      DependencyProvider<Context> contextProvider, DependencyProvider<ToolIcons> iconsProvider,
      DependencyProvider<ToolWheelBrushPresetsView> toolWheelBrushPresetsViewProvider,
      DependencyProvider<SelectedColorView> selectedColorViewProvider) {
    return new CanvasFragmentUIModule_ProvideToolWheelViewFactory(contextProvider, iconsProvider, toolWheelBrushPresetsViewProvider, selectedColorViewProvider);
  }

  /**
   * Parameters map one to one onto CanvasFragmentUIModule.provideToolWheelView, so a caller that
   * already holds the four values can skip the providers.
   */
  public static ToolWheelView provideToolWheelView(Context context, ToolIcons icons,
      ToolWheelBrushPresetsView toolWheelBrushPresetsView, SelectedColorView selectedColorView) {
    ToolWheelView toolWheelView = CanvasFragmentUIModule.INSTANCE.provideToolWheelView(context, icons, toolWheelBrushPresetsView, selectedColorView);
    NullChecks.checkNotNull(toolWheelView);
    return toolWheelView;
  }

  @Override
  public ToolWheelView get() {
    // Providers are queried left to right on every call: context, icons, presets view, then
    // selected color view. None of the results are kept.
    return provideToolWheelView(contextProvider.get(), iconsProvider.get(), toolWheelBrushPresetsViewProvider.get(), selectedColorViewProvider.get());
  }
}
