/*
 * Fills the dependency fields of an App instance from ten providers that are supplied once, at
 * construction. create builds the injector. injectMembers takes one value from each provider in a
 * fixed order and passes it to a static inject method, which only assigns one field on the App.
 * The static inject methods can also be called on their own to set a single field. The
 * segmentation field is the exception: it receives the provider wrapped as an MlSegmentation, not
 * a value taken from it.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.diagnostics.ProcessExitReporter;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.Migrations;
import com.dalvavel.concepts.memory.AppMemoryTrimmer;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.support.UserSupport;

import java.util.Objects;

import dagger.internal.Provider;
import dagger.MembersInjector;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import androidx.work.Configuration;
import androidx.hilt.work.HiltWorkerFactory;

public final class App_MembersInjector implements MembersInjector {
  /**
   * Each provider is kept for the injector's lifetime and queried again on every injectMembers
   * call, so whether App gets shared or fresh instances depends on the providers.
   */
  private final Provider userPrefsProvider;

  private final Provider versioningProvider;

  private final Provider migrationsProvider;

  private final Provider workerFactoryProvider;

  private final Provider mlSegmentationProvider;

  private final Provider galleryRepositoryProvider;

  private final Provider workerConfigProvider;

  private final Provider userSupportProvider;

  private final Provider processExitReporterProvider;

  private final Provider appMemoryTrimmerProvider;

  /**
   * Private, so instances come only through create; providers are stored as given with no null
   * check, and a null provider fails later, when injectMembers uses it.
   */
  private App_MembersInjector(Provider userPrefsProvider,
      Provider versioningProvider, Provider migrationsProvider,
      Provider workerFactoryProvider, Provider mlSegmentationProvider,
      Provider galleryRepositoryProvider, Provider workerConfigProvider,
      Provider userSupportProvider, Provider processExitReporterProvider,
      Provider appMemoryTrimmerProvider) {
    this.userPrefsProvider = userPrefsProvider;
    this.versioningProvider = versioningProvider;
    this.migrationsProvider = migrationsProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.mlSegmentationProvider = mlSegmentationProvider;
    this.galleryRepositoryProvider = galleryRepositoryProvider;
    this.workerConfigProvider = workerConfigProvider;
    this.userSupportProvider = userSupportProvider;
    this.processExitReporterProvider = processExitReporterProvider;
    this.appMemoryTrimmerProvider = appMemoryTrimmerProvider;
  }

  public static MembersInjector create(Provider userPrefsProvider,
      Provider versioningProvider, Provider migrationsProvider,
      Provider workerFactoryProvider, Provider mlSegmentationProvider,
      Provider galleryRepositoryProvider, Provider workerConfigProvider,
      Provider userSupportProvider, Provider processExitReporterProvider,
      Provider appMemoryTrimmerProvider) {
    return new App_MembersInjector(userPrefsProvider, versioningProvider, migrationsProvider, workerFactoryProvider, mlSegmentationProvider, galleryRepositoryProvider, workerConfigProvider, userSupportProvider, processExitReporterProvider, appMemoryTrimmerProvider);
  }

  /**
   * A plain field assignment with no null check, as in every inject method below; passing null
   * leaves the App field null.
   */
  public static void injectAppMemoryTrimmer(App instance, AppMemoryTrimmer appMemoryTrimmer) {
    instance.appMemoryTrimmer = appMemoryTrimmer;
  }

  public static void injectGalleryRepository(App instance, GalleryRepository galleryRepository) {
    instance.galleryRepository = galleryRepository;
  }

  public static void injectMigrations(App instance, Migrations migrations) {
    instance.migrations = migrations;
  }

  public static void injectMlSegmentation(App instance, Lazy mlSegmentation) {
    instance.mlSegmentation = mlSegmentation;
  }

  public static void injectProcessExitReporter(App instance,
      ProcessExitReporter processExitReporter) {
    instance.processExitReporter = processExitReporter;
  }

  public static void injectUserPrefs(App instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserSupport(App instance, UserSupport userSupport) {
    instance.userSupport = userSupport;
  }

  public static void injectVersioning(App instance, Versioning versioning) {
    instance.versioning = versioning;
  }

  public static void injectWorkerConfig(App instance, Configuration workerConfig) {
    instance.workerConfig = workerConfig;
  }

  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  /**
   * Entry point through the untyped interface; a non-App argument fails with ClassCastException
   * before any field is set.
   */
  @Override
  public void injectMembers(Object app) {
    injectMembers((App) app);
  }

  /**
   * Calls get once per provider, in this order, and casts each result to the field type; a
   * provider returning the wrong type throws ClassCastException partway through, leaving the
   * earlier fields already set.
   */
  public void injectMembers(App app) {
    injectUserPrefs(app, (UserPreferences) userPrefsProvider.get());
    injectVersioning(app, (Versioning) versioningProvider.get());
    injectMigrations(app, (Migrations) migrationsProvider.get());
    injectWorkerFactory(app, (HiltWorkerFactory) workerFactoryProvider.get());
    // Reuse the provider when it already is lazy, otherwise wrap it.
    injectMlSegmentation(app, mlSegmentationProvider instanceof Lazy ? (Lazy) mlSegmentationProvider : DoubleCheck.lazy(Objects.requireNonNull(mlSegmentationProvider)));
    injectGalleryRepository(app, (GalleryRepository) galleryRepositoryProvider.get());
    injectWorkerConfig(app, (Configuration) workerConfigProvider.get());
    injectUserSupport(app, (UserSupport) userSupportProvider.get());
    injectProcessExitReporter(app, (ProcessExitReporter) processExitReporterProvider.get());
    injectAppMemoryTrimmer(app, (AppMemoryTrimmer) appMemoryTrimmerProvider.get());
  }
}
