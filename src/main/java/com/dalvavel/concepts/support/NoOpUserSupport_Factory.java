/*
 * Hands out NoOpUserSupport for dependency injection through one shared factory. InstanceHolder
 * creates that factory lazily on first use, and each get() constructs a new NoOpUserSupport, which
 * needs no dependencies.
 */
package com.dalvavel.concepts.support;

import dagger.internal.Provider;

public final class NoOpUserSupport_Factory implements Provider {
  @Override
  public NoOpUserSupport get() {
    return newInstance();
  }

  public static NoOpUserSupport_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpUserSupport newInstance() {
    return new NoOpUserSupport();
  }

  public static final class InstanceHolder {
    static final NoOpUserSupport_Factory INSTANCE = new NoOpUserSupport_Factory();

    private InstanceHolder() {
    }
  }
}
