/*
 * Dagger factory for the backup service. It holds one provider per dependency, and each get
 * resolves all seven in parameter order and passes the results to
 * BackupProviderModule.INSTANCE.providesBackup. Every call therefore yields whatever that method
 * builds from freshly requested dependencies. The static providesBackup does the same for callers
 * that already hold the values, and it rejects a null result.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import com.dalvavel.concepts.backup.BackupLog;
import com.dalvavel.concepts.backup.BackupService;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.google.GoogleAccountWrapper;
import com.dalvavel.concepts.googledrive.DriveScopeResolver;
import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider;
import com.dalvavel.concepts.prefs.SharedPrefs;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the backup service.
 */
public final class BackupProviderModule_ProvidesBackupFactory implements Factory<BackupService> {
  /**
   * Providers are kept rather than resolved values, so nothing is requested until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefs> userPrefsProvider;

  private final Provider<GalleryRepository> galleryRepositoryProvider;

  private final Provider<GoogleAccountWrapper> googleAuthProvider;

  private final Provider<BackupLog> backupLogProvider;

  private final Provider<GoogleDriveClientProvider> clientProviderProvider;

  private final Provider<DriveScopeResolver> scopeResolverProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public BackupProviderModule_ProvidesBackupFactory(Provider<Context> contextProvider, Provider<SharedPrefs> userPrefsProvider, Provider<GalleryRepository> galleryRepositoryProvider, Provider<GoogleAccountWrapper> googleAuthProvider, Provider<BackupLog> backupLogProvider, Provider<GoogleDriveClientProvider> clientProviderProvider, Provider<DriveScopeResolver> scopeResolverProvider) {
    this.contextProvider = contextProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.galleryRepositoryProvider = galleryRepositoryProvider;
    this.googleAuthProvider = googleAuthProvider;
    this.backupLogProvider = backupLogProvider;
    this.clientProviderProvider = clientProviderProvider;
    this.scopeResolverProvider = scopeResolverProvider;
  }

  @Override
  public BackupService get() {
    // Every provider is called again on each get, so the service is built from whatever each
    // provider returns at that call.
    return providesBackup(contextProvider.get(), userPrefsProvider.get(), galleryRepositoryProvider.get(), googleAuthProvider.get(), backupLogProvider.get(), clientProviderProvider.get(), scopeResolverProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static BackupProviderModule_ProvidesBackupFactory create(Provider<Context> contextProvider, Provider<SharedPrefs> userPrefsProvider, Provider<GalleryRepository> galleryRepositoryProvider, Provider<GoogleAccountWrapper> googleAuthProvider, Provider<BackupLog> backupLogProvider, Provider<GoogleDriveClientProvider> clientProviderProvider, Provider<DriveScopeResolver> scopeResolverProvider) {
    return new BackupProviderModule_ProvidesBackupFactory(contextProvider, userPrefsProvider, galleryRepositoryProvider, googleAuthProvider, backupLogProvider, clientProviderProvider, scopeResolverProvider);
  }

  public static BackupService providesBackup(Context context, SharedPrefs userPrefs, GalleryRepository galleryRepository, GoogleAccountWrapper googleAuth, BackupLog backupLog, GoogleDriveClientProvider clientProvider, DriveScopeResolver scopeResolver) {
    // checkNotNull turns a null service from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(BackupProviderModule.INSTANCE.providesBackup(context, userPrefs, galleryRepository, googleAuth, backupLog, clientProvider, scopeResolver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
