/*
 * Fills four fields of a BrushesGalleryDialog from Dagger providers: the app view model, the list
 * of brush packs, analytics and upgrades. The providers are captured once at construction. Every
 * injectMembers call asks each provider for a value and hands it to the matching static inject
 * method, which writes straight into the dialog's field. Because those writes touch the fields
 * directly, the fields must stay visible to this package.
 */
package com.dalvavel.concepts.brushes;

import com.dalvavel.concepts.AppViewModel;
import com.dalvavel.concepts.brushes.model.BrushPack;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.store.Upgrades;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrushesGalleryDialog_MembersInjector implements MembersInjector<BrushesGalleryDialog> {
  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<List<BrushPack>> brushPacksProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Upgrades> upgradesProvider;

  public BrushesGalleryDialog_MembersInjector(Provider<AppViewModel> appViewModelProvider,
      Provider<List<BrushPack>> brushPacksProvider, Provider<Analytics> analyticsProvider,
      Provider<Upgrades> upgradesProvider) {
    this.appViewModelProvider = appViewModelProvider;
    this.brushPacksProvider = brushPacksProvider;
    this.analyticsProvider = analyticsProvider;
    this.upgradesProvider = upgradesProvider;
  }

  public static MembersInjector<BrushesGalleryDialog> create(
      Provider<AppViewModel> appViewModelProvider, Provider<List<BrushPack>> brushPacksProvider,
      Provider<Analytics> analyticsProvider, Provider<Upgrades> upgradesProvider) {
    return new BrushesGalleryDialog_MembersInjector(appViewModelProvider, brushPacksProvider, analyticsProvider, upgradesProvider);
  }

  // Values are fetched and stored one provider at a time in a fixed order; if a get() throws, the
  // fields after it are left as they were.
  @Override
  public void injectMembers(BrushesGalleryDialog instance) {
    injectAppViewModel(instance, appViewModelProvider.get());
    injectBrushPacks(instance, brushPacksProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUpgrades(instance, upgradesProvider.get());
  }

  // Each static inject method stores its argument as given, null included, so a caller can set one
  // field without going through the providers.
  public static void injectAppViewModel(BrushesGalleryDialog instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectBrushPacks(BrushesGalleryDialog instance,
      List<BrushPack> brushPacks) {
    instance.brushPacks = brushPacks;
  }

  public static void injectAnalytics(BrushesGalleryDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUpgrades(BrushesGalleryDialog instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }
}
