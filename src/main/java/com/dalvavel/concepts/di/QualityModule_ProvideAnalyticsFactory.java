/*
 * Turns QualityModule.provideAnalytics into a Dagger Factory; get() resolves the Engine and
 * returns the analytics the module takes from it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.Engine;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the engine's analytics.
 */
public final class QualityModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final QualityModule module;

  private final Provider<Engine> engineProvider;

  public QualityModule_ProvideAnalyticsFactory(QualityModule module, Provider<Engine> engineProvider) {
    this.module = module;
    this.engineProvider = engineProvider;
  }

  @Override
  public Analytics get() {
    // The engine is looked up on every call, so it is needed only once analytics are first
    // requested.
    return provideAnalytics(module, engineProvider.get());
  }

  public static QualityModule_ProvideAnalyticsFactory create(QualityModule module, Provider<Engine> engineProvider) {
    return new QualityModule_ProvideAnalyticsFactory(module, engineProvider);
  }

  public static Analytics provideAnalytics(QualityModule instance, Engine engine) {
    // A null analytics from the engine fails here with NullPointerException instead of being
    // passed on.
    return Preconditions.checkNotNull(instance.provideAnalytics(engine), "Cannot return null from a non-@Nullable @Provides method");
  }
}
