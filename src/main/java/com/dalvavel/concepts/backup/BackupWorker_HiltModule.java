/*
 * Binds BackupWorker_AssistedFactory as an implementation of the generic AssistedWorkerFactory
 * type.
 */
package com.dalvavel.concepts.backup;

import unnamed.AssistedWorkerFactory;

public interface BackupWorker_HiltModule {

    AssistedWorkerFactory bind(BackupWorker_AssistedFactory factory);
}
