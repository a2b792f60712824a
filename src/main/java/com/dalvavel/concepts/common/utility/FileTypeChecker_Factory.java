/*
 * Provider that builds a new FileTypeChecker on every get, taking its Engine from a wrapped
 * provider. create wraps that provider, and newInstance builds a checker straight from an Engine.
 */
package com.dalvavel.concepts.common.utility;

import com.dalvavel.concepts.core.Engine;

import dagger.internal.Provider;

public final class FileTypeChecker_Factory implements Provider {
  private final Provider engineProvider;

  private FileTypeChecker_Factory(Provider engineProvider) {
    this.engineProvider = engineProvider;
  }

  @Override
  public FileTypeChecker get() {
    // The wrapped provider's result is cast to Engine, so any other type fails here with
    // ClassCastException.
    return newInstance((Engine) engineProvider.get());
  }

  public static FileTypeChecker_Factory create(Provider engineProvider) {
    return new FileTypeChecker_Factory(engineProvider);
  }

  public static FileTypeChecker newInstance(Engine engine) {
    return new FileTypeChecker(engine);
  }
}
