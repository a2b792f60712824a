/*
 * Injects a ColorStates into SettingsOptionView's colorStates field: create wraps a provider, and
 * the untyped injectMembers casts and delegates to the typed one, which fetches a value and
 * assigns it through injectColorStates. Passing any other type fails with ClassCastException.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class SettingsOptionView_MembersInjector implements MembersInjector {
  private final Provider colorStatesProvider;

  private SettingsOptionView_MembersInjector(Provider colorStatesProvider) {
    this.colorStatesProvider = colorStatesProvider;
  }

  public static MembersInjector create(Provider colorStatesProvider) {
    return new SettingsOptionView_MembersInjector(colorStatesProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((SettingsOptionView) instance);
  }

  public void injectMembers(SettingsOptionView instance) {
    // The provider is queried on every injection, so whether views share one ColorStates depends
    // on the provider.
    injectColorStates(instance, (ColorStates) colorStatesProvider.get());
  }

  public static void injectColorStates(SettingsOptionView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }
}
