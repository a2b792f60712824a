/*
 * Dagger factory that builds SharedPrefs from a Context. get() resolves the context provider and
 * hands the result to the static provideSharedPrefs, which calls the StorageModule singleton and
 * throws NullPointerException if it returns null.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import com.dalvavel.concepts.prefs.SharedPrefs;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app preferences for the given context.
 */
public final class StorageModule_ProvideSharedPrefsFactory implements Factory<SharedPrefs> {
  private final Provider<Context> contextProvider;

  public StorageModule_ProvideSharedPrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPrefs get() {
    // The context is fetched again on every call, and no SharedPrefs is kept by this factory.
    return provideSharedPrefs(contextProvider.get());
  }

  public static StorageModule_ProvideSharedPrefsFactory create(Provider<Context> contextProvider) {
    return new StorageModule_ProvideSharedPrefsFactory(contextProvider);
  }

  public static SharedPrefs provideSharedPrefs(Context context) {
    return Preconditions.checkNotNull(StorageModule.INSTANCE.provideSharedPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
