package com.dalvavel.concepts.di;

import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.support.StartupRules;

import unnamed.NullChecks;
import unnamed.Provider2;

/**
 * Each get() pulls StartupRules again, so the new Startup wraps whatever that provider returns at
 * the time.
 */
public final class StartupModule_ProvideStartupFactory implements Provider2 {
  private final StartupModule module;

  private final Provider2 startupRulesProvider;

  private StartupModule_ProvideStartupFactory(StartupModule module,
      Provider2 startupRulesProvider) {
    this.module = module;
    this.startupRulesProvider = startupRulesProvider;
  }

  @Override
  public Startup get() {
    return provideStartup(module, (StartupRules) startupRulesProvider.get());
  }

  public static StartupModule_ProvideStartupFactory create(StartupModule module,
      Provider2 startupRulesProvider) {
    return new StartupModule_ProvideStartupFactory(module, startupRulesProvider);
  }

  public static Startup provideStartup(StartupModule instance, StartupRules startupRules) {
    // The module's result passes through NullChecks.checkNotNull before it is returned.
    Startup startup = instance.provideStartup(startupRules);
    NullChecks.checkNotNull(startup);
    return startup;
  }
}
