/*
 * Supplies a DriveFolderLister built around the GoogleDriveClientProvider taken from its provider.
 * The value goes through GoogleDriveModule and then NullChecks.checkNotNull.
 */
package com.dalvavel.concepts.googledrive.di;

import com.dalvavel.concepts.backup.DriveFolderLister;
import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GoogleDriveModule_ProvideDriveFolderListerFactory implements Provider {
  private final Provider clientProvider;

  private GoogleDriveModule_ProvideDriveFolderListerFactory(
      Provider clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public DriveFolderLister get() {
    // Every get() call produces a new DriveFolderListerImpl, because the module constructs one
    // with new. This class caches nothing between calls.
    return provideDriveFolderLister((GoogleDriveClientProvider) clientProvider.get());
  }

  public static GoogleDriveModule_ProvideDriveFolderListerFactory create(
      Provider clientProvider) {
    return new GoogleDriveModule_ProvideDriveFolderListerFactory(clientProvider);
  }

  public static DriveFolderLister provideDriveFolderLister(GoogleDriveClientProvider clientProvider) {
    DriveFolderLister driveFolderLister = GoogleDriveModule.INSTANCE.provideDriveFolderLister(clientProvider);
    // The module result comes from new, so the object passed to this check is never null.
    Preconditions.checkNotNull(driveFolderLister);
    return driveFolderLister;
  }
}
