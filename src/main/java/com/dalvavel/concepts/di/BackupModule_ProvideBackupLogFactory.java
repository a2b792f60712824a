/*
 * Supplies a BackupLog built from a GalleryBackupDb. get() resolves the database from the stored
 * provider and passes it to BackupModule.INSTANCE.provideBackupLog. The static method serves
 * callers that already hold the database.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.backup.BackupLog;
import com.dalvavel.concepts.storage.db.GalleryBackupDb;

import dagger.internal.Provider;

public final class BackupModule_ProvideBackupLogFactory implements Provider {
  private final Provider backupDbProvider;

  private BackupModule_ProvideBackupLogFactory(Provider backupDbProvider) {
    this.backupDbProvider = backupDbProvider;
  }

  public static BackupModule_ProvideBackupLogFactory create(Provider backupDbProvider) {
    return new BackupModule_ProvideBackupLogFactory(backupDbProvider);
  }

  public static BackupLog provideBackupLog(GalleryBackupDb backupDb) {
    // Returned directly from the module, without the NullChecks.checkNotNull step that the
    // AppModule factories take.
    return BackupModule.INSTANCE.provideBackupLog(backupDb);
  }

  @Override
  public BackupLog get() {
    // Each call queries the database provider again and casts the result, so a provider of the
    // wrong type fails here with a ClassCastException.
    return provideBackupLog((GalleryBackupDb) backupDbProvider.get());
  }
}
