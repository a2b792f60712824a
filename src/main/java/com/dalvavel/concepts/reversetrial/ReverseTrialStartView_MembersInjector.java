/*
 * Fills the viewModel and colors fields of a ReverseTrialStartView from two DependencyProvider
 * instances supplied to create. Each injectMembers call asks both providers again, casts the
 * results to ReverseTrialStartViewModel and ColorStates, and assigns them through the public
 * static setters, which can also be used on their own.
 */
package com.dalvavel.concepts.reversetrial;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReverseTrialStartView_MembersInjector implements MembersInjector {
  private final Provider viewModelProvider;

  private final Provider colorsProvider;

  private ReverseTrialStartView_MembersInjector(Provider viewModelProvider,
      Provider colorsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.colorsProvider = colorsProvider;
  }

  public static MembersInjector create(Provider viewModelProvider,
      Provider colorsProvider) {
    return new ReverseTrialStartView_MembersInjector(viewModelProvider, colorsProvider);
  }

  public static void injectColors(ReverseTrialStartView instance, ColorStates colors) {
    instance.colors = colors;
  }

  public static void injectViewModel(ReverseTrialStartView instance,
      ReverseTrialStartViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public void injectMembers(Object instance) {
    injectMembers((ReverseTrialStartView) instance);
  }

  // viewModel is assigned first; a failure in the colors provider leaves viewModel set and colors
  // unchanged.
  public void injectMembers(ReverseTrialStartView instance) {
    injectViewModel(instance, (ReverseTrialStartViewModel) this.viewModelProvider.get());
    injectColors(instance, (ColorStates) this.colorsProvider.get());
  }
}
