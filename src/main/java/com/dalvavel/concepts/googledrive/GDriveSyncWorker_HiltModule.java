package com.dalvavel.concepts.googledrive;

import androidx.hilt.work.WorkerAssistedFactory;

public interface GDriveSyncWorker_HiltModule {
    WorkerAssistedFactory bind(GDriveSyncWorker_AssistedFactory gDriveSyncWorker_AssistedFactory);
}
