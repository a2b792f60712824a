/*
 * Supplies a GalleryBackupDb built from a Context. get() fetches the Context from the stored
 * provider and passes it to BackupModule.INSTANCE.provideGalleryBackupDb. The static method serves
 * callers that already hold a Context.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.storage.db.GalleryBackupDb;

import dagger.internal.Provider;

public final class BackupModule_ProvideGalleryBackupDbFactory implements Provider {
  private final Provider contextProvider;

  private BackupModule_ProvideGalleryBackupDbFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static BackupModule_ProvideGalleryBackupDbFactory create(Provider contextProvider) {
    return new BackupModule_ProvideGalleryBackupDbFactory(contextProvider);
  }

  public static GalleryBackupDb provideGalleryBackupDb(Context context) {
    // Returned as the module gives it, without the NullChecks.checkNotNull step that the AppModule
    // factories take.
    return BackupModule.INSTANCE.provideGalleryBackupDb(context);
  }

  @Override
  public GalleryBackupDb get() {
    // Each call asks the Context provider again and calls the module again. Nothing is kept
    // between calls, so whether one database object is shared is decided outside this class.
    return provideGalleryBackupDb((Context) contextProvider.get());
  }
}
