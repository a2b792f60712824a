/*
 * Supplies the trash file name mapping, built from the sorting database's trash DAO and an id
 * generator that are both pulled from providers on each get(). The module builds a new mapping on
 * every call, while the database and generator are whatever instances the providers return.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.GallerySortingGroupingDb;
import com.dalvavel.concepts.storage.filesystem.IdGenerator;
import com.dalvavel.concepts.storage.filesystem.TrashFileNameMapping;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideTrashFileNameMappingFactory implements Provider {
  /**
   * These are raw providers, so get() casts their results. The database is resolved before the
   * generator because Java evaluates arguments left to right.
   */
  private final Provider galleryDbProvider;

  private final Provider idGeneratorProvider;

  private StorageModule_ProvideTrashFileNameMappingFactory(
      Provider galleryDbProvider,
      Provider idGeneratorProvider) {
    this.galleryDbProvider = galleryDbProvider;
    this.idGeneratorProvider = idGeneratorProvider;
  }

  @Override
  public TrashFileNameMapping get() {
    return provideTrashFileNameMapping((GallerySortingGroupingDb) galleryDbProvider.get(),
        (IdGenerator) idGeneratorProvider.get());
  }

  public static StorageModule_ProvideTrashFileNameMappingFactory create(
      Provider galleryDbProvider,
      Provider idGeneratorProvider) {
    return new StorageModule_ProvideTrashFileNameMappingFactory(galleryDbProvider, idGeneratorProvider
        );
  }

  public static TrashFileNameMapping provideTrashFileNameMapping(
      GallerySortingGroupingDb gallerySortingGroupingDb, IdGenerator idGenerator) {
    TrashFileNameMapping mapping = StorageModule.INSTANCE.provideTrashFileNameMapping(gallerySortingGroupingDb,
        idGenerator);
    // A null from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(mapping);
    return mapping;
  }
}
