/*
 * Exposes the Google Drive gallery flag from AppModule.INSTANCE as a boolean, which get() boxes to
 * Boolean for Provider callers. The factory is a single holder instance.
 */
package com.dalvavel.concepts.di;

import javax.inject.Provider;

public final class AppModule_ProvideGoogleDriveGalleryEnabledFactory implements Provider {
  @Override
  public Boolean get() {
    return provideGoogleDriveGalleryEnabled();
  }

  public static AppModule_ProvideGoogleDriveGalleryEnabledFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideGoogleDriveGalleryEnabled() {
    // A primitive cannot be null, so no null check is made.
    return AppModule.INSTANCE.provideGoogleDriveGalleryEnabled();
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideGoogleDriveGalleryEnabledFactory INSTANCE = new AppModule_ProvideGoogleDriveGalleryEnabledFactory();

    private InstanceHolder() {}
  }
}
