/*
 * Derives the SidePanelWidth from an Android Context. get() resolves the Context from its provider
 * and delegates to GalleryModule.provideSidePanelWidth, then null-checks the result.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.viewmodel.SidePanelWidth;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideSidePanelWidthFactory implements Provider {
  private final Provider contextProvider;

  private GalleryModule_ProvideSidePanelWidthFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SidePanelWidth get() {
    // The Context is resolved on every get(), so the width is built from whatever Context the
    // provider returns at that moment.
    return provideSidePanelWidth((Context) contextProvider.get());
  }

  public static GalleryModule_ProvideSidePanelWidthFactory create(
      Provider contextProvider) {
    return new GalleryModule_ProvideSidePanelWidthFactory(contextProvider);
  }

  public static SidePanelWidth provideSidePanelWidth(Context context) {
    SidePanelWidth width = GalleryModule.INSTANCE.provideSidePanelWidth(context);
    Preconditions.checkNotNull(width);
    return width;
  }
}
