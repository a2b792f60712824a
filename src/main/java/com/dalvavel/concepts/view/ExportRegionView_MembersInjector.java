/*
 * Sets the ColorStates field of an ExportRegionView. The provider passed to create is asked for a
 * value on every injectMembers call, and that value is written through injectColorStates. The
 * static method can also set the field alone, and the Object overload rejects other types with
 * ClassCastException.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class ExportRegionView_MembersInjector implements MembersInjector {
  private final Provider colorStatesProvider;

  private ExportRegionView_MembersInjector(Provider colorStatesProvider) {
    this.colorStatesProvider = colorStatesProvider;
  }

  public static MembersInjector create(Provider colorStatesProvider) {
    return new ExportRegionView_MembersInjector(colorStatesProvider);
  }

  public static void injectColorStates(ExportRegionView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public void injectMembers(Object instance) {
    injectMembers((ExportRegionView) instance);
  }

  public void injectMembers(ExportRegionView instance) {
    injectColorStates(instance, (ColorStates) colorStatesProvider.get());
  }
}
