/*
 * Supplies a Connectivity from an ActivityModule: get defers to the static provideConnectivity,
 * which calls the module's method and rejects a null result through Dagger's Preconditions.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.utility.Connectivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideConnectivityFactory implements Factory<Connectivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideConnectivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Connectivity get() {
    // Nothing is cached here, so each get makes a fresh call into the module.
    return provideConnectivity(module);
  }

  public static ActivityModule_ProvideConnectivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideConnectivityFactory(module);
  }

  public static Connectivity provideConnectivity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivity());
  }
}
