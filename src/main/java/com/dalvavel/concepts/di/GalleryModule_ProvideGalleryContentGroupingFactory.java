/*
 * Supplies the gallery ContentGrouping. get() reads the sorting-and-grouping database from its
 * provider and passes it to the static method, which has GalleryModule build a grouping over that
 * database's sorting and grouping DAOs and then null-checks it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.gallery.model.ContentGrouping;
import com.dalvavel.concepts.storage.GallerySortingGroupingDb;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideGalleryContentGroupingFactory implements Provider {
  private final Provider gallerySortingGroupingDbProvider;

  private GalleryModule_ProvideGalleryContentGroupingFactory(
      Provider gallerySortingGroupingDbProvider) {
    this.gallerySortingGroupingDbProvider = gallerySortingGroupingDbProvider;
  }

  @Override
  public ContentGrouping get() {
    // The provider must return a GallerySortingGroupingDb, or a ClassCastException is thrown here.
    // Each call creates a new ContentGrouping over that database.
    return provideGalleryContentGrouping((GallerySortingGroupingDb) gallerySortingGroupingDbProvider.get());
  }

  public static GalleryModule_ProvideGalleryContentGroupingFactory create(
      Provider gallerySortingGroupingDbProvider) {
    return new GalleryModule_ProvideGalleryContentGroupingFactory(gallerySortingGroupingDbProvider);
  }

  public static ContentGrouping provideGalleryContentGrouping(GallerySortingGroupingDb database) {
    ContentGrouping grouping = GalleryModule.INSTANCE.provideGalleryContentGrouping(database);
    Preconditions.checkNotNull(grouping);
    return grouping;
  }
}
