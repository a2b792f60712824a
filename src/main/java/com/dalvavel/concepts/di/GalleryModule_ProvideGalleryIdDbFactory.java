/*
 * Supplies the gallery id mapping database. get() pulls a Context from the stored provider and
 * casts it. It then passes it to the static provideGalleryIdDb, which delegates to the
 * GalleryModule singleton and checks the result for null before returning it.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.storage.db.GalleryIdMappingDb;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideGalleryIdDbFactory implements Provider {
  private final Provider contextProvider;

  private GalleryModule_ProvideGalleryIdDbFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryIdMappingDb get() {
    return provideGalleryIdDb((Context) contextProvider.get());
  }

  public static GalleryModule_ProvideGalleryIdDbFactory create(
      Provider contextProvider) {
    return new GalleryModule_ProvideGalleryIdDbFactory(contextProvider);
  }

  public static GalleryIdMappingDb provideGalleryIdDb(Context context) {
    GalleryIdMappingDb db = GalleryModule.INSTANCE.provideGalleryIdDb(context);
    // A null from the module is stopped here rather than handed on to consumers.
    Preconditions.checkNotNull(db);
    return db;
  }
}
