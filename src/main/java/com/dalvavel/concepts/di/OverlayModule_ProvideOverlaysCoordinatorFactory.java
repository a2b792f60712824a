/*
 * Supplies an OverlaysCoordinator that a held OverlayModule assembles from an OverlayLogic, a
 * HeaderBar and an AppOverlayView. Each get() resolves the three providers and passes them, with
 * the module, to the static provideOverlaysCoordinator. That method throws NullPointerException on
 * a null result and keeps nothing between calls.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.dialog.AppOverlayView;
import com.dalvavel.concepts.dialog.OverlayLogic;
import com.dalvavel.concepts.dialog.OverlaysCoordinator;
import com.dalvavel.concepts.view.HeaderBar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverlayModule_ProvideOverlaysCoordinatorFactory implements Factory<OverlaysCoordinator> {
  /**
   * Fixed at construction, so every coordinator from this factory is built through this one module
   * object.
   */
  private final OverlayModule module;

  private final Provider<OverlayLogic> overlayLogicProvider;

  private final Provider<HeaderBar> headerBarProvider;

  private final Provider<AppOverlayView> appOverlayViewProvider;

  public OverlayModule_ProvideOverlaysCoordinatorFactory(OverlayModule module,
      Provider<OverlayLogic> overlayLogicProvider, Provider<HeaderBar> headerBarProvider,
      Provider<AppOverlayView> appOverlayViewProvider) {
    this.module = module;
    this.overlayLogicProvider = overlayLogicProvider;
    this.headerBarProvider = headerBarProvider;
    this.appOverlayViewProvider = appOverlayViewProvider;
  }

  @Override
  public OverlaysCoordinator get() {
    // Java evaluates these left to right, so OverlayLogic is obtained before HeaderBar and
    // AppOverlayView. If an earlier provider throws, the later ones are not called.
    return provideOverlaysCoordinator(module, overlayLogicProvider.get(), headerBarProvider.get(), appOverlayViewProvider.get());
  }

  public static OverlayModule_ProvideOverlaysCoordinatorFactory create(OverlayModule module,
      Provider<OverlayLogic> overlayLogicProvider, Provider<HeaderBar> headerBarProvider,
      Provider<AppOverlayView> appOverlayViewProvider) {
    return new OverlayModule_ProvideOverlaysCoordinatorFactory(module, overlayLogicProvider, headerBarProvider, appOverlayViewProvider);
  }

  public static OverlaysCoordinator provideOverlaysCoordinator(OverlayModule instance,
      OverlayLogic overlayLogic, HeaderBar headerBar, AppOverlayView appOverlayView) {
    return Preconditions.checkNotNull(instance.provideOverlaysCoordinator(overlayLogic, headerBar, appOverlayView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
