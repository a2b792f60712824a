/*
 * Supplies SharedPrefs objects by taking a Context, a file name and a SharedPreferences from three
 * providers and passing them to the SharedPrefs constructor. create builds the factory, and
 * newInstance is the direct constructor path that get also goes through.
 */
package com.dalvavel.concepts.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Provider;

public final class SharedPrefs_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider filenameProvider;

  private final Provider prefsProvider;

  private SharedPrefs_Factory(Provider contextProvider,
      Provider filenameProvider, Provider prefsProvider) {
    this.contextProvider = contextProvider;
    this.filenameProvider = filenameProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SharedPrefs get() {
    // Each call asks every provider again and builds a new SharedPrefs. A provider yielding the
    // wrong type fails here with ClassCastException.
    return newInstance((Context) contextProvider.get(), (String) filenameProvider.get(),
        (SharedPreferences) prefsProvider.get());
  }

  public static SharedPrefs_Factory create(Provider contextProvider,
      Provider filenameProvider, Provider prefsProvider) {
    return new SharedPrefs_Factory(contextProvider, filenameProvider, prefsProvider);
  }

  public static SharedPrefs newInstance(Context context, String filename,
      SharedPreferences prefs) {
    return new SharedPrefs(context, filename, prefs);
  }
}
