/*
 * Dagger Factory for AppDiagnostics with no dependencies; on each get() the module constructs a
 * new AppDiagnostics.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.AppDiagnostics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new AppDiagnostics on each call.
 */
public final class QualityModule_ProvideAppDiagnosticsFactory implements Factory<AppDiagnostics> {
  /**
   * Needed only to call the module's instance method.
   */
  private final QualityModule module;

  public QualityModule_ProvideAppDiagnosticsFactory(QualityModule module) {
    this.module = module;
  }

  @Override
  public AppDiagnostics get() {
    return provideAppDiagnostics(module);
  }

  public static QualityModule_ProvideAppDiagnosticsFactory create(QualityModule module) {
    return new QualityModule_ProvideAppDiagnosticsFactory(module);
  }

  public static AppDiagnostics provideAppDiagnostics(QualityModule instance) {
    // Throws NullPointerException if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideAppDiagnostics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
