/*
 * Supplies an ImportController built from six inputs: a Context, a MediaImportController, an
 * AppViewModel, an ImageFreeUsage, a LoadingManager and an Analytics. create() stores six
 * providers, and get() resolves them and passes the results to
 * AppModule.INSTANCE.provideImportController. The static provideImportController does the same
 * work for callers that already hold the six objects.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.controller.ImportController;
import com.dalvavel.concepts.controller.LoadingManager;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.importsupport.ImageFreeUsage;
import com.dalvavel.concepts.importsupport.MediaImportController;
import com.dalvavel.concepts.viewmodel.AppViewModel;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideImportControllerFactory implements Provider {
  /**
   * Providers are held untyped, and get() casts each result to the matching parameter type. A
   * provider wired to the wrong type therefore fails with a ClassCastException only when get()
   * first runs, not when create() is called.
   */
  private final Provider contextProvider;

  private final Provider mediaImportControllerProvider;

  private final Provider appViewModelProvider;

  private final Provider imageFreeUsageProvider;

  private final Provider loadingManagerProvider;

  private final Provider analyticsProvider;

  /**
   * Private, so instances come only from create(). The providers are stored exactly as given, with
   * no check for null.
   */
  private AppModule_ProvideImportControllerFactory(Provider contextProvider,
      Provider mediaImportControllerProvider,
      Provider appViewModelProvider,
      Provider imageFreeUsageProvider,
      Provider loadingManagerProvider,
      Provider analyticsProvider) {
    this.contextProvider = contextProvider;
    this.mediaImportControllerProvider = mediaImportControllerProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.imageFreeUsageProvider = imageFreeUsageProvider;
    this.loadingManagerProvider = loadingManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AppModule_ProvideImportControllerFactory create(Provider contextProvider,
      Provider mediaImportControllerProvider,
      Provider appViewModelProvider,
      Provider imageFreeUsageProvider,
      Provider loadingManagerProvider,
      Provider analyticsProvider) {
    return new AppModule_ProvideImportControllerFactory(contextProvider, mediaImportControllerProvider, appViewModelProvider, imageFreeUsageProvider, loadingManagerProvider, analyticsProvider);
  }

  /**
   * The module's result goes through NullChecks.checkNotNull before it is returned, as in every
   * AppModule factory in this package.
   */
  public static ImportController provideImportController(Context context, MediaImportController mediaImportController, AppViewModel appViewModel, ImageFreeUsage imageFreeUsage, LoadingManager loadingManager, Analytics analytics) {
    ImportController importController = AppModule.INSTANCE.provideImportController(context, mediaImportController, appViewModel, imageFreeUsage, loadingManager, analytics);
    Preconditions.checkNotNull(importController);
    return importController;
  }

  @Override
  public ImportController get() {
    // Nothing is cached. Each call queries all six providers again, left to right in argument
    // order, and calls the module method again, so whether callers share one ImportController
    // depends on the providers and the module.
    return provideImportController((Context) contextProvider.get(), (MediaImportController) mediaImportControllerProvider.get(), (AppViewModel) appViewModelProvider.get(), (ImageFreeUsage) imageFreeUsageProvider.get(), (LoadingManager) loadingManagerProvider.get(), (Analytics) analyticsProvider.get());
  }
}
