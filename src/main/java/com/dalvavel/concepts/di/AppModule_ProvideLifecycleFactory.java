/*
 * Supplies the ObserverSource from AppModule.INSTANCE.provideLifecycle. It needs no inputs, so
 * create() always hands back one shared factory instance.
 */
package com.dalvavel.concepts.di;

import dagger.internal.Provider;
import dagger.internal.Preconditions;
import androidx.lifecycle.Lifecycle;

public final class AppModule_ProvideLifecycleFactory implements Provider {
  @Override
  public Lifecycle get() {
    return provideLifecycle();
  }

  public static AppModule_ProvideLifecycleFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Lifecycle provideLifecycle() {
    Lifecycle lifecycle = AppModule.INSTANCE.provideLifecycle();
    Preconditions.checkNotNull(lifecycle);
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
