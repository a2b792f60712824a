/*
 * Supplies WhatsNew by calling provideWhatsNewVersion on the StartupModule passed to create, with
 * no other dependencies. The static method applies Dagger's null check, which throws a
 * NullPointerException on a null result.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.whatsnew.model.WhatsNew;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StartupModule_ProvideWhatsNewVersionFactory implements Provider {
  private final StartupModule module;

  private StartupModule_ProvideWhatsNewVersionFactory(StartupModule module) {
    this.module = module;
  }

  /**
   * Each call yields a new WhatsNew, because the module method constructs one every time.
   */
  @Override
  public WhatsNew get() {
    return provideWhatsNewVersion(module);
  }

  public static StartupModule_ProvideWhatsNewVersionFactory create(StartupModule module) {
    return new StartupModule_ProvideWhatsNewVersionFactory(module);
  }

  public static WhatsNew provideWhatsNewVersion(StartupModule instance) {
    WhatsNew whatsNew = instance.provideWhatsNewVersion();
    Preconditions.checkNotNull(whatsNew);
    return whatsNew;
  }
}
