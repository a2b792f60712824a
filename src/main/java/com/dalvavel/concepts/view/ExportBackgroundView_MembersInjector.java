/*
 * Sets the ColorStates field of an ExportBackgroundView from the one provider that create stores.
 * Each injectMembers call fetches a value with get() and assigns it through injectColorStates. The
 * Object overload throws ClassCastException for any other type.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class ExportBackgroundView_MembersInjector implements MembersInjector {
  private final Provider colorStatesProvider;

  private ExportBackgroundView_MembersInjector(Provider colorStatesProvider) {
    this.colorStatesProvider = colorStatesProvider;
  }

  public static MembersInjector create(Provider colorStatesProvider) {
    return new ExportBackgroundView_MembersInjector(colorStatesProvider);
  }

  public static void injectColorStates(ExportBackgroundView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public void injectMembers(Object instance) {
    injectMembers((ExportBackgroundView) instance);
  }

  public void injectMembers(ExportBackgroundView instance) {
    injectColorStates(instance, (ColorStates) colorStatesProvider.get());
  }
}
