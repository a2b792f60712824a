/*
 * Supplies a ConceptsLinks built from a single String. get() takes the String from urlProvider,
 * and the static method passes it to AppModule.INSTANCE.providesConceptsLinks and then to
 * NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.support.ConceptsLinks;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesConceptsLinksFactory implements Provider {
  private final Provider urlProvider;

  private AppModule_ProvidesConceptsLinksFactory(Provider urlProvider) {
    this.urlProvider = urlProvider;
  }

  public static AppModule_ProvidesConceptsLinksFactory create(Provider urlProvider) {
    return new AppModule_ProvidesConceptsLinksFactory(urlProvider);
  }

  public static ConceptsLinks providesConceptsLinks(String url) {
    ConceptsLinks conceptsLinks = AppModule.INSTANCE.providesConceptsLinks(url);
    Preconditions.checkNotNull(conceptsLinks);
    return conceptsLinks;
  }

  @Override
  public ConceptsLinks get() {
    // The provider's untyped result is cast to String on every call. A non-String value fails here
    // with a ClassCastException, and the module is asked again on each get().
    return providesConceptsLinks((String) urlProvider.get());
  }
}
