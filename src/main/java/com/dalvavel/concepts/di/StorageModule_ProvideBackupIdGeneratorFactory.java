/*
 * Supplies a BackupIdGenerator that StorageModule.INSTANCE builds from a
 * FileModifiedVersionGenerator. get() resolves that generator through its Provider and passes it
 * to the static provideBackupIdGenerator, which rejects a null result with NullPointerException.
 * StorageModule_ProvideFileModifiedVersionGeneratorFactory produces the same input type, but the
 * caller of create() chooses which Provider arrives here.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.backup.BackupIdGenerator;
import com.dalvavel.concepts.backup.FileModifiedVersionGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideBackupIdGeneratorFactory implements Factory<BackupIdGenerator> {
  /**
   * Resolved on every get(), so each BackupIdGenerator request also makes one request to this
   * Provider.
   */
  private final Provider<FileModifiedVersionGenerator> fileModifiedVersionGeneratorProvider;

  public StorageModule_ProvideBackupIdGeneratorFactory(
      Provider<FileModifiedVersionGenerator> fileModifiedVersionGeneratorProvider) {
    this.fileModifiedVersionGeneratorProvider = fileModifiedVersionGeneratorProvider;
  }

  @Override
  public BackupIdGenerator get() {
    return provideBackupIdGenerator(fileModifiedVersionGeneratorProvider.get());
  }

  public static StorageModule_ProvideBackupIdGeneratorFactory create(
      Provider<FileModifiedVersionGenerator> fileModifiedVersionGeneratorProvider) {
    return new StorageModule_ProvideBackupIdGeneratorFactory(fileModifiedVersionGeneratorProvider);
  }

  public static BackupIdGenerator provideBackupIdGenerator(
      FileModifiedVersionGenerator fileModifiedVersionGenerator) {
    return Preconditions.checkNotNull(StorageModule.INSTANCE.provideBackupIdGenerator(fileModifiedVersionGenerator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
