/*
 * Supplies AppBuild, which needs no inputs, so one stateless factory is shared: create returns the
 * holder's instance, and every get asks AppModule for a new AppBuild and null-checks it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.AppBuild;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppBuildFactory implements Provider {
  @Override
  public AppBuild get() {
    return provideAppBuild();
  }

  public static AppModule_ProvideAppBuildFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppBuild provideAppBuild() {
    AppBuild build = AppModule.INSTANCE.provideAppBuild();
    Preconditions.checkNotNull(build);
    return build;
  }

  /**
   * The holder defers creating the shared factory until create first touches it; class
   * initialisation makes that creation happen once, even across threads.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvideAppBuildFactory INSTANCE = new AppModule_ProvideAppBuildFactory();

    private InstanceHolder() {
    }
  }
}
