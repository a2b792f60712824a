/*
 * Dagger Factory that binds ProcessExitSource to AndroidProcessExitSource; get() resolves the
 * concrete reader, and the module returns it unchanged as the interface.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.diagnostics.AndroidProcessExitSource;
import com.dalvavel.concepts.diagnostics.ProcessExitSource;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Serves the Android exit-info reader as the ProcessExitSource.
 */
public final class QualityModule_ProvideProcessExitSourceFactory implements Factory<ProcessExitSource> {
  private final QualityModule module;

  /**
   * The concrete source is built by its own binding, so its scope and constructor dependencies are
   * decided there.
   */
  private final Provider<AndroidProcessExitSource> sourceProvider;

  public QualityModule_ProvideProcessExitSourceFactory(QualityModule module, Provider<AndroidProcessExitSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ProcessExitSource get() {
    // No adapter sits in between, so ProcessExitSource callers use the very object the source
    // provider yields.
    return provideProcessExitSource(module, sourceProvider.get());
  }

  public static QualityModule_ProvideProcessExitSourceFactory create(QualityModule module, Provider<AndroidProcessExitSource> sourceProvider) {
    return new QualityModule_ProvideProcessExitSourceFactory(module, sourceProvider);
  }

  public static ProcessExitSource provideProcessExitSource(QualityModule instance, AndroidProcessExitSource source) {
    // A null from the source provider shows up here as NullPointerException, since the module only
    // returns its argument.
    return Preconditions.checkNotNull(instance.provideProcessExitSource(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
