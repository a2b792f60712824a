/*
 * Builds GalleryIdMapper instances for dependency injection: create() captures two untyped
 * providers, and each get() takes a GalleryIdMappingDao and an IdGenerator from them and hands
 * both to newInstance().
 */
package com.dalvavel.concepts.gallery;

import com.dalvavel.concepts.storage.db.GalleryIdMappingDao;
import com.dalvavel.concepts.storage.filesystem.IdGenerator;

import dagger.internal.Provider;

public final class GalleryIdMapper_Factory implements Provider {
  private final Provider idMappingDaoProvider;

  private final Provider idGeneratorProvider;

  /**
   * The constructor is private, so create() is the only way to get a factory.
   */
  private GalleryIdMapper_Factory(Provider idMappingDaoProvider,
      Provider idGeneratorProvider) {
    this.idMappingDaoProvider = idMappingDaoProvider;
    this.idGeneratorProvider = idGeneratorProvider;
  }

  @Override
  public GalleryIdMapper get() {
    // Both providers are asked again on every call. Whether instances are shared depends on them,
    // and a wrong type fails here with ClassCastException.
    return newInstance((GalleryIdMappingDao) idMappingDaoProvider.get(),
        (IdGenerator) idGeneratorProvider.get());
  }

  public static GalleryIdMapper_Factory create(
      Provider idMappingDaoProvider,
      Provider idGeneratorProvider) {
    return new GalleryIdMapper_Factory(idMappingDaoProvider, idGeneratorProvider);
  }

  public static GalleryIdMapper newInstance(GalleryIdMappingDao idMappingDao,
      IdGenerator idGenerator) {
    return new GalleryIdMapper(idMappingDao, idGenerator);
  }
}
