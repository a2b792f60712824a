/*
 * Supplies the boolean from AppModule.INSTANCE.providePublicFilesAccessEnabled. It takes no
 * inputs, so create() always returns one shared instance.
 */
package com.dalvavel.concepts.di;

import dagger.internal.Provider;

public final class AppModule_ProvidePublicFilesAccessEnabledFactory implements Provider {
  public static AppModule_ProvidePublicFilesAccessEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a primitive, which cannot be null, so unlike the other AppModule factories there is no
   * NullChecks step.
   */
  public static boolean providePublicFilesAccessEnabled() {
    return AppModule.INSTANCE.providePublicFilesAccessEnabled();
  }

  @Override
  public Boolean get() {
    // The primitive is autoboxed to a Boolean here.
    return providePublicFilesAccessEnabled();
  }

  public static final class InstanceHolder {
    static final AppModule_ProvidePublicFilesAccessEnabledFactory INSTANCE = new AppModule_ProvidePublicFilesAccessEnabledFactory();

    private InstanceHolder() {}
  }
}
