/*
 * Supplies the user id String for injection by passing the Context from its provider to
 * AppModule.INSTANCE.provideUserId, and it resolves the Context again on every get call.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserIdFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideUserIdFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideUserId(contextProvider.get());
  }

  public static AppModule_ProvideUserIdFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideUserIdFactory(contextProvider);
  }

  public static String provideUserId(Context context) {
    // A null result from the module method throws here, so a null id is never handed out.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserId(context));
  }
}
