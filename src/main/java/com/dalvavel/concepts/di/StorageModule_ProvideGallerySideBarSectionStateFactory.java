/*
 * Hands out the side panel DAO: on each get() it fetches the sorting database from its provider
 * and asks it for the DAO through StorageModule.INSTANCE, then null-checks the result.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.GallerySortingGroupingDb;
import com.dalvavel.concepts.storage.SidePanelDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideGallerySideBarSectionStateFactory implements Provider {
  private final Provider galleryDbProvider;

  private StorageModule_ProvideGallerySideBarSectionStateFactory(
      Provider galleryDbProvider) {
    this.galleryDbProvider = galleryDbProvider;
  }

  @Override
  public SidePanelDao get() {
    // This class caches nothing, so whether repeated calls share one database depends entirely on
    // the provider passed to create.
    return provideGallerySideBarSectionState((GallerySortingGroupingDb) galleryDbProvider.get());
  }

  public static StorageModule_ProvideGallerySideBarSectionStateFactory create(
      Provider galleryDbProvider) {
    return new StorageModule_ProvideGallerySideBarSectionStateFactory(galleryDbProvider);
  }

  public static SidePanelDao provideGallerySideBarSectionState(
      GallerySortingGroupingDb gallerySortingGroupingDb) {
    SidePanelDao dao = StorageModule.INSTANCE.provideGallerySideBarSectionState(gallerySortingGroupingDb);
    // Throws NullPointerException if the database returns no DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
