/*
 * Supplies Startup by taking StartupRules from its provider on each get(). It passes them to the
 * stored StartupModule's provideStartup and null-checks the result.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.support.StartupRules;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StartupModule_ProvideStartupFactory implements Provider {
  private final StartupModule module;

  private final Provider startupRulesProvider;

  private StartupModule_ProvideStartupFactory(StartupModule module,
      Provider startupRulesProvider) {
    this.module = module;
    this.startupRulesProvider = startupRulesProvider;
  }

  @Override
  public Startup get() {
    return provideStartup(module, (StartupRules) startupRulesProvider.get());
  }

  public static StartupModule_ProvideStartupFactory create(StartupModule module,
      Provider startupRulesProvider) {
    return new StartupModule_ProvideStartupFactory(module, startupRulesProvider);
  }

  /**
   * Can be used directly with ready-made rules. The check covers only the returned Startup, not
   * the StartupRules passed in.
   */
  public static Startup provideStartup(StartupModule instance, StartupRules startupRules) {
    Startup startup = instance.provideStartup(startupRules);
    Preconditions.checkNotNull(startup);
    return startup;
  }
}
