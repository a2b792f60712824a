/*
 * Fills the viewModel and colors fields of a ReverseTrialEndView from two DependencyProvider
 * instances held since create. injectMembers asks both providers for values on each call, casts
 * them to ReverseTrialEndViewModel and ColorStates, and assigns them through static setters that
 * other code can also call.
 */
package com.dalvavel.concepts.reversetrial;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReverseTrialEndView_MembersInjector implements MembersInjector {
  private final Provider viewModelProvider;

  private final Provider colorsProvider;

  private ReverseTrialEndView_MembersInjector(Provider viewModelProvider,
      Provider colorsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector create(Provider viewModelProvider,
      Provider colorsProvider) {
    return new ReverseTrialEndView_MembersInjector(viewModelProvider, colorsProvider);
  }

  public static void injectColors(ReverseTrialEndView instance, ColorStates colors) {
    instance.colors = colors;
  }

  public static void injectViewModel(ReverseTrialEndView instance,
      ReverseTrialEndViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ReverseTrialEndView) instance);
  }

  // viewModel is set before colors; if the colors provider throws, viewModel has already been
  // assigned.
  public void injectMembers(ReverseTrialEndView instance) {
    injectViewModel(instance, (ReverseTrialEndViewModel) this.viewModelProvider.get());
    injectColors(instance, (ColorStates) this.colorsProvider.get());
  }
}
