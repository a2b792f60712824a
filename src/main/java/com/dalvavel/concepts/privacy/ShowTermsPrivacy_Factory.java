/*
 * Supplies ShowTermsPrivacy objects built from a Context and a ConceptsLinks taken from two
 * providers. create builds the factory, and newInstance calls the constructor directly.
 */
package com.dalvavel.concepts.privacy;

import android.content.Context;

import com.dalvavel.concepts.support.ConceptsLinks;

import dagger.internal.Provider;

public final class ShowTermsPrivacy_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider conceptsLinksProvider;

  private ShowTermsPrivacy_Factory(Provider contextProvider,
      Provider conceptsLinksProvider) {
    this.contextProvider = contextProvider;
    this.conceptsLinksProvider = conceptsLinksProvider;
  }

  @Override
  public ShowTermsPrivacy get() {
    // Both providers are asked on every call, so each get returns a new ShowTermsPrivacy. A
    // provider of the wrong type fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (ConceptsLinks) conceptsLinksProvider.get());
  }

  public static ShowTermsPrivacy_Factory create(Provider contextProvider,
      Provider conceptsLinksProvider) {
    return new ShowTermsPrivacy_Factory(contextProvider, conceptsLinksProvider);
  }

  public static ShowTermsPrivacy newInstance(Context context, ConceptsLinks conceptsLinks) {
    return new ShowTermsPrivacy(context, conceptsLinks);
  }
}
