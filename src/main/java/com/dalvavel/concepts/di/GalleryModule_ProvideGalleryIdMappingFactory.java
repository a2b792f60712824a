/*
 * Supplies the DAO for gallery id mappings by chaining on the database provider. Each get()
 * resolves a GalleryIdMappingDb, hands it to GalleryModule.provideGalleryIdMapping and null-checks
 * the DAO it gets back.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.db.GalleryIdMappingDao;
import com.dalvavel.concepts.storage.db.GalleryIdMappingDb;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideGalleryIdMappingFactory implements Provider {
  private final Provider galleryDbProvider;

  private GalleryModule_ProvideGalleryIdMappingFactory(
      Provider galleryDbProvider) {
    this.galleryDbProvider = galleryDbProvider;
  }

  @Override
  public GalleryIdMappingDao get() {
    // The cast assumes the wrapped provider yields a GalleryIdMappingDb; any other type throws
    // ClassCastException here, before the module is called.
    return provideGalleryIdMapping((GalleryIdMappingDb) galleryDbProvider.get());
  }

  public static GalleryModule_ProvideGalleryIdMappingFactory create(
      Provider galleryDbProvider) {
    return new GalleryModule_ProvideGalleryIdMappingFactory(galleryDbProvider);
  }

  /**
   * Static entry point needing no factory instance, for callers that already hold the database and
   * want the same null-checked DAO.
   */
  public static GalleryIdMappingDao provideGalleryIdMapping(GalleryIdMappingDb galleryDb) {
    GalleryIdMappingDao dao = GalleryModule.INSTANCE.provideGalleryIdMapping(galleryDb);
    Preconditions.checkNotNull(dao);
    return dao;
  }
}
