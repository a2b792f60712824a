/*
 * Dagger factory that yields a GDriveSyncDao by pulling a GDriveSyncDb from the held provider
 * whenever get is called and asking the module singleton for its DAO. A null DAO is rejected by
 * the static method before it is returned.
 */
package com.dalvavel.concepts.gallery.di;

import com.dalvavel.concepts.storage.db.GDriveSyncDao;
import com.dalvavel.concepts.storage.db.GDriveSyncDb;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GDriveSyncModule_ProvideGDriveSyncDaoFactory implements Provider {

    /**
     * Raw Provider; its get result is cast to GDriveSyncDb.
     */
    private final Provider gdriveSyncDbProvider;

    private GDriveSyncModule_ProvideGDriveSyncDaoFactory(Provider gdriveSyncDbProvider) {
        this.gdriveSyncDbProvider = gdriveSyncDbProvider;
    }

    public static GDriveSyncModule_ProvideGDriveSyncDaoFactory create(Provider gdriveSyncDbProvider) {
        return new GDriveSyncModule_ProvideGDriveSyncDaoFactory(gdriveSyncDbProvider);
    }

    public static GDriveSyncDao provideGDriveSyncDao(GDriveSyncDb gdriveSyncDb) {
        GDriveSyncDao dao = GDriveSyncModule.INSTANCE.provideGDriveSyncDao(gdriveSyncDb);
        // Throws NullPointerException if the module returned null instead of passing it on.
        Preconditions.checkNotNull(dao);
        return dao;
    }

    @Override
    public GDriveSyncDao get() {
        // A fresh lookup each call; reuse of the database depends on the provider given to create.
        return provideGDriveSyncDao((GDriveSyncDb) gdriveSyncDbProvider.get());
    }
}
