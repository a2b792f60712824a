/*
 * Builds the Google Drive DrawingFileSystem from six providers. get() resolves the Context,
 * BugsnagStateRecorder and the Drive-enabled flag. It leaves GoogleDriveStorageModule to decide
 * when the indexer, disk-space checker and availability objects get created. The static
 * provideGoogleDriveFileSystem returns the module's result directly, without the null check the
 * other factories in this package apply.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;

import dagger.internal.Provider;

public final class GoogleDriveStorageModule_ProvideGoogleDriveFileSystemFactory implements Provider {
  private final Provider contextProvider;

  private final Provider bugsnagStateRecorderProvider;

  /**
   * This provider and the next two are never called by this class; whatever creates their objects
   * happens inside the module.
   */
  private final Provider googleDriveIndexerProvider;

  private final Provider googleDriveDiskSpaceCheckerProvider;

  private final Provider googleDriveAvailabilityProvider;

  /**
   * The Boolean from this provider is unboxed into a boolean parameter, so a null here throws
   * NullPointerException in get().
   */
  private final Provider gdriveGalleryEnabledProvider;

  private GoogleDriveStorageModule_ProvideGoogleDriveFileSystemFactory(
      Provider contextProvider,
      Provider bugsnagStateRecorderProvider,
      Provider googleDriveIndexerProvider,
      Provider googleDriveDiskSpaceCheckerProvider,
      Provider googleDriveAvailabilityProvider,
      Provider gdriveGalleryEnabledProvider) {
    this.contextProvider = contextProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.googleDriveIndexerProvider = googleDriveIndexerProvider;
    this.googleDriveDiskSpaceCheckerProvider = googleDriveDiskSpaceCheckerProvider;
    this.googleDriveAvailabilityProvider = googleDriveAvailabilityProvider;
    this.gdriveGalleryEnabledProvider = gdriveGalleryEnabledProvider;
  }

  @Override
  public DrawingFileSystem get() {
    // The Drive collaborators are handed over as providers, not resolved here
    return provideGoogleDriveFileSystem((Context) contextProvider.get(), (BugsnagStateRecorder) bugsnagStateRecorderProvider.get(), googleDriveIndexerProvider, googleDriveDiskSpaceCheckerProvider, googleDriveAvailabilityProvider, (Boolean) gdriveGalleryEnabledProvider.get());
  }

  /**
   * create() only stores the six providers; none of them is resolved until get() runs.
   */
  public static GoogleDriveStorageModule_ProvideGoogleDriveFileSystemFactory create(
      Provider contextProvider,
      Provider bugsnagStateRecorderProvider,
      Provider googleDriveIndexerProvider,
      Provider googleDriveDiskSpaceCheckerProvider,
      Provider googleDriveAvailabilityProvider,
      Provider gdriveGalleryEnabledProvider) {
    return new GoogleDriveStorageModule_ProvideGoogleDriveFileSystemFactory(contextProvider, bugsnagStateRecorderProvider, googleDriveIndexerProvider, googleDriveDiskSpaceCheckerProvider, googleDriveAvailabilityProvider, gdriveGalleryEnabledProvider);
  }

  /**
   * get() passes its DependencyProvider fields where InstanceProvider is declared, so those field
   * types must stay assignable to InstanceProvider for this to compile.
   */
  public static DrawingFileSystem provideGoogleDriveFileSystem(Context context,
      BugsnagStateRecorder bugsnagStateRecorder,
      javax.inject.Provider googleDriveIndexerProvider,
      javax.inject.Provider googleDriveDiskSpaceCheckerProvider,
      javax.inject.Provider googleDriveAvailabilityProvider,
      boolean gdriveGalleryEnabled) {
    return GoogleDriveStorageModule.INSTANCE.provideGoogleDriveFileSystem(context, bugsnagStateRecorder, googleDriveIndexerProvider, googleDriveDiskSpaceCheckerProvider, googleDriveAvailabilityProvider, gdriveGalleryEnabled);
  }
}
