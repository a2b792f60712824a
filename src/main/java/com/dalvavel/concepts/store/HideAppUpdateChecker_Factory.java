/*
 * Dependency provider for HideAppUpdateChecker. create returns one shared factory held lazily in
 * InstanceHolder, while get and newInstance build a fresh checker on every call.
 */
package com.dalvavel.concepts.store;

import dagger.internal.Provider;

public final class HideAppUpdateChecker_Factory implements Provider {
  @Override
  public HideAppUpdateChecker get() {
    return newInstance();
  }

  public static HideAppUpdateChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HideAppUpdateChecker newInstance() {
    return new HideAppUpdateChecker();
  }

  public static final class InstanceHolder {
    static final HideAppUpdateChecker_Factory INSTANCE = new HideAppUpdateChecker_Factory();

    private InstanceHolder() {
    }
  }
}
