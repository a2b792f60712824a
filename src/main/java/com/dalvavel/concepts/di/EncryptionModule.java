/*
 * Creates the user value store over the "user_vault" preferences store, combining the context, the
 * user preferences and a coroutine scope.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.prefs.DataStoreUserValueStore;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.prefs.UserValueStore;

import kotlinx.coroutines.CoroutineScope;

public final class EncryptionModule {
  public static final int $stable = 0;

  public final UserValueStore provideEncryptedPrefs(
      Context context, UserPreferences userPreferences, CoroutineScope coroutineScope) {
    // Each call builds a new DataStoreUserValueStore with the fixed string "play". It sits over
    // the store that EncryptionModuleKt resolves for this context.
    return new DataStoreUserValueStore(context, userPreferences, coroutineScope, EncryptionModuleKt.getDataStore(context), "play", kotlinx.coroutines.Dispatchers.getIO());
  }
}
