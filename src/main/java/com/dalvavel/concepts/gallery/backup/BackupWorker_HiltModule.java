package com.dalvavel.concepts.gallery.backup;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * A module to allow Hilt to create {@link BackupWorker} workers.
 */
@dagger.Module
public interface BackupWorker_HiltModule {
  /**
   * The key must equal BackupWorker's fully qualified class name. Renaming or moving the class
   * without updating the key breaks the worker lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.dalvavel.concepts.gallery.backup.BackupWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(BackupWorker_AssistedFactory factory);
}
