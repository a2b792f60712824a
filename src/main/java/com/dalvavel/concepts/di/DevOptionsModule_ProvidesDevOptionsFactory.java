/*
 * Exposes the DevOptions value from DevOptionsModule.INSTANCE through a single shared, stateless
 * factory instance.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.dialog.DevOptions;

import dagger.internal.Provider;

public final class DevOptionsModule_ProvidesDevOptionsFactory implements Provider {
  @Override
  public DevOptions get() {
    return providesDevOptions();
  }

  public static DevOptionsModule_ProvidesDevOptionsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module's result is passed straight through with no null check here, unlike the other
   * factories in this package.
   */
  public static DevOptions providesDevOptions() {
    return DevOptionsModule.INSTANCE.providesDevOptions();
  }

  public static final class InstanceHolder {
    static final DevOptionsModule_ProvidesDevOptionsFactory INSTANCE = new DevOptionsModule_ProvidesDevOptionsFactory();

    private InstanceHolder() {}
  }
}
