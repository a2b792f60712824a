/*
 * Supplies the gallery ContentGrouping. get() reads the sorting-and-grouping database from its
 * provider and passes it to the static method, which has GalleryModule build a grouping over that
 * database's sorting and grouping DAOs and then null-checks it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.gallery.model.ContentGrouping;
import com.dalvavel.concepts.storage.GallerySortingGroupingDb;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class GalleryModule_ProvideGalleryContentGroupingFactory implements DependencyProvider {
  private final DependencyProvider gallerySortingGroupingDbProvider;

  private GalleryModule_ProvideGalleryContentGroupingFactory(
      DependencyProvider gallerySortingGroupingDbProvider) {
    this.gallerySortingGroupingDbProvider = gallerySortingGroupingDbProvider;
  }

  @Override
  public ContentGrouping get() {
    // The provider must return a GallerySortingGroupingDb, or a ClassCastException is thrown here.
    // Each call creates a new ContentGrouping over that database.
    return provideGalleryContentGrouping((GallerySortingGroupingDb) gallerySortingGroupingDbProvider.get());
  }

  public static GalleryModule_ProvideGalleryContentGroupingFactory create(
      DependencyProvider gallerySortingGroupingDbProvider) {
    return new GalleryModule_ProvideGalleryContentGroupingFactory(gallerySortingGroupingDbProvider);
  }

  public static ContentGrouping provideGalleryContentGrouping(GallerySortingGroupingDb database) {
    ContentGrouping grouping = GalleryModule.INSTANCE.provideGalleryContentGrouping(database);
    NullChecks.checkNotNull(grouping);
    return grouping;
  }
}
