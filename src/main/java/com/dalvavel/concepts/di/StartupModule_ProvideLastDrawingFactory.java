/*
 * Supplies LastDrawing by fetching UserPreferences from its provider on each get(). It passes them
 * with the stored StartupModule to provideLastDrawing, which null-checks the result.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.model.LastDrawing;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StartupModule_ProvideLastDrawingFactory implements Provider {
  private final StartupModule module;

  private final Provider userPrefsProvider;

  private StartupModule_ProvideLastDrawingFactory(StartupModule module,
      Provider userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Each call builds a new LastDrawing whose lambdas close over the preferences fetched in that
   * call. Two results therefore read and write through the same UserPreferences only if the
   * provider returns the same one.
   */
  @Override
  public LastDrawing get() {
    return provideLastDrawing(module, (UserPreferences) userPrefsProvider.get());
  }

  public static StartupModule_ProvideLastDrawingFactory create(StartupModule module,
      Provider userPrefsProvider) {
    return new StartupModule_ProvideLastDrawingFactory(module, userPrefsProvider);
  }

  public static LastDrawing provideLastDrawing(StartupModule instance,
      UserPreferences userPrefs) {
    LastDrawing drawing = instance.provideLastDrawing(userPrefs);
    Preconditions.checkNotNull(drawing);
    return drawing;
  }
}
