/*
 * Supplies AppMemoryTrimmer instances from a provider of the thumbnail cache. create wraps the
 * provider, and get pulls the cache from it on each call and builds the trimmer through
 * newInstance. Every get therefore returns a new object around whatever cache the provider yields.
 */
package com.dalvavel.concepts.memory;

import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.storage.InstanceCache;
import com.dalvavel.concepts.storage.model.GalleryId;

import dagger.internal.Provider;

public final class AppMemoryTrimmer_Factory implements Provider {
  private final Provider galleryThumbnailsProvider;

  private AppMemoryTrimmer_Factory(Provider galleryThumbnailsProvider) {
    this.galleryThumbnailsProvider = galleryThumbnailsProvider;
  }

  @Override
  public AppMemoryTrimmer get() {
    // Unchecked cast: the provider must yield an InstanceCache keyed by GalleryId.
    return newInstance((InstanceCache) galleryThumbnailsProvider.get());
  }

  public static AppMemoryTrimmer_Factory create(Provider galleryThumbnailsProvider) {
    return new AppMemoryTrimmer_Factory(galleryThumbnailsProvider);
  }

  public static AppMemoryTrimmer newInstance(InstanceCache<GalleryId, GalleryRepository.CachedThumbnail> galleryThumbnails) {
    return new AppMemoryTrimmer(galleryThumbnails);
  }
}
