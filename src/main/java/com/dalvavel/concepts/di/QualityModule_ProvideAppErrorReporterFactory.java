/*
 * Supplies an AppErrorReporter from the QualityModule instance held since construction. get() and
 * the static provideAppErrorReporter call the module each time and throw NullPointerException if
 * it returns null.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.AppErrorReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QualityModule_ProvideAppErrorReporterFactory implements Factory<AppErrorReporter> {
  /**
   * A null module here makes get() fail with NullPointerException on the method call.
   */
  private final QualityModule module;

  public QualityModule_ProvideAppErrorReporterFactory(QualityModule module) {
    this.module = module;
  }

  @Override
  public AppErrorReporter get() {
    return provideAppErrorReporter(module);
  }

  public static QualityModule_ProvideAppErrorReporterFactory create(QualityModule module) {
    return new QualityModule_ProvideAppErrorReporterFactory(module);
  }

  public static AppErrorReporter provideAppErrorReporter(QualityModule instance) {
    return Preconditions.checkNotNull(instance.provideAppErrorReporter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
