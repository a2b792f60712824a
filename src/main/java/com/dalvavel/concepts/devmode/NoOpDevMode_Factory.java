/*
 * Supplies NoOpDevMode objects for Dagger: create always returns one shared factory, held lazily
 * in InstanceHolder, while get and newInstance build a new NoOpDevMode on every call.
 */
package com.dalvavel.concepts.devmode;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NoOpDevMode_Factory implements Factory<NoOpDevMode> {
  @Override
  public NoOpDevMode get() {
    return newInstance();
  }

  public static NoOpDevMode_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpDevMode newInstance() {
    return new NoOpDevMode();
  }

  private static final class InstanceHolder {
    static final NoOpDevMode_Factory INSTANCE = new NoOpDevMode_Factory();
  }
}
