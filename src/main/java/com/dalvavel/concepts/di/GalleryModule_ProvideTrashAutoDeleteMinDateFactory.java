/*
 * Supplies the trash auto-delete minimum date as a String that GalleryModule derives from
 * UserPreferences. get() resolves the preferences, delegates and checks the String for null before
 * returning it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideTrashAutoDeleteMinDateFactory implements Provider {
  private final Provider userPreferencesProvider;

  private GalleryModule_ProvideTrashAutoDeleteMinDateFactory(
      Provider userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public String get() {
    return provideTrashAutoDeleteMinDate((UserPreferences) userPreferencesProvider.get());
  }

  public static GalleryModule_ProvideTrashAutoDeleteMinDateFactory create(
      Provider userPreferencesProvider) {
    return new GalleryModule_ProvideTrashAutoDeleteMinDateFactory(userPreferencesProvider);
  }

  public static String provideTrashAutoDeleteMinDate(UserPreferences userPreferences) {
    String minDate = GalleryModule.INSTANCE.provideTrashAutoDeleteMinDate(userPreferences);
    Preconditions.checkNotNull(minDate);
    return minDate;
  }
}
