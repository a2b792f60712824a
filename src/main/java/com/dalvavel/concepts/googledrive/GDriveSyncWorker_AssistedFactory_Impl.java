/*
 * Implements the sync worker's assisted factory. The runtime Context and WorkerParameters go to
 * GDriveSyncWorker_Factory, which adds the injected file system and gallery repository. The static
 * methods wrap a new instance in FactoryProviderWrapper for the injection graph, typed either as
 * InjectProvider or as DependencyProvider.
 */
package com.dalvavel.concepts.googledrive;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class GDriveSyncWorker_AssistedFactory_Impl implements GDriveSyncWorker_AssistedFactory {
    private final GDriveSyncWorker_Factory delegateFactory;

    @Override
    public GDriveSyncWorker create(Context context, WorkerParameters workerParameters) {
        // Each call yields a new worker; nothing is reused between runs.
        return this.delegateFactory.get(context, workerParameters);
    }

    public GDriveSyncWorker_AssistedFactory_Impl(GDriveSyncWorker_Factory gDriveSyncWorker_Factory) {
        this.delegateFactory = gDriveSyncWorker_Factory;
    }

    public static javax.inject.Provider create(GDriveSyncWorker_Factory gDriveSyncWorker_Factory) {
        return InstanceFactory.create(new GDriveSyncWorker_AssistedFactory_Impl(gDriveSyncWorker_Factory));
    }

    /**
     * Same wrapper as create, typed as DependencyProvider.
     */
    public static Provider createFactoryProvider(GDriveSyncWorker_Factory gDriveSyncWorker_Factory) {
        return InstanceFactory.create(new GDriveSyncWorker_AssistedFactory_Impl(gDriveSyncWorker_Factory));
    }
}
