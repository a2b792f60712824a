/*
 * Fills seven dependency fields of a DModeDialog from providers kept since construction. create
 * wraps the private constructor. injectMembers calls get() on each provider in turn and passes the
 * result to a static setter that writes the field directly. The minimum-disk-size provider is
 * declared with the raw UserPreferencesValue type while its setter takes
 * UserPreferencesValue<Integer>, so the element type is not checked at compile time where the two
 * meet.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.prefs.UserPreferencesValue;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;

import dagger.internal.Provider;
import dagger.MembersInjector;

/**
 * Stores only providers, so the same injector can be applied to any number of dialogs.
 */
public final class DModeDialog_MembersInjector implements MembersInjector<DModeDialog> {
  private final Provider<UserRating> userRatingProvider;

  private final Provider<Upgrades> upgradesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<WhatsNew> whatsNewProvider;

  /**
   * The raw type here means the provider is not constrained to Integer values, unlike the setter
   * that receives its result.
   */
  private final Provider<UserPreferencesValue> minDiskSizeProvider;

  private final Provider<ColorStates> colorsProvider;

  private final Provider<DevOptions> devOptionsProvider;

  /**
   * Arguments must come in the same order as the fields. The raw minDiskSize type accepts a
   * provider of any element type.
   */
  private DModeDialog_MembersInjector(Provider<UserRating> userRatingProvider,
      Provider<Upgrades> upgradesProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<WhatsNew> whatsNewProvider,
      Provider<UserPreferencesValue> minDiskSizeProvider, Provider<ColorStates> colorsProvider,
      Provider<DevOptions> devOptionsProvider) {
    this.userRatingProvider = userRatingProvider;
    this.upgradesProvider = upgradesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.whatsNewProvider = whatsNewProvider;
    this.minDiskSizeProvider = minDiskSizeProvider;
    this.colorsProvider = colorsProvider;
    this.devOptionsProvider = devOptionsProvider;
  }

  public static MembersInjector<DModeDialog> create(Provider<UserRating> userRatingProvider,
      Provider<Upgrades> upgradesProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<WhatsNew> whatsNewProvider,
      Provider<UserPreferencesValue> minDiskSizeProvider,
      Provider<ColorStates> colorsProvider, Provider<DevOptions> devOptionsProvider) {
    return new DModeDialog_MembersInjector(userRatingProvider, upgradesProvider, userPreferencesProvider, whatsNewProvider, minDiskSizeProvider, colorsProvider, devOptionsProvider);
  }

  @Override
  public void injectMembers(DModeDialog instance) {
    injectUserRating(instance, userRatingProvider.get());
    injectUpgrades(instance, upgradesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectWhatsNew(instance, whatsNewProvider.get());
    // Passing the raw value to a parameter typed <Integer> compiles through unchecked conversion,
    // so a wrong element type would show up only when the dialog reads the value.
    injectMinDiskSize(instance, minDiskSizeProvider.get());
    injectColors(instance, colorsProvider.get());
    injectDevOptions(instance, devOptionsProvider.get());
  }

  public static void injectUserRating(DModeDialog instance, UserRating userRating) {
    instance.userRating = userRating;
  }

  public static void injectUpgrades(DModeDialog instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }

  public static void injectUserPreferences(DModeDialog instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectWhatsNew(DModeDialog instance, WhatsNew whatsNew) {
    instance.whatsNew = whatsNew;
  }

  /**
   * Plain assignment with no type or null check on the stored value.
   */
  public static void injectMinDiskSize(DModeDialog instance,
      UserPreferencesValue<Integer> minDiskSize) {
    instance.minDiskSize = minDiskSize;
  }

  public static void injectColors(DModeDialog instance, ColorStates colors) {
    instance.colors = colors;
  }

  /**
   * The last field set; DevOptions is resolved from this package without an import.
   */
  public static void injectDevOptions(DModeDialog instance, DevOptions devOptions) {
    instance.devOptions = devOptions;
  }
}
