/*
 * Dependency-injection factory for Logs: it keeps four providers and, on each get(), takes one
 * value from each and builds a new Logs, so every call yields a separate instance.
 */
package com.dalvavel.concepts.analytics;

import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.core.Engine;

import java.util.Locale;

import javax.inject.Provider;

public final class Logs_Factory implements Provider {
  private final Provider userRatingProvider;

  private final Provider userIdProvider;

  private final Provider localeProvider;

  private final Provider engineProvider;

  private Logs_Factory(Provider userRatingProvider, Provider userIdProvider,
      Provider localeProvider, Provider engineProvider) {
    this.userRatingProvider = userRatingProvider;
    this.userIdProvider = userIdProvider;
    this.localeProvider = localeProvider;
    this.engineProvider = engineProvider;
  }

  @Override
  public Logs get() {
    // The raw providers are cast here, so a provider yielding the wrong type fails with
    // ClassCastException at get(), not at create().
    return newInstance((UserRating) userRatingProvider.get(), (String) userIdProvider.get(),
        (Locale) localeProvider.get(), (Engine) engineProvider.get());
  }

  public static Logs_Factory create(Provider userRatingProvider, Provider userIdProvider,
      Provider localeProvider, Provider engineProvider) {
    return new Logs_Factory(userRatingProvider, userIdProvider, localeProvider, engineProvider);
  }

  public static Logs newInstance(UserRating userRating, String userId, Locale locale,
      Engine engine) {
    return new Logs(userRating, userId, locale, engine);
  }
}
