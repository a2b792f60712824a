/*
 * Dagger Factory for the state recorder. get() first resolves the Bugsnag client and then asks the
 * module, which returns the shared BugsnagStateRecorder.INSTANCE. The client is requested only to
 * make sure it exists before the recorder is handed out.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.BugsnagImplementation;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app-wide state recorder once the Bugsnag client exists.
 */
public final class QualityModule_ProvideBugsnagStateRecorderFactory implements Factory<BugsnagStateRecorder> {
  private final QualityModule module;

  /**
   * The provider's value matters only because resolving it builds the client.
   */
  private final Provider<BugsnagImplementation> bugsnagProvider;

  public QualityModule_ProvideBugsnagStateRecorderFactory(QualityModule module, Provider<BugsnagImplementation> bugsnagProvider) {
    this.module = module;
    this.bugsnagProvider = bugsnagProvider;
  }

  @Override
  public BugsnagStateRecorder get() {
    // Calling bugsnagProvider.get() here is what forces the client to be built before the recorder
    // is returned; without it the recorder would be handed out with no such ordering.
    return provideBugsnagStateRecorder(module, bugsnagProvider.get());
  }

  public static QualityModule_ProvideBugsnagStateRecorderFactory create(QualityModule module, Provider<BugsnagImplementation> bugsnagProvider) {
    return new QualityModule_ProvideBugsnagStateRecorderFactory(module, bugsnagProvider);
  }

  public static BugsnagStateRecorder provideBugsnagStateRecorder(QualityModule instance, BugsnagImplementation bugsnag) {
    // Keeps the non-null contract for the shared recorder.
    return Preconditions.checkNotNull(instance.provideBugsnagStateRecorder(bugsnag), "Cannot return null from a non-@Nullable @Provides method");
  }
}
