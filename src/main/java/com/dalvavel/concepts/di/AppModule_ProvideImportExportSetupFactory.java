/*
 * Supplies an ImportExport built from a Context, an ImportFileCopy and an Analytics. create()
 * captures three providers, and get() resolves them on every call and hands the results to
 * AppModule.INSTANCE.provideImportExportSetup. The static method serves callers that already hold
 * the three objects.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.importsupport.ImportExport;
import com.dalvavel.concepts.importsupport.ImportFileCopy;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AppModule_ProvideImportExportSetupFactory implements Provider {
  private final Provider contextProvider;

  private final Provider importFileCopyProvider;

  private final Provider analyticsProvider;

  private AppModule_ProvideImportExportSetupFactory(Provider contextProvider,
      Provider importFileCopyProvider,
      Provider analyticsProvider) {
    this.contextProvider = contextProvider;
    this.importFileCopyProvider = importFileCopyProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AppModule_ProvideImportExportSetupFactory create(Provider contextProvider,
      Provider importFileCopyProvider,
      Provider analyticsProvider) {
    return new AppModule_ProvideImportExportSetupFactory(contextProvider, importFileCopyProvider, analyticsProvider);
  }

  /**
   * The result is passed to NullChecks.checkNotNull before it is returned.
   */
  public static ImportExport provideImportExportSetup(Context context, ImportFileCopy importFileCopy, Analytics analytics) {
    ImportExport importExport = AppModule.INSTANCE.provideImportExportSetup(context, importFileCopy, analytics);
    Preconditions.checkNotNull(importExport);
    return importExport;
  }

  @Override
  public ImportExport get() {
    // Each call queries the three providers afresh, in argument order, and casts their untyped
    // results. A provider of the wrong type fails here with a ClassCastException.
    return provideImportExportSetup((Context) contextProvider.get(), (ImportFileCopy) importFileCopyProvider.get(), (Analytics) analyticsProvider.get());
  }
}
