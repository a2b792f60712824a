/*
 * Supplies the IO dispatcher through a factory with no dependencies, so create() hands back one
 * shared factory instead of allocating a new one.
 */
package com.dalvavel.concepts.di;

import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideIODispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return provideIODispatcher();
  }

  public static GalleryModule_ProvideIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIODispatcher() {
    CoroutineDispatcher dispatcher = GalleryModule.INSTANCE.provideIODispatcher();
    Preconditions.checkNotNull(dispatcher);
    return dispatcher;
  }

  /**
   * Holder idiom: the JVM initialises INSTANCE lazily and thread-safely the first time
   * InstanceHolder is touched, which is on the first create() call.
   */
  public static final class InstanceHolder {
    static final GalleryModule_ProvideIODispatcherFactory INSTANCE = new GalleryModule_ProvideIODispatcherFactory();

    private InstanceHolder() {}
  }
}
