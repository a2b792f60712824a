/*
 * Dagger factory that builds the GDriveSyncDb by taking a Context from the held provider and
 * passing it to the module singleton. Each get call reaches the module method, which builds a new
 * Room instance.
 */
package com.dalvavel.concepts.gallery.di;

import android.content.Context;

import com.dalvavel.concepts.storage.db.GDriveSyncDb;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GDriveSyncModule_ProvideGDriveSyncDbFactory implements Provider {

    /**
     * Raw Provider; its get result is cast to Context.
     */
    private final Provider contextProvider;

    private GDriveSyncModule_ProvideGDriveSyncDbFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static GDriveSyncModule_ProvideGDriveSyncDbFactory create(Provider contextProvider) {
        return new GDriveSyncModule_ProvideGDriveSyncDbFactory(contextProvider);
    }

    public static GDriveSyncDb provideGDriveSyncDb(Context context) {
        GDriveSyncDb db = GDriveSyncModule.INSTANCE.provideGDriveSyncDb(context);
        // Throws NullPointerException if the module returned a null database.
        Preconditions.checkNotNull(db);
        return db;
    }

    @Override
    public GDriveSyncDb get() {
        // No caching here, so each call yields a new database instance.
        return provideGDriveSyncDb((Context) contextProvider.get());
    }
}
