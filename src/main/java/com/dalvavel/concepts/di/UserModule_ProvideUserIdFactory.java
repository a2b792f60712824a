/*
 * Supplies the user id string: get() resolves a Context and passes it, along with the UserModule
 * instance held since create(), to provideUserId, which checks the result with NullChecks. The
 * module is an instance passed in rather than a singleton, and a null module fails with
 * NullPointerException once get() calls provideUserId on it.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class UserModule_ProvideUserIdFactory implements Provider {

  private final UserModule module;

  private final Provider contextProvider;

  private UserModule_ProvideUserIdFactory(UserModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static UserModule_ProvideUserIdFactory create(UserModule module,
      Provider contextProvider) {
    return new UserModule_ProvideUserIdFactory(module, contextProvider);
  }

  public static String provideUserId(UserModule userModule, Context context) {
    String userId = userModule.provideUserId(context);
    Preconditions.checkNotNull(userId);
    return userId;
  }

  @Override
  public String get() {
    return provideUserId(module, (Context) contextProvider.get());
  }
}
