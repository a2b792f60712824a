/*
 * Builds MLIndexingWorker instances by combining run-time worker arguments with two
 * DrawingFileSystem dependencies. The providers are stored once by create, and each get call
 * resolves them again before passing them to newInstance. newInstance can also be called directly
 * when both file systems are already in hand.
 */
package com.dalvavel.concepts.ml.background;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;

import dagger.internal.Provider;

public final class MLIndexingWorker_Factory {
  private final Provider publicFileSystemProvider;

  private final Provider privateFileSystemProvider;

  /**
   * Parameters arrive private-first while the fields are assigned public-first; only the names
   * keep them matched, so keep them aligned when editing.
   */
  private MLIndexingWorker_Factory(Provider privateFileSystemProvider,
      Provider publicFileSystemProvider) {
    this.publicFileSystemProvider = publicFileSystemProvider;
    this.privateFileSystemProvider = privateFileSystemProvider;
  }

  public MLIndexingWorker get(Context appContext, WorkerParameters workerParams) {
    // A provider that yields something other than a DrawingFileSystem makes these casts throw
    // ClassCastException.
    return newInstance(appContext, workerParams, (DrawingFileSystem) privateFileSystemProvider.get(),
        (DrawingFileSystem) publicFileSystemProvider.get());
  }

  public static MLIndexingWorker_Factory create(Provider privateFileSystemProvider,
      Provider publicFileSystemProvider) {
    return new MLIndexingWorker_Factory(privateFileSystemProvider, publicFileSystemProvider);
  }

  public static MLIndexingWorker newInstance(Context appContext, WorkerParameters workerParams,
      DrawingFileSystem privateFileSystem, DrawingFileSystem publicFileSystem) {
    return new MLIndexingWorker(appContext, workerParams, privateFileSystem, publicFileSystem);
  }
}
