/*
 * Supplies the gallery id mapping database. get() pulls a Context from the stored provider and
 * casts it. It then passes it to the static provideGalleryIdDb, which delegates to the
 * GalleryModule singleton and checks the result for null before returning it.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.storage.db.GalleryIdMappingDb;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class GalleryModule_ProvideGalleryIdDbFactory implements DependencyProvider {
  private final DependencyProvider contextProvider;

  private GalleryModule_ProvideGalleryIdDbFactory(DependencyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryIdMappingDb get() {
    return provideGalleryIdDb((Context) contextProvider.get());
  }

  public static GalleryModule_ProvideGalleryIdDbFactory create(
      DependencyProvider contextProvider) {
    return new GalleryModule_ProvideGalleryIdDbFactory(contextProvider);
  }

  public static GalleryIdMappingDb provideGalleryIdDb(Context context) {
    GalleryIdMappingDb db = GalleryModule.INSTANCE.provideGalleryIdDb(context);
    // A null from the module is stopped here rather than handed on to consumers.
    NullChecks.checkNotNull(db);
    return db;
  }
}
