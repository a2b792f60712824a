/*
 * Exposes the MLIndexingWorker assisted factory as a generic WorkerAssistedFactory binding.
 */
package com.dalvavel.concepts.ml.background;

import androidx.hilt.work.WorkerAssistedFactory;

public interface MLIndexingWorker_HiltModule {
  WorkerAssistedFactory bind(MLIndexingWorker_AssistedFactory factory);
}
