/*
 * Supplies GalleryDefaultNames built from a Context. get() reads the context provider and hands
 * the context to the static method, which asks GalleryModule and null-checks the result.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.gallery.GalleryDefaultNames;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideGalleryDefaultNamesFactory implements Provider {
  private final Provider contextProvider;

  private GalleryModule_ProvideGalleryDefaultNamesFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GalleryDefaultNames get() {
    return provideGalleryDefaultNames((Context) contextProvider.get());
  }

  public static GalleryModule_ProvideGalleryDefaultNamesFactory create(
      Provider contextProvider) {
    return new GalleryModule_ProvideGalleryDefaultNamesFactory(contextProvider);
  }

  public static GalleryDefaultNames provideGalleryDefaultNames(Context context) {
    // GalleryModule constructs a new GalleryDefaultNames on every call, so nothing is cached
    // between get() calls.
    GalleryDefaultNames names = GalleryModule.INSTANCE.provideGalleryDefaultNames(context);
    Preconditions.checkNotNull(names);
    return names;
  }
}
