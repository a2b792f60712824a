/*
 * Dagger members injector that fills three fields of an InAppBrowserOverlay: colorStates,
 * conceptsLinks and connectivity. create() stores one provider for each. Each injectMembers call
 * asks every provider for a value through get() and writes it with the matching static setter.
 * Those setters can also be called on their own.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InAppBrowserOverlay_MembersInjector implements MembersInjector {
  /**
   * Raw Provider types, so each value is cast when used; a provider that returns the wrong type
   * fails with a ClassCastException during injection.
   */
  private final Provider colorStatesProvider;
  private final Provider conceptsLinksProvider;
  private final Provider connectivityProvider;

  /**
   * Bridge for the raw MembersInjector interface: it casts and delegates to the typed overload, so
   * any other object type throws a ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((InAppBrowserOverlay) instance);
  }

  /**
   * Private, so instances come only through create().
   */
  private InAppBrowserOverlay_MembersInjector(Provider colorStatesProvider,
      Provider conceptsLinksProvider, Provider connectivityProvider) {
    this.colorStatesProvider = colorStatesProvider;
    this.conceptsLinksProvider = conceptsLinksProvider;
    this.connectivityProvider = connectivityProvider;
  }

  public static MembersInjector create(
      Provider colorStatesProvider,
      Provider conceptsLinksProvider,
      Provider connectivityProvider) {
    return new InAppBrowserOverlay_MembersInjector(colorStatesProvider, conceptsLinksProvider, connectivityProvider);
  }

  /**
   * Calls get() once per provider on each injection, in this fixed order; whether instances are
   * shared across overlays depends on how each provider is scoped.
   */
  public void injectMembers(InAppBrowserOverlay instance) {
    injectColorStates(instance, (ColorStates) colorStatesProvider.get());
    injectConceptsLinks(instance, (ConceptsLinks) conceptsLinksProvider.get());
    injectConnectivity(instance, (Connectivity) connectivityProvider.get());
  }

  public static void injectColorStates(InAppBrowserOverlay instance, ColorStates colorStates) {
    // Writes the field directly, so the field must stay accessible from this package.
    instance.colorStates = colorStates;
  }

  public static void injectConceptsLinks(InAppBrowserOverlay instance,
      ConceptsLinks conceptsLinks) {
    instance.conceptsLinks = conceptsLinks;
  }

  public static void injectConnectivity(InAppBrowserOverlay instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }
}
