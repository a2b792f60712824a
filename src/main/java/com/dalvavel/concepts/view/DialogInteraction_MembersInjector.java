/*
 * Sets the color-state helper and canvas view model on a DialogInteraction. create stores the two
 * providers, and each injectMembers call fetches fresh values from them, color states first. It
 * hands those values to the static inject methods, which assign the fields directly. Passing
 * anything but a DialogInteraction to the Object overload fails its cast.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class DialogInteraction_MembersInjector implements MembersInjector {
  private final Provider colorStatesProvider;

  private final Provider viewModelProvider;

  private DialogInteraction_MembersInjector(Provider colorStatesProvider,
      Provider viewModelProvider) {
    this.colorStatesProvider = colorStatesProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(Provider colorStatesProvider,
      Provider viewModelProvider) {
    return new DialogInteraction_MembersInjector(colorStatesProvider, viewModelProvider);
  }

  public static void injectColorStates(DialogInteraction instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectViewModel(DialogInteraction instance, CanvasViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((DialogInteraction) instance);
  }

  public void injectMembers(DialogInteraction instance) {
    injectColorStates(instance, (ColorStates) colorStatesProvider.get());
    injectViewModel(instance, (CanvasViewModel) viewModelProvider.get());
  }
}
