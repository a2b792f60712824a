/*
 * Supplies the reverse-trial version by delegating to provideReverseTrialVersion on the
 * StartupModule passed to create. get() boxes the int, which is 3 from that method, into an
 * Integer. There is no null check, because a primitive cannot be null.
 */
package com.dalvavel.concepts.di;

import javax.inject.Provider;

public final class StartupModule_ProvideReverseTrialVersionFactory implements Provider {
  private final StartupModule module;

  private StartupModule_ProvideReverseTrialVersionFactory(StartupModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideReverseTrialVersion(module);
  }

  public static StartupModule_ProvideReverseTrialVersionFactory create(StartupModule module) {
    return new StartupModule_ProvideReverseTrialVersionFactory(module);
  }

  public static int provideReverseTrialVersion(StartupModule instance) {
    return instance.provideReverseTrialVersion();
  }
}
