/*
 * Wraps an OkHttpClient from its provider into an AppNetwork through AppModule.INSTANCE. get()
 * only fetches the client and defers to the static provideAppNetwork.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.AppNetwork;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideAppNetworkFactory implements Provider {
  private final Provider okHttpClientProvider;

  private AppModule_ProvideAppNetworkFactory(Provider okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppNetwork get() {
    // The client provider is asked on every call, so whether clients are shared depends on how
    // that provider caches.
    return provideAppNetwork((OkHttpClient) okHttpClientProvider.get());
  }

  public static AppModule_ProvideAppNetworkFactory create(Provider okHttpClientProvider) {
    return new AppModule_ProvideAppNetworkFactory(okHttpClientProvider);
  }

  public static AppNetwork provideAppNetwork(OkHttpClient okHttpClient) {
    AppNetwork network = AppModule.INSTANCE.provideAppNetwork(okHttpClient);
    // A null AppNetwork ends in NullPointerException.
    Preconditions.checkNotNull(network);
    return network;
  }
}
