/*
 * Supplies the thumbnail cache keyed by GalleryId. Each get() reads the memory budget from its
 * provider and builds a new cache whose byte limit is four percent of the visible budget. Two
 * calls therefore give two independent caches, not one shared one.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.storage.InstanceCache;
import com.dalvavel.concepts.storage.model.GalleryId;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideThumbnailCacheFactory implements Provider {
  private final Provider memoryBudgetProvider;

  private StorageModule_ProvideThumbnailCacheFactory(Provider memoryBudgetProvider) {
    this.memoryBudgetProvider = memoryBudgetProvider;
  }

  @Override
  public InstanceCache<GalleryId, GalleryRepository.CachedThumbnail> get() {
    // The budget is read at build time, so the size limit is fixed for the life of the returned
    // cache.
    return provideThumbnailCache((MemoryBudget) memoryBudgetProvider.get());
  }

  public static StorageModule_ProvideThumbnailCacheFactory create(
      Provider memoryBudgetProvider) {
    return new StorageModule_ProvideThumbnailCacheFactory(memoryBudgetProvider);
  }

  public static InstanceCache<GalleryId, GalleryRepository.CachedThumbnail> provideThumbnailCache(
      MemoryBudget memoryBudget) {
    InstanceCache<GalleryId, GalleryRepository.CachedThumbnail> cache =
        StorageModule.INSTANCE.provideThumbnailCache(memoryBudget);
    // A null from the module becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
