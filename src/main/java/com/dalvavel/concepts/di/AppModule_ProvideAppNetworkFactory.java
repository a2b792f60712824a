package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.AppNetwork;

import unnamed.HttpClient;
import unnamed.ProviderChecks;
import unnamed.Provider2;

public final class AppModule_ProvideAppNetworkFactory implements Provider2 {
  private final Provider2 okHttpClientProvider;

  private AppModule_ProvideAppNetworkFactory(Provider2 okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AppNetwork get() {
    // okHttpClientProvider must return an HttpClient, or this cast throws ClassCastException. Each
    // call invokes the module again.
    return provideAppNetwork((HttpClient) okHttpClientProvider.get());
  }

  public static AppModule_ProvideAppNetworkFactory create(Provider2 okHttpClientProvider) {
    return new AppModule_ProvideAppNetworkFactory(okHttpClientProvider);
  }

  /**
   * The module's result is passed to ProviderChecks.checkNotNull, then returned unchanged.
   */
  public static AppNetwork provideAppNetwork(HttpClient okHttpClient) {
    AppNetwork network = AppModule.INSTANCE.provideAppNetwork(okHttpClient);
    ProviderChecks.checkNotNull(network);
    return network;
  }
}
