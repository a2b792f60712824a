/*
 * Supplies the minimum-disk-required preference. get() resolves UserPreferences from the wrapped
 * provider and passes it to GalleryModule. The returned UserPreferencesValue<Integer> is
 * null-checked before it is used.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.prefs.UserPreferencesValue;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideMinDiskRequiredPreferenceFactory implements Provider {
  private final Provider userPreferencesProvider;

  private GalleryModule_ProvideMinDiskRequiredPreferenceFactory(
      Provider userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public UserPreferencesValue<Integer> get() {
    return provideMinDiskRequiredPreference((UserPreferences) userPreferencesProvider.get());
  }

  public static GalleryModule_ProvideMinDiskRequiredPreferenceFactory create(
      Provider userPreferencesProvider) {
    return new GalleryModule_ProvideMinDiskRequiredPreferenceFactory(userPreferencesProvider);
  }

  /**
   * Nothing here caches the result, so each call goes back to GalleryModule.
   */
  public static UserPreferencesValue<Integer> provideMinDiskRequiredPreference(
      UserPreferences userPreferences) {
    UserPreferencesValue<Integer> value = GalleryModule.INSTANCE.provideMinDiskRequiredPreference(userPreferences);
    Preconditions.checkNotNull(value);
    return value;
  }
}
