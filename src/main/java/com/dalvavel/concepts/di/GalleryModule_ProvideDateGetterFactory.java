/*
 * Supplies a DateGetter from GalleryModule through one shared, stateless factory instance. Each
 * get() asks the module again, so callers receive a new DateGetter each time, and a null result
 * fails the null check.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.utility.DateGetter;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideDateGetterFactory implements Provider {
  @Override
  public DateGetter get() {
    return provideDateGetter();
  }

  public static GalleryModule_ProvideDateGetterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateGetter provideDateGetter() {
    DateGetter getter = GalleryModule.INSTANCE.provideDateGetter();
    Preconditions.checkNotNull(getter);
    return getter;
  }

  public static final class InstanceHolder {
    static final GalleryModule_ProvideDateGetterFactory INSTANCE = new GalleryModule_ProvideDateGetterFactory();

    private InstanceHolder() {}
  }
}
