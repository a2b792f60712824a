/*
 * Supplies FirebasePushTokenProvider instances for dependency injection through one shared
 * factory, created lazily in InstanceHolder. Its get() builds a new provider on every call, since
 * the provider takes no dependencies.
 */
package com.dalvavel.concepts.support;

import dagger.internal.Provider;

public final class FirebasePushTokenProvider_Factory implements Provider {

  @Override
  public FirebasePushTokenProvider get() {
    return newInstance();
  }

  public static FirebasePushTokenProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebasePushTokenProvider newInstance() {
    return new FirebasePushTokenProvider();
  }

  public static final class InstanceHolder {
    static final FirebasePushTokenProvider_Factory INSTANCE = new FirebasePushTokenProvider_Factory();

    private InstanceHolder() {
    }
  }
}
