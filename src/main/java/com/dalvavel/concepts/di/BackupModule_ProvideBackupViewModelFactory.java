/*
 * Supplies a BackupViewModel built from seven inputs: a Context, a BackupService, UserPreferences,
 * a Connectivity, a GalleryRepository, a BackupLog and a BackupDeviceInfo. create() captures seven
 * providers, and get() resolves them and passes them to
 * BackupModule.INSTANCE.provideBackupViewModel. The static method does the same for callers that
 * already hold the seven objects.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.backup.BackupDeviceInfo;
import com.dalvavel.concepts.backup.BackupLog;
import com.dalvavel.concepts.backup.BackupService;
import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.utility.Connectivity;

import dagger.internal.Provider;

public final class BackupModule_ProvideBackupViewModelFactory implements Provider {
  private final Provider contextProvider;

  private final Provider backupServiceProvider;

  private final Provider userPreferencesProvider;

  private final Provider connectivityProvider;

  private final Provider galleryRepositoryProvider;

  /**
   * Holds the provider of the BackupLog that get() casts and passes as the sixth argument.
   */
  private final Provider backupLogProvider;

  private final Provider backupDeviceInfoProvider;

  /**
   * Private, so instances come only from create(). The seven providers are stored as given, with
   * no check for null.
   */
  private BackupModule_ProvideBackupViewModelFactory(Provider contextProvider,
      Provider backupServiceProvider,
      Provider userPreferencesProvider,
      Provider connectivityProvider,
      Provider galleryRepositoryProvider,
      Provider backupLogProvider,
      Provider backupDeviceInfoProvider) {
    this.contextProvider = contextProvider;
    this.backupServiceProvider = backupServiceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.connectivityProvider = connectivityProvider;
    this.galleryRepositoryProvider = galleryRepositoryProvider;
    this.backupLogProvider = backupLogProvider;
    this.backupDeviceInfoProvider = backupDeviceInfoProvider;
  }

  public static BackupModule_ProvideBackupViewModelFactory create(Provider contextProvider,
      Provider backupServiceProvider,
      Provider userPreferencesProvider,
      Provider connectivityProvider,
      Provider galleryRepositoryProvider,
      Provider backupLogProvider,
      Provider backupDeviceInfoProvider) {
    return new BackupModule_ProvideBackupViewModelFactory(contextProvider, backupServiceProvider, userPreferencesProvider, connectivityProvider, galleryRepositoryProvider, backupLogProvider, backupDeviceInfoProvider);
  }

  /**
   * The module's result is returned directly, with no NullChecks.checkNotNull call, unlike the
   * AppModule factories.
   */
  public static BackupViewModel provideBackupViewModel(Context context, BackupService backupService, UserPreferences userPreferences, Connectivity connectivity, GalleryRepository galleryRepository, BackupLog backupLog, BackupDeviceInfo backupDeviceInfo) {
    return BackupModule.INSTANCE.provideBackupViewModel(context, backupService, userPreferences, connectivity, galleryRepository, backupLog, backupDeviceInfo);
  }

  @Override
  public BackupViewModel get() {
    // Nothing is cached. Each call queries all seven providers left to right in argument order and
    // casts each result. A provider of the wrong type fails here with a ClassCastException, and
    // each provider's own behaviour decides whether its object is shared.
    return provideBackupViewModel((Context) contextProvider.get(), (BackupService) backupServiceProvider.get(), (UserPreferences) userPreferencesProvider.get(), (Connectivity) connectivityProvider.get(), (GalleryRepository) galleryRepositoryProvider.get(), (BackupLog) backupLogProvider.get(), (BackupDeviceInfo) backupDeviceInfoProvider.get());
  }
}
