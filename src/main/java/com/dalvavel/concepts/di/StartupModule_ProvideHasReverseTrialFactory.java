/*
 * Supplies the reverse-trial flag by calling provideHasReverseTrial on the StartupModule passed to
 * create. get() boxes the result into a Boolean, which is true because that module method returns
 * true.
 */
package com.dalvavel.concepts.di;

import javax.inject.Provider;

public final class StartupModule_ProvideHasReverseTrialFactory implements Provider {
  private final StartupModule module;

  private StartupModule_ProvideHasReverseTrialFactory(StartupModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideHasReverseTrial(module);
  }

  public static StartupModule_ProvideHasReverseTrialFactory create(StartupModule module) {
    return new StartupModule_ProvideHasReverseTrialFactory(module);
  }

  public static boolean provideHasReverseTrial(StartupModule instance) {
    return instance.provideHasReverseTrial();
  }
}
