package com.dalvavel.concepts.gallery.di;

import com.dalvavel.concepts.storage.db.GDriveSyncDao;
import com.dalvavel.concepts.storage.db.GDriveSyncDb;

import unnamed.ProvisionChecks;
import unnamed.Provider2;

/**
 * On each get(), this asks the database from gdriveSyncDbProvider for the sync DAO.
 */
public final class GDriveSyncModule_ProvideGDriveSyncDaoFactory implements Provider2 {

    private final Provider2 gdriveSyncDbProvider;

    private GDriveSyncModule_ProvideGDriveSyncDaoFactory(Provider2 gdriveSyncDbProvider) {
        this.gdriveSyncDbProvider = gdriveSyncDbProvider;
    }

    public static GDriveSyncModule_ProvideGDriveSyncDaoFactory create(Provider2 gdriveSyncDbProvider) {
        return new GDriveSyncModule_ProvideGDriveSyncDaoFactory(gdriveSyncDbProvider);
    }

    /**
     * Can be called without a factory. checkNotNull rejects a null DAO before it is handed out.
     */
    public static GDriveSyncDao provideGDriveSyncDao(GDriveSyncDb gdriveSyncDb) {
        GDriveSyncDao dao = GDriveSyncModule.INSTANCE.provideGDriveSyncDao(gdriveSyncDb);
        ProvisionChecks.checkNotNull(dao);
        return dao;
    }

    @Override
    public GDriveSyncDao get() {
        // Does not cache. Reuse of the database is decided by gdriveSyncDbProvider.
        return provideGDriveSyncDao((GDriveSyncDb) gdriveSyncDbProvider.get());
    }
}
