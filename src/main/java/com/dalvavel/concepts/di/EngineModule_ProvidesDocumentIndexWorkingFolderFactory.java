/*
 * Supplies the document indexing working folder, a File named "document_indexing" inside the
 * context's files directory. Each get() reads the context provider and passes the context through
 * EngineModule.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import java.io.File;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class EngineModule_ProvidesDocumentIndexWorkingFolderFactory implements Provider {
  private final Provider contextProvider;

  private EngineModule_ProvidesDocumentIndexWorkingFolderFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return providesDocumentIndexWorkingFolder((Context) contextProvider.get());
  }

  public static EngineModule_ProvidesDocumentIndexWorkingFolderFactory create(
      Provider contextProvider) {
    return new EngineModule_ProvidesDocumentIndexWorkingFolderFactory(contextProvider);
  }

  /**
   * Each call builds a new File for the same path. The folder is not created here and may not
   * exist yet.
   */
  public static File providesDocumentIndexWorkingFolder(Context context) {
    File file = EngineModule.INSTANCE.providesDocumentIndexWorkingFolder(context);
    Preconditions.checkNotNull(file);
    return file;
  }
}
