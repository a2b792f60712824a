/*
 * Dagger Factory that binds ProcessExitSink to BugsnagProcessExitSink; get() resolves the concrete
 * sink, and the module returns that same object under the interface type.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.diagnostics.BugsnagProcessExitSink;
import com.dalvavel.concepts.diagnostics.ProcessExitSink;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves the Bugsnag sink as the ProcessExitSink.
 */
public final class QualityModule_ProvideProcessExitSinkFactory implements Factory<ProcessExitSink> {
  private final QualityModule module;

  /**
   * The concrete sink comes from its own binding, which decides how it is built and whether it is
   * shared.
   */
  private final Provider<BugsnagProcessExitSink> sinkProvider;

  public QualityModule_ProvideProcessExitSinkFactory(QualityModule module, Provider<BugsnagProcessExitSink> sinkProvider) {
    this.module = module;
    this.sinkProvider = sinkProvider;
  }

  @Override
  public ProcessExitSink get() {
    // Nothing is wrapped: whatever the sink provider returns is exactly what users of
    // ProcessExitSink receive.
    return provideProcessExitSink(module, sinkProvider.get());
  }

  public static QualityModule_ProvideProcessExitSinkFactory create(QualityModule module, Provider<BugsnagProcessExitSink> sinkProvider) {
    return new QualityModule_ProvideProcessExitSinkFactory(module, sinkProvider);
  }

  public static ProcessExitSink provideProcessExitSink(QualityModule instance, BugsnagProcessExitSink sink) {
    // Because the module passes its argument straight through, a null from the sink provider fails
    // here.
    return Preconditions.checkNotNull(instance.provideProcessExitSink(sink), "Cannot return null from a non-@Nullable @Provides method");
  }
}
