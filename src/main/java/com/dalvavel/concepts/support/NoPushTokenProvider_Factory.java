/*
 * Hands out NoPushTokenProvider for dependency injection through one shared factory.
 * InstanceHolder creates that factory lazily on first use, and each get() constructs a new
 * provider, which takes no constructor arguments.
 */
package com.dalvavel.concepts.support;

import dagger.internal.Provider;

public final class NoPushTokenProvider_Factory implements Provider {
  @Override
  public NoPushTokenProvider get() {
    return newInstance();
  }

  public static NoPushTokenProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoPushTokenProvider newInstance() {
    return new NoPushTokenProvider();
  }

  public static final class InstanceHolder {
    static final NoPushTokenProvider_Factory INSTANCE = new NoPushTokenProvider_Factory();

    private InstanceHolder() {
    }
  }
}
