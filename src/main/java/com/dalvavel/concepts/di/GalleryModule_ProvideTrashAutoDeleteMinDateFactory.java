/*
 * Supplies the trash auto-delete minimum date as a String that GalleryModule derives from
 * UserPreferences. get() resolves the preferences, delegates and checks the String for null before
 * returning it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;

import unnamed.DependencyProvider;
import unnamed.NullChecks;

public final class GalleryModule_ProvideTrashAutoDeleteMinDateFactory implements DependencyProvider {
  private final DependencyProvider userPreferencesProvider;

  private GalleryModule_ProvideTrashAutoDeleteMinDateFactory(
      DependencyProvider userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public String get() {
    return provideTrashAutoDeleteMinDate((UserPreferences) userPreferencesProvider.get());
  }

  public static GalleryModule_ProvideTrashAutoDeleteMinDateFactory create(
      DependencyProvider userPreferencesProvider) {
    return new GalleryModule_ProvideTrashAutoDeleteMinDateFactory(userPreferencesProvider);
  }

  public static String provideTrashAutoDeleteMinDate(UserPreferences userPreferences) {
    String minDate = GalleryModule.INSTANCE.provideTrashAutoDeleteMinDate(userPreferences);
    NullChecks.checkNotNull(minDate);
    return minDate;
  }
}
