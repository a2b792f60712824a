/*
 * Hands out the application coroutine scope built by CoroutineModule. It uses one stateless shared
 * factory instance, whose get() delegates to the static method.
 */
package com.dalvavel.concepts.di;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CoroutineModule_ProvideApplicationScopeFactory implements Provider {
  @Override
  public CoroutineScope get() {
    return provideApplicationScope();
  }

  public static CoroutineModule_ProvideApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module to create a new scope, so code that must share one scope has to keep
   * a single result. A null result fails the null check instead of reaching the caller.
   */
  public static CoroutineScope provideApplicationScope() {
    CoroutineScope scope = CoroutineModule.INSTANCE.provideApplicationScope();
    Preconditions.checkNotNull(scope);
    return scope;
  }

  public static final class InstanceHolder {
    static final CoroutineModule_ProvideApplicationScopeFactory INSTANCE = new CoroutineModule_ProvideApplicationScopeFactory();

    private InstanceHolder() {}
  }
}
