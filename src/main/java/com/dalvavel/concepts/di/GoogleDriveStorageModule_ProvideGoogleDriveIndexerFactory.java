/*
 * Wraps eight dependency providers so that each get() call builds a Google Drive indexer on
 * demand. create() is the only way to build the factory, because the constructor is private, and
 * it stores the providers exactly as given. get() calls every provider's get() and casts each
 * result to the type the static provideGoogleDriveIndexer expects. It then hands them on to
 * GoogleDriveStorageModule.INSTANCE and passes the result through NullChecks.checkNotNull before
 * returning it. Nothing is cached here, so each get() queries every provider again.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.googledrive.GDriveSyncManager;
import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider;
import com.dalvavel.concepts.googledrive.GoogleDriveIndexer;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.db.GDriveIndexDao;
import com.dalvavel.concepts.storage.db.GDriveSyncDao;
import com.dalvavel.concepts.storage.db.GDriveSyncDb;
import com.dalvavel.concepts.utility.Connectivity;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class GoogleDriveStorageModule_ProvideGoogleDriveIndexerFactory implements Provider {
  /**
   * The providers are held untyped and only the casts in get() apply their real types, so a
   * provider wired to the wrong slot fails at get() with a ClassCastException rather than when the
   * factory is built.
   */
  private final Provider driveClientProvider;

  private final Provider gdriveSyncDaoProvider;

  private final Provider gdriveIndexDaoProvider;

  private final Provider gdriveSyncDbProvider;

  private final Provider gdriveSyncManagerProvider;

  private final Provider connectivityProvider;

  private final Provider userPreferencesProvider;

  private final Provider contextProvider;

  private GoogleDriveStorageModule_ProvideGoogleDriveIndexerFactory(
      Provider driveClientProvider, Provider gdriveSyncDaoProvider,
      Provider gdriveIndexDaoProvider, Provider gdriveSyncDbProvider,
      Provider gdriveSyncManagerProvider, Provider connectivityProvider,
      Provider userPreferencesProvider, Provider contextProvider) {
    this.driveClientProvider = driveClientProvider;
    this.gdriveSyncDaoProvider = gdriveSyncDaoProvider;
    this.gdriveIndexDaoProvider = gdriveIndexDaoProvider;
    this.gdriveSyncDbProvider = gdriveSyncDbProvider;
    this.gdriveSyncManagerProvider = gdriveSyncManagerProvider;
    this.connectivityProvider = connectivityProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every parameter has the same DependencyProvider type, so the argument order must match the
   * field order; swapping two compiles but breaks the casts in get().
   */
  public static GoogleDriveStorageModule_ProvideGoogleDriveIndexerFactory create(
      Provider driveClientProvider, Provider gdriveSyncDaoProvider,
      Provider gdriveIndexDaoProvider, Provider gdriveSyncDbProvider,
      Provider gdriveSyncManagerProvider, Provider connectivityProvider,
      Provider userPreferencesProvider, Provider contextProvider) {
    return new GoogleDriveStorageModule_ProvideGoogleDriveIndexerFactory(driveClientProvider, gdriveSyncDaoProvider, gdriveIndexDaoProvider, gdriveSyncDbProvider, gdriveSyncManagerProvider, connectivityProvider, userPreferencesProvider, contextProvider);
  }

  /**
   * Static, so it can be called with already resolved objects and no factory instance; it passes
   * every argument unchanged and in the same order to the module singleton.
   */
  public static GoogleDriveIndexer provideGoogleDriveIndexer(
      GoogleDriveClientProvider driveClient, GDriveSyncDao gdriveSyncDao,
      GDriveIndexDao gdriveIndexDao, GDriveSyncDb gdriveSyncDb, GDriveSyncManager gdriveSyncManager,
      Connectivity connectivity, UserPreferences userPreferences, Context context) {
    GoogleDriveIndexer objectTmp = GoogleDriveStorageModule.INSTANCE.provideGoogleDriveIndexer(driveClient, gdriveSyncDao, gdriveIndexDao, gdriveSyncDb, gdriveSyncManager, connectivity, userPreferences, context);
    Preconditions.checkNotNull(objectTmp);
    return objectTmp;
  }

  @Override
  public GoogleDriveIndexer get() {
    // Java evaluates the arguments left to right, so driveClientProvider is queried first and
    // contextProvider last; if any get() throws, the later providers are not called.
    return provideGoogleDriveIndexer((GoogleDriveClientProvider) driveClientProvider.get(), (GDriveSyncDao) gdriveSyncDaoProvider.get(), (GDriveIndexDao) gdriveIndexDaoProvider.get(), (GDriveSyncDb) gdriveSyncDbProvider.get(), (GDriveSyncManager) gdriveSyncManagerProvider.get(), (Connectivity) connectivityProvider.get(), (UserPreferences) userPreferencesProvider.get(), (Context) contextProvider.get());
  }
}
