/*
 * Supplies AppDeveloper, which takes no inputs: the factory keeps no state, create returns one
 * shared instance from InstanceHolder, and each get makes a new AppDeveloper through AppModule and
 * null-checks it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.AppDeveloper;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppDeveloperFactory implements Provider {
  @Override
  public AppDeveloper get() {
    return provideAppDeveloper();
  }

  public static AppModule_ProvideAppDeveloperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callable without a factory instance; get simply forwards here.
   */
  public static AppDeveloper provideAppDeveloper() {
    AppDeveloper developer = AppModule.INSTANCE.provideAppDeveloper();
    Preconditions.checkNotNull(developer);
    return developer;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideAppDeveloperFactory INSTANCE = new AppModule_ProvideAppDeveloperFactory();

    private InstanceHolder() {
    }
  }
}
