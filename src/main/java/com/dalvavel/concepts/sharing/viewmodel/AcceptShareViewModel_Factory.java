/*
 * Provides a fresh AcceptShareViewModel on every get. It builds the view model with its
 * no-argument constructor, then sets color states and the subscribe element through the members
 * injector's static setters, each value pulled from its own provider.
 */
package com.dalvavel.concepts.sharing.viewmodel;

import com.dalvavel.concepts.core.ui.SubscribeElement;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;

public final class AcceptShareViewModel_Factory implements Provider {
  private final Provider colorStatesProvider;

  private final Provider subscribeElementProvider;

  private AcceptShareViewModel_Factory(Provider colorStatesProvider,
      Provider subscribeElementProvider) {
    this.colorStatesProvider = colorStatesProvider;
    this.subscribeElementProvider = subscribeElementProvider;
  }

  @Override
  public AcceptShareViewModel get() {
    AcceptShareViewModel instance = newInstance();
    AcceptShareViewModel_MembersInjector.injectColorStates(instance, (ColorStates) colorStatesProvider.get());
    AcceptShareViewModel_MembersInjector.injectSubscribeElement(instance, (SubscribeElement) subscribeElementProvider.get());
    return instance;
  }

  public static AcceptShareViewModel_Factory create(Provider colorStatesProvider,
      Provider subscribeElementProvider) {
    return new AcceptShareViewModel_Factory(colorStatesProvider, subscribeElementProvider);
  }

  /**
   * Returns the view model with no fields injected; callers that use it directly must set color
   * states and the subscribe element themselves.
   */
  public static AcceptShareViewModel newInstance() {
    return new AcceptShareViewModel();
  }
}
