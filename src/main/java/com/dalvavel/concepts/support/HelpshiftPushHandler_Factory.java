/*
 * Acts as the injection factory for HelpshiftPushHandler. create() stores a UserPreferences
 * provider, and each get() takes a value from it and builds a new handler around it.
 */
package com.dalvavel.concepts.support;

import com.dalvavel.concepts.prefs.UserPreferences;

import dagger.internal.Provider;

public final class HelpshiftPushHandler_Factory implements Provider {
  private final Provider userPrefsProvider;

  private HelpshiftPushHandler_Factory(Provider userPrefsProvider) {
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public HelpshiftPushHandler get() {
    // The cast is unchecked, so a provider of another type fails here with ClassCastException, not
    // when the factory is created.
    return newInstance((UserPreferences) userPrefsProvider.get());
  }

  public static HelpshiftPushHandler_Factory create(
      Provider userPrefsProvider) {
    return new HelpshiftPushHandler_Factory(userPrefsProvider);
  }

  public static HelpshiftPushHandler newInstance(UserPreferences userPrefs) {
    return new HelpshiftPushHandler(userPrefs);
  }
}
