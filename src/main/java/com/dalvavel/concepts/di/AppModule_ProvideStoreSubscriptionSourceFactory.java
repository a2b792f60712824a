/*
 * Supplies a StoreSubscriptionSource built from a Context. get() fetches the Context from the
 * stored provider, and the static method asks AppModule.INSTANCE for the source and runs it
 * through NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.store.model.StoreSubscriptionSource;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStoreSubscriptionSourceFactory implements Provider {
  private final Provider contextProvider;

  private AppModule_ProvideStoreSubscriptionSourceFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvideStoreSubscriptionSourceFactory create(Provider contextProvider) {
    return new AppModule_ProvideStoreSubscriptionSourceFactory(contextProvider);
  }

  /**
   * Callers that already hold a Context can call this directly and skip the provider.
   */
  public static StoreSubscriptionSource provideStoreSubscriptionSource(Context context) {
    StoreSubscriptionSource storeSubscriptionSource = AppModule.INSTANCE.provideStoreSubscriptionSource(context);
    Preconditions.checkNotNull(storeSubscriptionSource);
    return storeSubscriptionSource;
  }

  @Override
  public StoreSubscriptionSource get() {
    // Each call queries the Context provider again, casts the result, and calls the module again.
    // A provider of the wrong type fails here with a ClassCastException.
    return provideStoreSubscriptionSource((Context) contextProvider.get());
  }
}
