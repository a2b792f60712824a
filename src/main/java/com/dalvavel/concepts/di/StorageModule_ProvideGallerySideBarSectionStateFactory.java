package com.dalvavel.concepts.di;

import com.dalvavel.concepts.storage.GallerySortingGroupingDb;
import com.dalvavel.concepts.storage.SidePanelDao;

import unnamed.ProvisionChecks;
import unnamed.Provider2;

/**
 * Hands out the side panel DAO of the sorting/grouping database. Instances come only from create.
 */
public final class StorageModule_ProvideGallerySideBarSectionStateFactory implements Provider2 {
  private final Provider2 galleryDbProvider;

  private StorageModule_ProvideGallerySideBarSectionStateFactory(
      Provider2 galleryDbProvider) {
    this.galleryDbProvider = galleryDbProvider;
  }

  @Override
  public SidePanelDao get() {
    // Asks the provider for the database on every call, so the DAO follows whatever database
    // instance that provider returns.
    return provideGallerySideBarSectionState((GallerySortingGroupingDb) galleryDbProvider.get());
  }

  public static StorageModule_ProvideGallerySideBarSectionStateFactory create(
      Provider2 galleryDbProvider) {
    return new StorageModule_ProvideGallerySideBarSectionStateFactory(galleryDbProvider);
  }

  public static SidePanelDao provideGallerySideBarSectionState(
      GallerySortingGroupingDb gallerySortingGroupingDb) {
    SidePanelDao dao = StorageModule.INSTANCE.provideGallerySideBarSectionState(gallerySortingGroupingDb);
    // get() and direct callers both pass through here, so both results go through checkProvided.
    ProvisionChecks.checkProvided(dao);
    return dao;
  }
}
