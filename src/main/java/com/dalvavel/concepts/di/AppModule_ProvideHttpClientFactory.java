/*
 * Dagger factory for the app's OkHttpClient: get and the static provideHttpClient both ask
 * AppModule.INSTANCE for it.
 */
package com.dalvavel.concepts.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new OkHttpClient from AppModule.INSTANCE on each call.
 */
public final class AppModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  public AppModule_ProvideHttpClientFactory() {
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient();
  }

  public static AppModule_ProvideHttpClientFactory create() {
    return new AppModule_ProvideHttpClientFactory();
  }

  public static OkHttpClient provideHttpClient() {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(AppModule.INSTANCE.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
