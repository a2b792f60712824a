/*
 * Assembles a ControlsViewModel by handing a CanvasController, ToolControlsState, CanvasViewModel
 * and XRFeature to CanvasModule.INSTANCE. Each input comes from its own provider captured in
 * create(). get() resolves all four in order and calls the static provideControlsViewModel. The
 * CanvasController provider can be the controller factory in this package, which reads a Canvas
 * provider itself, so one get() here may run a chain from Canvas to controller to view model.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.CanvasController;
import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.toolwheel.ToolControlsState;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;
import com.dalvavel.concepts.viewmodel.ControlsViewModel;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasModule_ProvideControlsViewModelFactory
    implements Provider<ControlsViewModel> {
  private final Provider<CanvasController> canvasControllerProvider;

  private final Provider<ToolControlsState> toolControlsStateProvider;

  private final Provider<CanvasViewModel> canvasViewModelProvider;

  private final Provider<XRFeature> xrFeatureProvider;

  /**
   * Only create() reaches this constructor. The stored providers are not queried until get() is
   * called.
   */
  private CanvasModule_ProvideControlsViewModelFactory(
      Provider<CanvasController> canvasControllerProvider,
      Provider<ToolControlsState> toolControlsStateProvider,
      Provider<CanvasViewModel> canvasViewModelProvider,
      Provider<XRFeature> xrFeatureProvider) {
    this.canvasControllerProvider = canvasControllerProvider;
    this.toolControlsStateProvider = toolControlsStateProvider;
    this.canvasViewModelProvider = canvasViewModelProvider;
    this.xrFeatureProvider = xrFeatureProvider;
  }

  public static CanvasModule_ProvideControlsViewModelFactory create(
      Provider<CanvasController> canvasControllerProvider,
      Provider<ToolControlsState> toolControlsStateProvider,
      Provider<CanvasViewModel> canvasViewModelProvider,
      Provider<XRFeature> xrFeatureProvider) {
    return new CanvasModule_ProvideControlsViewModelFactory(canvasControllerProvider, toolControlsStateProvider, canvasViewModelProvider, xrFeatureProvider);
  }

  /**
   * Lets callers supply the four collaborators directly. The module's result is null-checked and
   * returned as is.
   */
  public static ControlsViewModel provideControlsViewModel(CanvasController canvasController,
      ToolControlsState toolControlsState, CanvasViewModel canvasViewModel, XRFeature xrFeature) {
    ControlsViewModel controlsViewModel = CanvasModule.INSTANCE.provideControlsViewModel(canvasController, toolControlsState, canvasViewModel, xrFeature);
    Preconditions.checkNotNull(controlsViewModel);
    return controlsViewModel;
  }

  @Override
  public ControlsViewModel get() {
    // All four providers are queried on each call in parameter order. If any of them throws, the
    // module method is never reached.
    return provideControlsViewModel(canvasControllerProvider.get(), toolControlsStateProvider.get(), canvasViewModelProvider.get(), xrFeatureProvider.get());
  }
}
