/*
 * Sets the ColorStates field of an ExportPaperView from a single provider held since create. Every
 * injectMembers call fetches a new value with get() and stores it through the static
 * injectColorStates. The Object overload casts first, so other types throw ClassCastException.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class ExportPaperView_MembersInjector implements MembersInjector {
  private final Provider colorStatesProvider;

  private ExportPaperView_MembersInjector(Provider colorStatesProvider) {
    this.colorStatesProvider = colorStatesProvider;
  }

  public static MembersInjector create(Provider colorStatesProvider) {
    return new ExportPaperView_MembersInjector(colorStatesProvider);
  }

  public static void injectColorStates(ExportPaperView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public void injectMembers(Object instance) {
    injectMembers((ExportPaperView) instance);
  }

  public void injectMembers(ExportPaperView instance) {
    injectColorStates(instance, (ColorStates) colorStatesProvider.get());
  }
}
