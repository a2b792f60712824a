/*
 * Supplies DrawingFileStorage to the injection graph. It holds one provider per dependency, pulls
 * each of them on every get(), forwards them to StorageModule.INSTANCE and rejects a null result.
 * Because the module wires the metadata loader to the storage it builds, each get() points
 * whichever loader the provider returns at the new storage.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.storage.DrawingFileStorage;
import com.dalvavel.concepts.storage.ZipMetadataLoader;
import com.dalvavel.concepts.storage.model.RootFolder;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideDrawingFileStorageFactory implements Provider {
  /**
   * The providers are raw types, so get() casts each result; a provider bound to the wrong type
   * fails there with ClassCastException.
   */
  private final Provider contextProvider;

  private final Provider rootFolderProvider;

  private final Provider gsonProvider;

  private final Provider metadataLoaderProvider;

  private StorageModule_ProvideDrawingFileStorageFactory(
      Provider contextProvider,
      Provider rootFolderProvider, Provider gsonProvider,
      Provider metadataLoaderProvider) {
    this.contextProvider = contextProvider;
    this.rootFolderProvider = rootFolderProvider;
    this.gsonProvider = gsonProvider;
    this.metadataLoaderProvider = metadataLoaderProvider;
  }

  @Override
  public DrawingFileStorage get() {
    // Java evaluates arguments left to right, so the context is resolved first and the loader
    // last. Nothing is cached, so every call builds a new storage.
    return provideDrawingFileStorage((Context) contextProvider.get(), (RootFolder) rootFolderProvider.get(),
        (Gson) gsonProvider.get(), (ZipMetadataLoader) metadataLoaderProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory; it stores the
   * providers without resolving them.
   */
  public static StorageModule_ProvideDrawingFileStorageFactory create(
      Provider contextProvider,
      Provider rootFolderProvider, Provider gsonProvider,
      Provider metadataLoaderProvider) {
    return new StorageModule_ProvideDrawingFileStorageFactory(contextProvider, rootFolderProvider, gsonProvider, metadataLoaderProvider
        );
  }

  /**
   * Static form for callers that already hold the dependencies. checkNotNullFromProvides throws
   * NullPointerException if the module returns null.
   */
  public static DrawingFileStorage provideDrawingFileStorage(Context context,
      RootFolder rootFolder, Gson gson, ZipMetadataLoader metadataLoader) {
    DrawingFileStorage storage = StorageModule.INSTANCE.provideDrawingFileStorage(context, rootFolder, gson,
        metadataLoader);
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
