/*
 * Sets the color states and view model on an AcceptShareOverlayView from two providers.
 * injectMembers pulls a value from each provider on every call, so repeated injection may hand the
 * view new objects. It assigns color states before the view model.
 */
package com.dalvavel.concepts.sharing.view;

import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class AcceptShareOverlayView_MembersInjector implements MembersInjector {
  private final Provider colorStatesProvider;

  private final Provider viewModelProvider;

  private AcceptShareOverlayView_MembersInjector(Provider colorStatesProvider,
      Provider viewModelProvider) {
    this.colorStatesProvider = colorStatesProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      Provider colorStatesProvider, Provider viewModelProvider) {
    return new AcceptShareOverlayView_MembersInjector(colorStatesProvider, viewModelProvider);
  }

  public void injectMembers(Object instance) {
    // Any instance that isn't an AcceptShareOverlayView fails this cast with a ClassCastException.
    injectMembers((AcceptShareOverlayView) instance);
  }

  public void injectMembers(AcceptShareOverlayView instance) {
    injectColorStates(instance, (ColorStates) colorStatesProvider.get());
    injectViewModel(instance, (AcceptShareViewModel) viewModelProvider.get());
  }

  /**
   * The static setters write the view's fields directly, so code holding a value but no provider
   * can inject it too.
   */
  public static void injectColorStates(AcceptShareOverlayView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectViewModel(AcceptShareOverlayView instance,
      AcceptShareViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
