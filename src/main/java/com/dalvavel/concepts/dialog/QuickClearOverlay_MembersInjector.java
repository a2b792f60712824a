/*
 * Fills the one dependency field of a QuickClearOverlay, its ColorStates, from a provider held
 * since construction.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * A single provider backs the one field. The private constructor means instances come only from
 * create.
 */
public final class QuickClearOverlay_MembersInjector implements MembersInjector<QuickClearOverlay> {
  private final Provider<ColorStates> colorStatesProvider;

  private QuickClearOverlay_MembersInjector(Provider<ColorStates> colorStatesProvider) {
    this.colorStatesProvider = colorStatesProvider;
  }

  public static MembersInjector<QuickClearOverlay> create(
      Provider<ColorStates> colorStatesProvider) {
    return new QuickClearOverlay_MembersInjector(colorStatesProvider);
  }

  @Override
  public void injectMembers(QuickClearOverlay instance) {
    // get() runs on every injectMembers call, so each overlay receives whatever the provider
    // returns at that moment.
    injectColorStates(instance, colorStatesProvider.get());
  }

  /**
   * Can be called on its own to set the field directly, without building an injector.
   */
  public static void injectColorStates(QuickClearOverlay instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }
}
