/*
 * Supplies NoOpUserPreferences objects to Dagger: get() builds a fresh instance on every call
 * through newInstance(), while create() returns one shared factory held in InstanceHolder, which
 * the JVM initializes on first access.
 */
package com.dalvavel.concepts.store;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoOpUserPreferences_Factory implements Factory<NoOpUserPreferences> {
  @Override
  public NoOpUserPreferences get() {
    return newInstance();
  }

  public static NoOpUserPreferences_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpUserPreferences newInstance() {
    return new NoOpUserPreferences();
  }

  private static final class InstanceHolder {
    private static final NoOpUserPreferences_Factory INSTANCE = new NoOpUserPreferences_Factory();
  }
}
