/*
 * Assembles a ToolWheelAnimation from a ToolWheelView and a SelectedColorView rather than from a
 * Context, so it depends on two view providers. get() resolves both views and forwards them to
 * CanvasFragmentUIModule, whose result must be non-null. Nothing is cached, so each get() asks
 * both providers and the module again.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.controls.view.ToolWheelAnimation;
import com.dalvavel.concepts.toolwheel.view.SelectedColorView;
import com.dalvavel.concepts.toolwheel.view.ToolWheelView;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class CanvasFragmentUIModule_ProvideToolWheelAnimationFactory
    implements Provider<ToolWheelAnimation> {
  private final Provider<ToolWheelView> toolWheelViewProvider;

  private final Provider<SelectedColorView> selectedColorViewProvider;

  private CanvasFragmentUIModule_ProvideToolWheelAnimationFactory(
      Provider<ToolWheelView> toolWheelViewProvider,
      Provider<SelectedColorView> selectedColorViewProvider) {
    this.toolWheelViewProvider = toolWheelViewProvider;
    this.selectedColorViewProvider = selectedColorViewProvider;
  }

  @Override
  public ToolWheelAnimation get() {
    // The wheel view is fetched before the color view, by left-to-right argument evaluation, so
    // any side effects of those providers occur in that order.
    return provideToolWheelAnimation(toolWheelViewProvider.get(), selectedColorViewProvider.get());
  }

  public static CanvasFragmentUIModule_ProvideToolWheelAnimationFactory create(
      Provider<ToolWheelView> toolWheelViewProvider,
      Provider<SelectedColorView> selectedColorViewProvider) {
    return new CanvasFragmentUIModule_ProvideToolWheelAnimationFactory(
        toolWheelViewProvider, selectedColorViewProvider);
  }

  public static ToolWheelAnimation provideToolWheelAnimation(
      ToolWheelView toolWheelView, SelectedColorView selectedColorView) {
    ToolWheelAnimation animation =
        CanvasFragmentUIModule.INSTANCE.provideToolWheelAnimation(toolWheelView, selectedColorView);
    Preconditions.checkNotNull(animation);
    return animation;
  }
}
