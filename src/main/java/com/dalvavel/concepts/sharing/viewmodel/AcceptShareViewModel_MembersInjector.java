/*
 * Injects color states and the subscribe element into an existing AcceptShareViewModel.
 * injectMembers reads both providers on each call and assigns the fields in that order.
 * AcceptShareViewModel_Factory uses the static setters after constructing the view model, so both
 * paths fill the same two fields.
 */
package com.dalvavel.concepts.sharing.viewmodel;

import com.dalvavel.concepts.core.ui.SubscribeElement;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class AcceptShareViewModel_MembersInjector implements MembersInjector {
  private final Provider colorStatesProvider;

  private final Provider subscribeElementProvider;

  private AcceptShareViewModel_MembersInjector(Provider colorStatesProvider,
      Provider subscribeElementProvider) {
    this.colorStatesProvider = colorStatesProvider;
    this.subscribeElementProvider = subscribeElementProvider;
  }

  public static MembersInjector create(
      Provider colorStatesProvider, Provider subscribeElementProvider) {
    return new AcceptShareViewModel_MembersInjector(colorStatesProvider, subscribeElementProvider);
  }

  public void injectMembers(Object instance) {
    // The Object overload casts first, so passing any other type throws ClassCastException before
    // either provider is read.
    injectMembers((AcceptShareViewModel) instance);
  }

  public void injectMembers(AcceptShareViewModel instance) {
    injectColorStates(instance, (ColorStates) colorStatesProvider.get());
    injectSubscribeElement(instance, (SubscribeElement) subscribeElementProvider.get());
  }

  /**
   * Only the field is written; nothing here checks for null.
   */
  public static void injectColorStates(AcceptShareViewModel instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectSubscribeElement(AcceptShareViewModel instance,
      SubscribeElement subscribeElement) {
    instance.subscribeElement = subscribeElement;
  }
}
