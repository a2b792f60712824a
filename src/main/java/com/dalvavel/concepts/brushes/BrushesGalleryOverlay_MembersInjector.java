/*
 * Fills the five dependency fields of a BrushesGalleryOverlay: image loader, brush pack list,
 * color states, connectivity and subscriptions config. create stores one provider per field.
 * injectMembers asks each provider for a value and passes it to the matching static setter, which
 * writes straight into the overlay's field. The setters can also be called on their own to set a
 * single field.
 */
package com.dalvavel.concepts.brushes;

import com.dalvavel.concepts.common.model.BrushPack;
import com.dalvavel.concepts.images.ImageLoader;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.view.extensions.ColorStates;

import java.util.List;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class BrushesGalleryOverlay_MembersInjector implements MembersInjector<BrushesGalleryOverlay> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<List<BrushPack>> brushPacksProvider;

  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<Store.SubscriptionsConfig> subscriptionsConfigProvider;

  /**
   * Private, so instances come only through create; the five providers are kept and read again on
   * every injection.
   */
  private BrushesGalleryOverlay_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<List<BrushPack>> brushPacksProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<Store.SubscriptionsConfig> subscriptionsConfigProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.brushPacksProvider = brushPacksProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.connectivityProvider = connectivityProvider;
    this.subscriptionsConfigProvider = subscriptionsConfigProvider;
  }

  public static MembersInjector<BrushesGalleryOverlay> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<List<BrushPack>> brushPacksProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<Store.SubscriptionsConfig> subscriptionsConfigProvider) {
    return new BrushesGalleryOverlay_MembersInjector(imageLoaderProvider, brushPacksProvider,
        colorStatesProvider, connectivityProvider, subscriptionsConfigProvider);
  }

  @Override
  public void injectMembers(BrushesGalleryOverlay instance) {
    // Each call to injectMembers calls get once on every provider, so the overlay receives
    // whatever the providers return at that moment. Fields are written in this fixed order, and a
    // provider that throws leaves the later fields unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectBrushPacks(instance, brushPacksProvider.get());
    injectColorStates(instance, colorStatesProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectSubscriptionsConfig(instance, subscriptionsConfigProvider.get());
  }

  /**
   * These are direct field writes with no null check, so the overlay's fields must be reachable
   * from this package, and a null value is stored as given.
   */
  public static void injectImageLoader(BrushesGalleryOverlay instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectBrushPacks(BrushesGalleryOverlay instance, List<BrushPack> brushPacks) {
    instance.brushPacks = brushPacks;
  }

  public static void injectColorStates(BrushesGalleryOverlay instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectConnectivity(BrushesGalleryOverlay instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectSubscriptionsConfig(
      BrushesGalleryOverlay instance, Store.SubscriptionsConfig subscriptionsConfig) {
    instance.subscriptionsConfig = subscriptionsConfig;
  }
}
