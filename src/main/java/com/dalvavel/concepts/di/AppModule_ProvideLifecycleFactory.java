/*
 * Supplies the ObserverSource from AppModule.INSTANCE.provideLifecycle. It needs no inputs, so
 * create() always hands back one shared factory instance.
 */
package com.dalvavel.concepts.di;

import unnamed.DependencyProvider;
import unnamed.NullChecks;
import unnamed.ObserverSource;

public final class AppModule_ProvideLifecycleFactory implements DependencyProvider {
  @Override
  public ObserverSource get() {
    return provideLifecycle();
  }

  public static AppModule_ProvideLifecycleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObserverSource provideLifecycle() {
    ObserverSource lifecycle = AppModule.INSTANCE.provideLifecycle();
    NullChecks.checkNotNull(lifecycle);
    return lifecycle;
  }

  /**
   * The nested holder is initialised only on first access, so the single factory instance is
   * created lazily by the first create() call.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvideLifecycleFactory INSTANCE = new AppModule_ProvideLifecycleFactory();

    private InstanceHolder() {}
  }
}
