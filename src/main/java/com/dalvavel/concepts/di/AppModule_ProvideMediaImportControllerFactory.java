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

import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMediaImportControllerFactory implements Provider {
  private final Provider contextProvider;

  private final Provider appClipboardProvider;

  private final Provider fileTypeCheckerProvider;

  /**
   * Holds the provider of the HttpClient that get() casts and passes as the fourth argument.
   */
  private final Provider okHttpClientProvider;

  private final Provider importFileCopyProvider;

  /**
   * Private, so instances come only from create(). The providers are stored as given, without any
   * check for null.
   */
  private AppModule_ProvideMediaImportControllerFactory(Provider contextProvider,
      Provider appClipboardProvider,
      Provider fileTypeCheckerProvider,
      Provider okHttpClientProvider,
      Provider importFileCopyProvider) {
    this.contextProvider = contextProvider;
    this.appClipboardProvider = appClipboardProvider;
    this.fileTypeCheckerProvider = fileTypeCheckerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.importFileCopyProvider = importFileCopyProvider;
  }

  public static AppModule_ProvideMediaImportControllerFactory create(Provider contextProvider,
      Provider appClipboardProvider,
      Provider fileTypeCheckerProvider,
      Provider okHttpClientProvider,
      Provider importFileCopyProvider) {
    return new AppModule_ProvideMediaImportControllerFactory(contextProvider, appClipboardProvider, fileTypeCheckerProvider, okHttpClientProvider, importFileCopyProvider);
  }

  /**
   * The module's result passes through NullChecks.checkNotNull before it is returned.
   */
  public static MediaImportController provideMediaImportController(Context context, AppClipboard appClipboard, FileTypeChecker fileTypeChecker, OkHttpClient okHttpClient, ImportFileCopy importFileCopy) {
    MediaImportController mediaImportController = AppModule.INSTANCE.provideMediaImportController(context, appClipboard, fileTypeChecker, okHttpClient, importFileCopy);
    Preconditions.checkNotNull(mediaImportController);
    return mediaImportController;
  }

  @Override
  public MediaImportController get() {
    // Nothing is cached. Each call queries all five providers in argument order and casts each
    // result, so a provider of the wrong type fails here with a ClassCastException. The module
    // method is called again on every get().
    return provideMediaImportController((Context) contextProvider.get(), (AppClipboard) appClipboardProvider.get(), (FileTypeChecker) fileTypeCheckerProvider.get(), (OkHttpClient) okHttpClientProvider.get(), (ImportFileCopy) importFileCopyProvider.get());
  }
}
