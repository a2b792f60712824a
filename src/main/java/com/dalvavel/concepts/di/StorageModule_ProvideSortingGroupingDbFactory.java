/*
 * Supplies the Room sorting database. Each get() resolves the context and calls
 * StorageModule.INSTANCE, which runs a fresh database builder, so every get() yields a new
 * database object over the same named file.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.storage.GallerySortingGroupingDb;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideSortingGroupingDbFactory implements Provider {
  private final Provider contextProvider;

  private StorageModule_ProvideSortingGroupingDbFactory(
      Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GallerySortingGroupingDb get() {
    return provideSortingGroupingDb((Context) contextProvider.get());
  }

  public static StorageModule_ProvideSortingGroupingDbFactory create(
      Provider contextProvider) {
    return new StorageModule_ProvideSortingGroupingDbFactory(contextProvider);
  }

  public static GallerySortingGroupingDb provideSortingGroupingDb(Context context) {
    GallerySortingGroupingDb db = StorageModule.INSTANCE.provideSortingGroupingDb(context);
    // Throws NullPointerException if the builder returns null.
    Preconditions.checkNotNullFromProvides(db);
    return db;
  }
}
