/*
 * Dagger factory that yields a GDriveIndexDao: get asks the database provider for a GDriveSyncDb
 * on every call and passes it to the shared module's DAO method. The static method lets callers
 * supply a database directly and rejects a null result.
 */
package com.dalvavel.concepts.gallery.di;

import com.dalvavel.concepts.storage.db.GDriveIndexDao;
import com.dalvavel.concepts.storage.db.GDriveSyncDb;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GDriveSyncModule_ProvideGDriveIndexDaoFactory implements Provider {

    /**
     * Raw Provider; its get result is cast to GDriveSyncDb.
     */
    private final Provider gdriveSyncDbProvider;

    private GDriveSyncModule_ProvideGDriveIndexDaoFactory(Provider gdriveSyncDbProvider) {
        this.gdriveSyncDbProvider = gdriveSyncDbProvider;
    }

    public static GDriveSyncModule_ProvideGDriveIndexDaoFactory create(Provider gdriveSyncDbProvider) {
        return new GDriveSyncModule_ProvideGDriveIndexDaoFactory(gdriveSyncDbProvider);
    }

    public static GDriveIndexDao provideGDriveIndexDao(GDriveSyncDb gdriveSyncDb) {
        GDriveIndexDao dao = GDriveSyncModule.INSTANCE.provideGDriveIndexDao(gdriveSyncDb);
        // Dagger's checkNotNull throws NullPointerException if the module returned null, so
        // callers never receive a null DAO.
        Preconditions.checkNotNull(dao);
        return dao;
    }

    @Override
    public GDriveIndexDao get() {
        // Reads the database provider on each call, so whatever scoping that provider has decides
        // whether the same database is reused.
        return provideGDriveIndexDao((GDriveSyncDb) gdriveSyncDbProvider.get());
    }
}
