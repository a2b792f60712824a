/*
 * Supplies Migrations by resolving seven inputs from separate providers and passing them to
 * MigrationsModule.INSTANCE.provideMigrations. create() stores the providers in the constructor's
 * fixed order. get() resolves all of them and delegates to the static provideMigrations, which
 * rejects a null result. The module takes several objects of related kinds, so the provider order
 * must stay aligned across create(), the constructor and get() for each value to reach the right
 * parameter.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.gallery.GalleryDefaultNames;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.Migrations;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.DrawingFileStorage;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.storage.model.LastDrawing;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class MigrationsModule_ProvideMigrationsFactory implements Provider {
  private final Provider contextProvider;

  /**
   * Holds the provider for the LastDrawing that the module passes on to Migrations as the last
   * opened drawing.
   */
  private final Provider lastOpenDrawingProvider;

  private final Provider versioningProvider;

  private final Provider defaultNamesProvider;

  private final Provider userPreferencesProvider;

  private final Provider drawingFileStorageProvider;

  private final Provider galleryRepositoryProvider;

  private MigrationsModule_ProvideMigrationsFactory(Provider contextProvider,
      Provider lastOpenDrawingProvider, Provider versioningProvider,
      Provider defaultNamesProvider, Provider userPreferencesProvider,
      Provider drawingFileStorageProvider, Provider galleryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.lastOpenDrawingProvider = lastOpenDrawingProvider;
    this.versioningProvider = versioningProvider;
    this.defaultNamesProvider = defaultNamesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.drawingFileStorageProvider = drawingFileStorageProvider;
    this.galleryRepositoryProvider = galleryRepositoryProvider;
  }

  @Override
  public Migrations get() {
    // Each call resolves all seven providers in parameter order, from context to
    // galleryRepository, so a failing provider stops construction before the module runs. Nothing
    // is cached, so each call also builds a new InternalFileStorageMigration inside the module.
    return MigrationsModule_ProvideMigrationsFactory.provideMigrations((Context) contextProvider.get(), (LastDrawing) lastOpenDrawingProvider.get(), (Versioning) versioningProvider.get(), (GalleryDefaultNames) defaultNamesProvider.get(), (UserPreferences) userPreferencesProvider.get(), (DrawingFileStorage) drawingFileStorageProvider.get(), (GalleryRepository) galleryRepositoryProvider.get());
  }

  public static MigrationsModule_ProvideMigrationsFactory create(Provider contextProvider,
      Provider lastOpenDrawingProvider, Provider versioningProvider,
      Provider defaultNamesProvider, Provider userPreferencesProvider,
      Provider drawingFileStorageProvider, Provider galleryRepositoryProvider) {
    // The constructor is private, so this is the only way to build the factory.
    return new MigrationsModule_ProvideMigrationsFactory(contextProvider, lastOpenDrawingProvider, versioningProvider, defaultNamesProvider, userPreferencesProvider, drawingFileStorageProvider, galleryRepositoryProvider);
  }

  public static Migrations provideMigrations(Context context, LastDrawing lastOpenDrawing,
      Versioning versioning, GalleryDefaultNames defaultNames, UserPreferences userPreferences,
      DrawingFileStorage drawingFileStorage, GalleryRepository galleryRepository) {
    Migrations migrations = MigrationsModule.INSTANCE.provideMigrations(context, lastOpenDrawing, versioning, defaultNames, userPreferences, drawingFileStorage, galleryRepository);
    // A null Migrations throws here rather than being injected.
    Preconditions.checkNotNull(migrations);
    return migrations;
  }
}
