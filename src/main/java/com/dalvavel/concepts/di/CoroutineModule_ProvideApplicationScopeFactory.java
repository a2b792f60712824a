/*
 * Hands out the application coroutine scope built by CoroutineModule. It uses one stateless shared
 * factory instance, whose get() delegates to the static method.
 */
package com.dalvavel.concepts.di;

import unnamed.CoroutineScopeHandle;
import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class CoroutineModule_ProvideApplicationScopeFactory implements DependencyProvider {
  @Override
  public CoroutineScopeHandle get() {
    return provideApplicationScope();
  }

  public static CoroutineModule_ProvideApplicationScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module to create a new scope, so code that must share one scope has to keep
   * a single result. A null result fails the null check instead of reaching the caller.
   */
  public static CoroutineScopeHandle provideApplicationScope() {
    CoroutineScopeHandle scope = CoroutineModule.INSTANCE.provideApplicationScope();
    NullChecks.checkNotNull(scope);
    return scope;
  }

  public static final class InstanceHolder {
    static final CoroutineModule_ProvideApplicationScopeFactory INSTANCE = new CoroutineModule_ProvideApplicationScopeFactory();

    private InstanceHolder() {}
  }
}
