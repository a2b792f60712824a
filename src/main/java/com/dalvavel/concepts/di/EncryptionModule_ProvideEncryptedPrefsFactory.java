/*
 * Produces the user value store for the dependency graph. It holds an EncryptionModule instance
 * and three providers, and on each get() it pulls a context, user preferences and a coroutine
 * scope from them in that order. The static provideEncryptedPrefs makes the real call on the
 * module and rejects a null result, so get() and direct callers share one path.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.prefs.UserValueStore;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class EncryptionModule_ProvideEncryptedPrefsFactory implements Provider {
  /**
   * EncryptionModule is passed in as an instance rather than reached through a static INSTANCE, so
   * the factory keeps it for every later get().
   */
  private final EncryptionModule module;

  private final Provider contextProvider;

  private final Provider userPrefsProvider;

  private final Provider scopeProvider;

  private EncryptionModule_ProvideEncryptedPrefsFactory(EncryptionModule module,
      Provider contextProvider, Provider userPrefsProvider,
      Provider scopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public UserValueStore get() {
    // The casts assume each provider yields the matching type. A mismatch throws
    // ClassCastException at this point, not when the factory is created.
    return provideEncryptedPrefs(module, (Context) contextProvider.get(), (UserPreferences) userPrefsProvider.get(),
        (CoroutineScope) scopeProvider.get());
  }

  public static EncryptionModule_ProvideEncryptedPrefsFactory create(EncryptionModule module,
      Provider contextProvider, Provider userPrefsProvider,
      Provider scopeProvider) {
    return new EncryptionModule_ProvideEncryptedPrefsFactory(module, contextProvider, userPrefsProvider, scopeProvider);
  }

  public static UserValueStore provideEncryptedPrefs(EncryptionModule instance, Context context,
      UserPreferences userPreferences, CoroutineScope coroutineScope) {
    UserValueStore store = instance.provideEncryptedPrefs(context, userPreferences, coroutineScope);
    Preconditions.checkNotNull(store);
    return store;
  }
}
