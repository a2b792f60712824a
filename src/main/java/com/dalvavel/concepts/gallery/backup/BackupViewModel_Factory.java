/*
 * Constructs BackupViewModel for the Dagger graph from eight inputs: the app Context, the gallery
 * repository, the backup log, a flow of connection availability, device info, user preferences,
 * the backup service and a Duration. get() resolves every provider once and forwards the values,
 * in constructor order, to newInstance. newInstance calls the BackupViewModel constructor
 * directly, with no module method in between. BackupWorker_Factory takes a provider of this same
 * type to hand each worker a view model.
 */
package com.dalvavel.concepts.gallery.backup;

import android.content.Context;

import com.dalvavel.concepts.backup.BackupDeviceInfo;
import com.dalvavel.concepts.backup.BackupLog;
import com.dalvavel.concepts.backup.BackupService;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.utility.Connectivity;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.time.Duration;

import kotlinx.coroutines.flow.Flow;

public final class BackupViewModel_Factory implements Factory<BackupViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<GalleryRepository> galleryRepositoryProvider;

  private final Provider<BackupLog> backupLogProvider;

  /**
   * A flow of availability values rather than a Connectivity object, the same form StoreViewModel
   * receives.
   */
  private final Provider<Flow<Connectivity.ConnectionAvailability>> connectivityProvider;

  private final Provider<BackupDeviceInfo> deviceInfoProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<BackupService> backupServiceProvider;

  /**
   * The Duration is resolved from the graph like any other input and passed unchanged as the view
   * model's last constructor argument.
   */
  private final Provider<Duration> backupBackgroundPollDurationProvider;

  public BackupViewModel_Factory(Provider<Context> appContextProvider,
      Provider<GalleryRepository> galleryRepositoryProvider,
      Provider<BackupLog> backupLogProvider,
      Provider<Flow<Connectivity.ConnectionAvailability>> connectivityProvider,
      Provider<BackupDeviceInfo> deviceInfoProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BackupService> backupServiceProvider,
      Provider<Duration> backupBackgroundPollDurationProvider) {
    this.appContextProvider = appContextProvider;
    this.galleryRepositoryProvider = galleryRepositoryProvider;
    this.backupLogProvider = backupLogProvider;
    this.connectivityProvider = connectivityProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.backupServiceProvider = backupServiceProvider;
    this.backupBackgroundPollDurationProvider = backupBackgroundPollDurationProvider;
  }

  @Override
  public BackupViewModel get() {
    // Every call constructs a new BackupViewModel; this factory never reuses an instance, so any
    // sharing must come from how the binding is scoped.
    return newInstance(appContextProvider.get(), galleryRepositoryProvider.get(), backupLogProvider.get(), connectivityProvider.get(), deviceInfoProvider.get(), userPreferencesProvider.get(), backupServiceProvider.get(), backupBackgroundPollDurationProvider.get());
  }

  public static BackupViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<GalleryRepository> galleryRepositoryProvider,
      Provider<BackupLog> backupLogProvider,
      Provider<Flow<Connectivity.ConnectionAvailability>> connectivityProvider,
      Provider<BackupDeviceInfo> deviceInfoProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BackupService> backupServiceProvider,
      Provider<Duration> backupBackgroundPollDurationProvider) {
    return new BackupViewModel_Factory(appContextProvider, galleryRepositoryProvider, backupLogProvider, connectivityProvider, deviceInfoProvider, userPreferencesProvider, backupServiceProvider, backupBackgroundPollDurationProvider);
  }

  /**
   * Takes plain values, not providers, so a caller that already holds the eight dependencies can
   * build a view model without a factory.
   */
  public static BackupViewModel newInstance(Context appContext,
      GalleryRepository galleryRepository, BackupLog backupLog,
      Flow<Connectivity.ConnectionAvailability> connectivity, BackupDeviceInfo deviceInfo,
      UserPreferences userPreferences, BackupService backupService,
      Duration backupBackgroundPollDuration) {
    // No null check is applied, because a constructor call cannot return null, unlike the
    // module-backed factories, which wrap their result.
    return new BackupViewModel(appContext, galleryRepository, backupLog, connectivity, deviceInfo, userPreferences, backupService, backupBackgroundPollDuration);
  }
}
