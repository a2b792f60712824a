/*
 * Injects a ColorStates into SettingsOptionView's colorStates field: create wraps a provider, and
 * the untyped injectMembers casts and delegates to the typed one, which fetches a value and
 * assigns it through injectColorStates. Passing any other type fails with ClassCastException.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.view.extensions.ColorStates;

import unnamed.DependencyProvider;
import unnamed.InstanceInjector;

public final class SettingsOptionView_MembersInjector implements InstanceInjector {
  private final DependencyProvider colorStatesProvider;

  private SettingsOptionView_MembersInjector(DependencyProvider colorStatesProvider) {
    this.colorStatesProvider = colorStatesProvider;
  }

  public static InstanceInjector create(DependencyProvider colorStatesProvider) {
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
