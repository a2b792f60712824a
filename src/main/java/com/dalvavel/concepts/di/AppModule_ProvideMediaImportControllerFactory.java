/*
 * Supplies a MediaImportController built from five inputs: a Context, an AppClipboard, a
 * FileTypeChecker, an HttpClient and an ImportFileCopy. create() captures five providers. get()
 * resolves them and passes the results to AppModule.INSTANCE.provideMediaImportController. The
 * static method does the same for callers that already hold the five objects.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.common.utility.FileTypeChecker;
import com.dalvavel.concepts.core.AppClipboard;
import com.dalvavel.concepts.importsupport.ImportFileCopy;
import com.dalvavel.concepts.importsupport.MediaImportController;

import unnamed.DependencyProvider;
import unnamed.HttpClient;
import unnamed.NullChecks;

public final class AppModule_ProvideMediaImportControllerFactory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  private final DependencyProvider appClipboardProvider;

  private final DependencyProvider fileTypeCheckerProvider;

  /**
   * Holds the provider of the HttpClient that get() casts and passes as the fourth argument.
   */
  private final DependencyProvider okHttpClientProvider;

  private final DependencyProvider importFileCopyProvider;

  /**
   * Private, so instances come only from create(). The providers are stored as given, without any
   * check for null.
   */
  private AppModule_ProvideMediaImportControllerFactory(DependencyProvider contextProvider,
      DependencyProvider appClipboardProvider,
      DependencyProvider fileTypeCheckerProvider,
      DependencyProvider okHttpClientProvider,
      DependencyProvider importFileCopyProvider) {
    this.contextProvider = contextProvider;
    this.appClipboardProvider = appClipboardProvider;
    this.fileTypeCheckerProvider = fileTypeCheckerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.importFileCopyProvider = importFileCopyProvider;
  }

  public static AppModule_ProvideMediaImportControllerFactory create(DependencyProvider contextProvider,
      DependencyProvider appClipboardProvider,
      DependencyProvider fileTypeCheckerProvider,
      DependencyProvider okHttpClientProvider,
      DependencyProvider importFileCopyProvider) {
    return new AppModule_ProvideMediaImportControllerFactory(contextProvider, appClipboardProvider, fileTypeCheckerProvider, okHttpClientProvider, importFileCopyProvider);
  }

  /**
   * The module's result passes through NullChecks.checkNotNull before it is returned.
   */
  public static MediaImportController provideMediaImportController(Context context, AppClipboard appClipboard, FileTypeChecker fileTypeChecker, HttpClient okHttpClient, ImportFileCopy importFileCopy) {
    MediaImportController mediaImportController = AppModule.INSTANCE.provideMediaImportController(context, appClipboard, fileTypeChecker, okHttpClient, importFileCopy);
    NullChecks.checkNotNull(mediaImportController);
    return mediaImportController;
  }

  @Override
  public MediaImportController get() {
    // Nothing is cached. Each call queries all five providers in argument order and casts each
    // result, so a provider of the wrong type fails here with a ClassCastException. The module
    // method is called again on every get().
    return provideMediaImportController((Context) contextProvider.get(), (AppClipboard) appClipboardProvider.get(), (FileTypeChecker) fileTypeCheckerProvider.get(), (HttpClient) okHttpClientProvider.get(), (ImportFileCopy) importFileCopyProvider.get());
  }
}
