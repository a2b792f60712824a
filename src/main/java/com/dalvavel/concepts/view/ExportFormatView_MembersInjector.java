/*
 * Sets the ColorStates field of an ExportFormatView. create keeps one provider, and injectMembers
 * calls its get() each time and assigns the result through injectColorStates. ExportFormatView's
 * color getter throws until this has run. Any object that is not an ExportFormatView fails the
 * cast in the Object overload.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class ExportFormatView_MembersInjector implements MembersInjector {
  private final Provider colorStatesProvider;

  private ExportFormatView_MembersInjector(Provider colorStatesProvider) {
    this.colorStatesProvider = colorStatesProvider;
  }

  public static MembersInjector create(Provider colorStatesProvider) {
    return new ExportFormatView_MembersInjector(colorStatesProvider);
  }

  public static void injectColorStates(ExportFormatView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public void injectMembers(Object instance) {
    injectMembers((ExportFormatView) instance);
  }

  public void injectMembers(ExportFormatView instance) {
    injectColorStates(instance, (ColorStates) colorStatesProvider.get());
  }
}
