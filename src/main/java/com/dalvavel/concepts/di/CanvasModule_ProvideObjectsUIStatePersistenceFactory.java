/*
 * Builds ObjectsUIStatePersistence from UserPreferences through CanvasModule.INSTANCE. Its result
 * can feed the objects view model factory in this package, which takes an
 * ObjectsUIStatePersistence provider.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.objects.data.ObjectsUIStatePersistence;
import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasModule_ProvideObjectsUIStatePersistenceFactory
    implements Provider<ObjectsUIStatePersistence> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private CanvasModule_ProvideObjectsUIStatePersistenceFactory(
      Provider<UserPreferences> userPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static CanvasModule_ProvideObjectsUIStatePersistenceFactory create(
      Provider<UserPreferences> userPreferencesProvider) {
    return new CanvasModule_ProvideObjectsUIStatePersistenceFactory(userPreferencesProvider);
  }

  /**
   * Works with an existing UserPreferences. The module's result is checked with
   * NullChecks.checkNotNull and returned unchanged.
   */
  public static ObjectsUIStatePersistence provideObjectsUIStatePersistence(
      UserPreferences userPreferences) {
    ObjectsUIStatePersistence persistence = CanvasModule.INSTANCE.provideObjectsUIStatePersistence(userPreferences);
    Preconditions.checkNotNull(persistence);
    return persistence;
  }

  @Override
  public ObjectsUIStatePersistence get() {
    // Fetches the preferences from the provider again on every call.
    return provideObjectsUIStatePersistence(userPreferencesProvider.get());
  }
}
