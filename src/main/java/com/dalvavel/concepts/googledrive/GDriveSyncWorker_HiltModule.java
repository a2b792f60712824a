package com.dalvavel.concepts.googledrive;

import unnamed.ChildWorkerFactory;

public interface GDriveSyncWorker_HiltModule {
    ChildWorkerFactory bind(GDriveSyncWorker_AssistedFactory gDriveSyncWorker_AssistedFactory);
}
