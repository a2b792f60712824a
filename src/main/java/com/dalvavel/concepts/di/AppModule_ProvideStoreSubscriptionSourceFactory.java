/*
 * Supplies a StoreSubscriptionSource built from a Context. get() fetches the Context from the
 * stored provider, and the static method asks AppModule.INSTANCE for the source and runs it
 * through NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.store.model.StoreSubscriptionSource;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class AppModule_ProvideStoreSubscriptionSourceFactory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  private AppModule_ProvideStoreSubscriptionSourceFactory(DependencyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideStoreSubscriptionSourceFactory create(DependencyProvider contextProvider) {
    return new AppModule_ProvideStoreSubscriptionSourceFactory(contextProvider);
  }

  /**
   * Callers that already hold a Context can call this directly and skip the provider.
   */
  public static StoreSubscriptionSource provideStoreSubscriptionSource(Context context) {
    StoreSubscriptionSource storeSubscriptionSource = AppModule.INSTANCE.provideStoreSubscriptionSource(context);
    NullChecks.checkNotNull(storeSubscriptionSource);
    return storeSubscriptionSource;
  }

  @Override
  public StoreSubscriptionSource get() {
    // Each call queries the Context provider again, casts the result, and calls the module again.
    // A provider of the wrong type fails here with a ClassCastException.
    return provideStoreSubscriptionSource((Context) contextProvider.get());
  }
}
