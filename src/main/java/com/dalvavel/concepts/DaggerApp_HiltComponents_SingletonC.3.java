/*
 * Wires the application's object graph. A single component holds one bg5 field per binding, and
 * one SwitchingProvider class maps an integer id to the code that builds that binding. When a
 * binding is requested, its case in get0 calls get() on the bg5 fields of the bindings it depends
 * on. Requesting one object therefore builds its dependencies first, in Java's left-to-right
 * argument order, down to leaves that need only the application Context or nothing. Cases that
 * take a Context fetch it from the component's application-context module and pass it to s99.b
 * before use. Worker factories and the Google Drive file system keep the component or raw bg5
 * fields, so part of their graph is resolved later rather than when they are built.
 */
package com.dalvavel.concepts;

import android.app.ActivityManager;
import android.content.Context;
import androidx.work.WorkerParameters;
import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.RestoreKeyApi;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.analytics.Logs;
import com.dalvavel.concepts.backup.BackupDeviceInfo;
import com.dalvavel.concepts.backup.BackupLog;
import com.dalvavel.concepts.backup.BackupService;
import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.backup.BackupWorker;
import com.dalvavel.concepts.backup.BackupWorker_AssistedFactory;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.common.utility.FileTypeChecker;
import com.dalvavel.concepts.controller.ImportController;
import com.dalvavel.concepts.controller.LoadingManager;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.AppApplication;
import com.dalvavel.concepts.core.AppBuild;
import com.dalvavel.concepts.core.AppClipboard;
import com.dalvavel.concepts.core.AppDeveloper;
import com.dalvavel.concepts.core.AppDevice;
import com.dalvavel.concepts.core.AppDiagnostics;
import com.dalvavel.concepts.core.AppDisplay;
import com.dalvavel.concepts.core.AppNetwork;
import com.dalvavel.concepts.core.AppPlatform;
import com.dalvavel.concepts.core.AppPreferences;
import com.dalvavel.concepts.core.AppPurchases;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.core.memory.ProcessMemory;
import com.dalvavel.concepts.di.AccountsModule_ProvideAccountRepoFactory;
import com.dalvavel.concepts.di.AccountsModule_ProvideEngineAccountEmailStateFactory;
import com.dalvavel.concepts.di.AppModule;
import com.dalvavel.concepts.di.AppModule_ProvideAppApplicationFactory;
import com.dalvavel.concepts.di.AppModule_ProvideAppBuildFactory;
import com.dalvavel.concepts.di.AppModule_ProvideAppClipboardFactory;
import com.dalvavel.concepts.di.AppModule_ProvideAppDeveloperFactory;
import com.dalvavel.concepts.di.AppModule_ProvideAppDeviceFactory;
import com.dalvavel.concepts.di.AppModule_ProvideAppDisplayFactory;
import com.dalvavel.concepts.di.AppModule_ProvideAppNetworkFactory;
import com.dalvavel.concepts.di.AppModule_ProvideAppPlatformFactory;
import com.dalvavel.concepts.di.AppModule_ProvideAppPreferencesFactory;
import com.dalvavel.concepts.di.AppModule_ProvideAppPurchasesFactory;
import com.dalvavel.concepts.di.AppModule_ProvideAppViewModelFactory;
import com.dalvavel.concepts.di.AppModule_ProvideBackupDeviceInfoFactory;
import com.dalvavel.concepts.di.AppModule_ProvideBytebotFlowFactory;
import com.dalvavel.concepts.di.AppModule_ProvideBytebotStateFlowFactory;
import com.dalvavel.concepts.di.AppModule_ProvideClipboardAdapterFactory;
import com.dalvavel.concepts.di.AppModule_ProvideConnectivityFactory;
import com.dalvavel.concepts.di.AppModule_ProvideDefaultGsonFactory;
import com.dalvavel.concepts.di.AppModule_ProvideHttpClientFactory;
import com.dalvavel.concepts.di.AppModule_ProvideImageFreeUsageFactory;
import com.dalvavel.concepts.di.AppModule_ProvideImportControllerFactory;
import com.dalvavel.concepts.di.AppModule_ProvideImportFileCopyFactory;
import com.dalvavel.concepts.di.AppModule_ProvideIntentProcessingFactory;
import com.dalvavel.concepts.di.AppModule_ProvideMediaImportControllerFactory;
import com.dalvavel.concepts.di.AppModule_ProvideMemoryBudgetFactory;
import com.dalvavel.concepts.di.AppModule_ProvideMemoryInfoFactory;
import com.dalvavel.concepts.di.AppModule_ProvideProcessMemoryFactory;
import com.dalvavel.concepts.di.AppModule_ProvideStoreSubscriptionSourceFactory;
import com.dalvavel.concepts.di.AppModule_ProvideVersioningFactory;
import com.dalvavel.concepts.di.AppModule_ProvidesConceptsLinksFactory;
import com.dalvavel.concepts.di.AppModule_ProvidesWebsiteUrlFactory;
import com.dalvavel.concepts.di.BackupModule;
import com.dalvavel.concepts.di.BackupProviderModule_ProvidesBackupFactory;
import com.dalvavel.concepts.di.EngineModule_ProvideNativeEngineFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideGalleryContentGroupingFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideGalleryDefaultNamesFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideGalleryIdDbFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideGalleryIdMappingFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideGalleryRepositoryFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideMinDiskRequiredPreferenceFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideStaleMappingCleanupFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideTrashAutoDeleteMinDateFactory;
import com.dalvavel.concepts.di.GoogleAuthModule_ProvideGoogleAuthFactory;
import com.dalvavel.concepts.di.GoogleDriveStorageModule;
import com.dalvavel.concepts.di.GoogleDriveStorageModule_ProvideGoogleDriveIndexerFactory;
import com.dalvavel.concepts.di.LocalModule_ProvideRootFolderFactory;
import com.dalvavel.concepts.di.MLModule_ProvideMLImplementationFactory;
import com.dalvavel.concepts.di.MLStorageModule_ProvideLocalPrivateFileSystemFactory;
import com.dalvavel.concepts.di.MLStorageModule_ProvideLocalPublicFileSystemFactory;
import com.dalvavel.concepts.di.MigrationsModule_ProvideMigrationsFactory;
import com.dalvavel.concepts.di.PathIdGeneratorModule_ProvideRandomGeneratorFactory;
import com.dalvavel.concepts.di.QualityModule_ProvideAnalyticsFactory;
import com.dalvavel.concepts.di.QualityModule_ProvideAppDiagnosticsFactory;
import com.dalvavel.concepts.di.QualityModule_ProvideBugsnagFactory;
import com.dalvavel.concepts.di.QualityModule_ProvideBugsnagStateRecorderFactory;
import com.dalvavel.concepts.di.QualityModule_ProvideProcessExitSinkFactory;
import com.dalvavel.concepts.di.QualityModule_ProvideProcessExitSourceFactory;
import com.dalvavel.concepts.di.QualityModule_ProvideReengagementStateModelFactory;
import com.dalvavel.concepts.di.QualityModule_ProvideUserRatingFactory;
import com.dalvavel.concepts.di.RegionModule_ProvidesLocaleFactory;
import com.dalvavel.concepts.di.RulesModule_ProvideStartupRulesFactory;
import com.dalvavel.concepts.di.StartupModule_ProvideLastDrawingFactory;
import com.dalvavel.concepts.di.StartupModule_ProvideLaunchStartupFactory;
import com.dalvavel.concepts.di.StartupModule_ProvideStartupFactory;
import com.dalvavel.concepts.di.StartupModule_ProvideWhatsNewVersionFactory;
import com.dalvavel.concepts.di.StorageModule_ProvideDrawingFileStorageFactory;
import com.dalvavel.concepts.di.StorageModule_ProvideLocalDiskSpaceCheckerPublicFactory;
import com.dalvavel.concepts.di.StorageModule_ProvideLocalPrivateFileSystemFactory;
import com.dalvavel.concepts.di.StorageModule_ProvideLocalPublicFileSystemFactory;
import com.dalvavel.concepts.di.StorageModule_ProvideSharedPrefsFactory;
import com.dalvavel.concepts.di.StorageModule_ProvideSortingGroupingDbFactory;
import com.dalvavel.concepts.di.StorageModule_ProvideThumbnailCacheFactory;
import com.dalvavel.concepts.di.StorageModule_ProvideTrashFileNameMappingFactory;
import com.dalvavel.concepts.di.StorageModule_ProvideTrashFileSystemFactory;
import com.dalvavel.concepts.di.StorageModule_ProvideZipMetadataLoaderFactory;
import com.dalvavel.concepts.di.TrialsModule;
import com.dalvavel.concepts.di.UserModule_ProvideUserIdFactory;
import com.dalvavel.concepts.document.AppDocumentFileSource;
import com.dalvavel.concepts.gallery.GalleryDefaultNames;
import com.dalvavel.concepts.gallery.GalleryIdMapper;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.StaleMappingCleanup;
import com.dalvavel.concepts.gallery.di.GDriveSyncModule_ProvideGDriveIndexDaoFactory;
import com.dalvavel.concepts.gallery.di.GDriveSyncModule_ProvideGDriveSyncDaoFactory;
import com.dalvavel.concepts.gallery.di.GDriveSyncModule_ProvideGDriveSyncDbFactory;
import com.dalvavel.concepts.gallery.model.ContentGrouping;
import com.dalvavel.concepts.google.GoogleAccountWrapper;
import com.dalvavel.concepts.google.restore.RestoreCredentialStore;
import com.dalvavel.concepts.googledrive.DriveScopeResolver;
import com.dalvavel.concepts.googledrive.GDriveSyncManager;
import com.dalvavel.concepts.googledrive.GDriveSyncWorker;
import com.dalvavel.concepts.googledrive.GDriveSyncWorker_AssistedFactory;
import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider;
import com.dalvavel.concepts.googledrive.di.GoogleDriveModule_ProvideDriveScopeResolverFactory;
import com.dalvavel.concepts.googledrive.di.GoogleDriveModule_ProvideGoogleDriveAvailabilityFactory;
import com.dalvavel.concepts.googledrive.di.GoogleDriveModule_ProvideGoogleDriveClientProviderFactory;
import com.dalvavel.concepts.googledrive.di.GoogleDriveModule_ProvideGoogleDriveDiskSpaceCheckerFactory;
import com.dalvavel.concepts.importsupport.ClipboardAdapter;
import com.dalvavel.concepts.importsupport.ImageFreeUsage;
import com.dalvavel.concepts.importsupport.ImportFileCopy;
import com.dalvavel.concepts.importsupport.MediaImportController;
import com.dalvavel.concepts.memory.AppMemoryTrimmer;
import com.dalvavel.concepts.ml.background.MLIndexingWorker;
import com.dalvavel.concepts.ml.background.MLIndexingWorker_AssistedFactory;
import com.dalvavel.concepts.prefs.SharedPrefs;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.prefs.UserPreferencesValue;
import com.dalvavel.concepts.prefs.UserValueStore;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.storage.DrawingFileStorage;
import com.dalvavel.concepts.storage.GallerySortingGroupingDb;
import com.dalvavel.concepts.storage.InstanceCache;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.storage.ZipMetadataLoader;
import com.dalvavel.concepts.storage.db.GDriveIndexDao;
import com.dalvavel.concepts.storage.db.GDriveSyncDao;
import com.dalvavel.concepts.storage.db.GDriveSyncDb;
import com.dalvavel.concepts.storage.db.GalleryBackupDb;
import com.dalvavel.concepts.storage.db.GalleryIdMappingDao;
import com.dalvavel.concepts.storage.db.GalleryIdMappingDb;
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem;
import com.dalvavel.concepts.storage.filesystem.IdGenerator;
import com.dalvavel.concepts.storage.filesystem.LocalDiskSpaceChecker;
import com.dalvavel.concepts.storage.filesystem.TrashFileNameMapping;
import com.dalvavel.concepts.storage.model.LastDrawing;
import com.dalvavel.concepts.storage.model.RootFolder;
import com.dalvavel.concepts.support.FirebasePushTokenProvider;
import com.dalvavel.concepts.support.HelpShiftUserSupport;
import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.support.StartupRules;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;
import unnamed.bg5;
import unnamed.fe4;
import unnamed.gs4;
import unnamed.mt2;
import unnamed.s99;
import unnamed.uh6;

/**
 * Outer holder with no state of its own; everything that builds objects lives in the nested
 * SingletonCImpl and its SwitchingProvider.
 */
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * The application-wide component, a subclass of App_HiltComponents.SingletonC. Every dependency
   * between bindings goes through one of the bg5 fields below, never through a direct constructor
   * call between cases. Renaming or retyping a field therefore means updating every case in get0
   * that reads it.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Always refers to this same instance; it is final and is the first field initialised.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Read by more cases than any other field. Almost every case casts it to UserPreferences, but
     * the BackupService case casts it to SharedPrefs, so whatever it yields must satisfy both
     * types.
     */
    bg5 provideSharedPrefsProvider;

    bg5 provideVersioningProvider;

    bg5 provideLastDrawingProvider;

    bg5 provideGalleryDefaultNamesProvider;

    bg5 provideZipMetadataLoaderProvider;

    /**
     * Yields the mt2 object that DrawingFileStorage, ZipMetadataLoader and every file-system case
     * receive; the provideDefaultGson call in case 7 takes no inputs.
     */
    bg5 provideDefaultGsonProvider;

    bg5 provideRootFolderProvider;

    bg5 provideDrawingFileStorageProvider;

    /**
     * The gallery's local private file system. It is a different field from
     * provideLocalPrivateFileSystemProvider2, which only the ML indexing worker factory reads.
     */
    bg5 provideLocalPrivateFileSystemProvider;

    bg5 provideGalleryIdDbProvider;

    bg5 provideGalleryIdMappingProvider;

    bg5 provideRandomGeneratorProvider;

    bg5 provideSortingGroupingDbProvider;

    bg5 provideTrashFileNameMappingProvider;

    bg5 provideTrashFileSystemProvider;

    bg5 provideGoogleDriveAvailabilityProvider;

    bg5 provideGDriveSyncDbProvider;

    bg5 provideGDriveSyncDaoProvider;

    bg5 provideGoogleDriveIndexerProvider;

    bg5 provideLocalDiskSpaceCheckerPublicProvider;

    bg5 provideGoogleDriveDiskSpaceCheckerProvider;

    /**
     * Cast to DrawingFileSystem by GalleryRepository and by every GDriveSyncWorker made through
     * its factory, so both paths read this one field.
     */
    bg5 provideGoogleDriveFileSystemProvider;

    bg5 provideConnectivityProvider;

    bg5 provideGDriveIndexDaoProvider;

    bg5 provideLocalPublicFileSystemProvider;

    bg5 provideGalleryContentGroupingProvider;

    bg5 provideBugsnagStateRecorderProvider;

    bg5 provideThumbnailCacheProvider;

    /**
     * Shared by GalleryRepository and StaleMappingCleanup, which also both read the
     * content-grouping field, so they take their id mapping and grouping from the same two fields.
     */
    bg5 galleryIdMapperProvider;

    bg5 provideGalleryBackupDbProvider;

    bg5 provideMemoryBudgetProvider;

    bg5 provideProcessMemoryProvider;

    bg5 provideMinDiskRequiredPreferenceProvider;

    bg5 provideTrashAutoDeleteMinDateProvider;

    bg5 provideStaleMappingCleanupProvider;

    bg5 provideGalleryRepositoryProvider;

    bg5 providesBackupProvider;

    bg5 provideGoogleAuthProvider;

    /**
     * Read as Boolean by GalleryRepository, the Google Drive file system and DriveScopeResolver.
     * All three therefore take the value of AppModule.INSTANCE.provideGoogleDriveGalleryEnabled()
     * through this field.
     */
    bg5 provideGoogleDriveGalleryEnabledProvider;

    bg5 provideDriveScopeResolverProvider;

    bg5 provideBackupLogProvider;

    bg5 provideBackupViewModelProvider;

    bg5 provideBackupDeviceInfoProvider;

    /**
     * Read only by the ML indexing worker factory. Cases 55 and 56 build local file systems
     * through MLStorageModule with the same four inputs the gallery's own file systems use.
     */
    bg5 provideLocalPrivateFileSystemProvider2;

    bg5 provideLocalPublicFileSystemProvider2;

    bg5 provideGoogleDriveClientProvider;

    /**
     * Cast to Engine by FileTypeChecker, Logs, ImportController, AppViewModel, Analytics, intent
     * processing, the ML implementation and AccountRepository. Building the Engine also builds
     * AppPlatform and AppDocumentFileSource, and the latter pulls in the whole GalleryRepository
     * graph.
     */
    bg5 provideNativeEngineProvider;

    bg5 appDocumentFileSourceProvider;

    bg5 provideAppPlatformProvider;

    bg5 provideAppClipboardProvider;

    bg5 provideClipboardAdapterProvider;

    bg5 provideImportFileCopyProvider;

    bg5 provideAppDiagnosticsProvider;

    bg5 provideAppNetworkProvider;

    bg5 provideHttpClientProvider;

    bg5 provideAppDisplayProvider;

    bg5 provideAppDeviceProvider;

    bg5 provideMemoryInfoProvider;

    bg5 provideAppApplicationProvider;

    bg5 provideAppBuildProvider;

    bg5 provideAppDeveloperProvider;

    bg5 provideAppPreferencesProvider;

    bg5 provideAppPurchasesProvider;

    bg5 provideBugsnagProvider;

    bg5 provideUserIdProvider;

    /**
     * Read only by the AccountRepository case, which casts it to UserValueStore.
     */
    bg5 provideEncryptedPrefsProvider;

    bg5 provideBytebotFlowProvider;

    bg5 provideBytebotStateFlowProvider;

    bg5 helpShiftUserSupportProvider;

    bg5 provideStartupProvider;

    bg5 provideStartupRulesProvider;

    bg5 provideWhatsNewVersionProvider;

    /**
     * Boolean read by StartupRules and ReverseTrial; case 16 boxes it from the startup module's
     * provideHasReverseTrial().
     */
    bg5 provideHasReverseTrialProvider;

    bg5 provideAccountRepoProvider;

    bg5 gDriveSyncManagerProvider;

    bg5 fileTypeCheckerProvider;

    bg5 provideImportControllerProvider;

    bg5 loadingManagerProvider;

    bg5 providesWebsiteUrlProvider;

    bg5 provideUserRatingProvider;

    bg5 provideAnalyticsProvider;

    bg5 provideImageFreeUsageProvider;

    /**
     * Integer read only by ReverseTrial; case 96 boxes it from the startup module's
     * provideReverseTrialVersion().
     */
    bg5 provideReverseTrialVersionProvider;

    bg5 provideReverseTrialProvider;

    bg5 provideAppViewModelProvider;

    bg5 provideMediaImportControllerProvider;

    bg5 provideRestoreCredentialStoreProvider;

    bg5 provideRestoreKeyApiProvider;

    /**
     * One class serves every binding: the id given at construction selects a case in get0. Ids and
     * case numbers must stay in step, because nothing in the types ties an id to the type its case
     * returns.
     */
    public static final class SwitchingProvider<T> implements bg5 {
      /**
       * Component whose bg5 fields supply each case's dependencies; the worker factories reach it
       * through SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed per instance. An id with no matching case reaches the default branch and throws.
       */
      private final int id;

      // Builds the binding selected by this provider's id.
      private T get0() {
        // Every return is an unchecked cast to T. A case whose result does not match what its
        // reader expects fails only where the reader casts it. For example, a non-UserPreferences
        // object read through the prefs field throws ClassCastException in the reading case, not
        // in the case that built it.
        switch (id) {
          // A leaf built from the Context alone. Its result is what the other cases read as
          // UserPreferences, and as SharedPrefs in case 48.
          case 0: { // com.dalvavel.concepts.prefs.UserPreferences 
            // Every Context-taking case repeats this fetch and the s99.b call before passing the
            // context on; keep the pair together when adding a case.
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            return (T) StorageModule_ProvideSharedPrefsFactory.provideSharedPrefs(context);
          }

          case 1: // com.dalvavel.concepts.storage.Versioning 
          // Depends only on the prefs field. Versioning is read in turn by Migrations,
          // StartupRules and ReverseTrial.
          return (T) AppModule_ProvideVersioningFactory.provideVersioning((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 2: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Migrations take the widest set of storage objects. Arguments are evaluated left to
            // right, so LastDrawing, Versioning, default names, prefs and DrawingFileStorage are
            // resolved before GalleryRepository. That last argument pulls in every file system,
            // the id mapper, the caches and the Bugsnag chain.
            return (T) MigrationsModule_ProvideMigrationsFactory.provideMigrations(context, (LastDrawing) singletonCImpl.provideLastDrawingProvider.get(), (Versioning) singletonCImpl.provideVersioningProvider.get(), (GalleryDefaultNames) singletonCImpl.provideGalleryDefaultNamesProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (DrawingFileStorage) singletonCImpl.provideDrawingFileStorageProvider.get(), (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get());
          }

          case 3: // com.dalvavel.concepts.storage.model.LastDrawing 
          // Needs the startup module as well as prefs; StartupRules and Migrations both read the
          // LastDrawing field later.
          return (T) StartupModule_ProvideLastDrawingFactory.provideLastDrawing(getStartupModule(singletonCImpl), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 4: { // com.dalvavel.concepts.gallery.GalleryDefaultNames 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            return (T) GalleryModule_ProvideGalleryDefaultNamesFactory.provideGalleryDefaultNames(context);
          }

          case 5: { // com.dalvavel.concepts.storage.DrawingFileStorage 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // DrawingFileStorage takes RootFolder, mt2 and ZipMetadataLoader. ZipMetadataLoader
            // itself reads the mt2 field (case 8), so that field is asked for twice while this
            // case runs.
            return (T) StorageModule_ProvideDrawingFileStorageFactory.provideDrawingFileStorage(context, (RootFolder) singletonCImpl.provideRootFolderProvider.get(), (mt2) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get());
          }

          case 6: // com.dalvavel.concepts.storage.model.RootFolder 
          // Built from the local module alone, with no Context.
          return (T) LocalModule_ProvideRootFolderFactory.provideRootFolder(getLocalModule(singletonCImpl));

          case 7:
          return (T) AppModule_ProvideDefaultGsonFactory.provideDefaultGson();

          case 8: // com.dalvavel.concepts.storage.ZipMetadataLoader 
          return (T) StorageModule_ProvideZipMetadataLoaderFactory.provideZipMetadataLoader((mt2) singletonCImpl.provideDefaultGsonProvider.get());

          case 9: // com.dalvavel.concepts.gallery.GalleryRepository 
          // GalleryRepository combines four DrawingFileSystem fields in the order local private,
          // local public, Google Drive, trash. After them come the id mapper, grouping, thumbnail
          // cache, trash name mapping, minimum-disk preference, default names, Bugsnag recorder,
          // trash auto-delete date, Drive-gallery flag and stale-mapping cleanup. Reordering the
          // parameters only changes which dependencies are requested first.
          return (T) GalleryModule_ProvideGalleryRepositoryFactory.provideGalleryRepository((DrawingFileSystem) singletonCImpl.provideLocalPrivateFileSystemProvider.get(), (DrawingFileSystem) singletonCImpl.provideLocalPublicFileSystemProvider.get(), (DrawingFileSystem) singletonCImpl.provideGoogleDriveFileSystemProvider.get(), (DrawingFileSystem) singletonCImpl.provideTrashFileSystemProvider.get(), (GalleryIdMapper) singletonCImpl.galleryIdMapperProvider.get(), (ContentGrouping) singletonCImpl.provideGalleryContentGroupingProvider.get(), (InstanceCache) singletonCImpl.provideThumbnailCacheProvider.get(), (TrashFileNameMapping) singletonCImpl.provideTrashFileNameMappingProvider.get(), (UserPreferencesValue) singletonCImpl.provideMinDiskRequiredPreferenceProvider.get(), (GalleryDefaultNames) singletonCImpl.provideGalleryDefaultNamesProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (String) singletonCImpl.provideTrashAutoDeleteMinDateProvider.get(), (Boolean) singletonCImpl.provideGoogleDriveGalleryEnabledProvider.get(), (StaleMappingCleanup) singletonCImpl.provideStaleMappingCleanupProvider.get());

          case 10: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // The local private, local public and trash file systems, and both ML file systems,
            // take the same mt2, ZipMetadataLoader, BugsnagStateRecorder and LocalDiskSpaceChecker
            // fields. The trash one adds TrashFileNameMapping in front.
            return (T) StorageModule_ProvideLocalPrivateFileSystemFactory.provideLocalPrivateFileSystem(context, (mt2) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) singletonCImpl.provideLocalDiskSpaceCheckerPublicProvider.get());
          }

          case 11: // com.dalvavel.concepts.analytics.BugsnagStateRecorder 
          // The recorder wraps the bugsnag field, so any file system that takes a recorder also
          // forces the provideBugsnag chain: prefs, Startup, StartupRules, LastDrawing,
          // Versioning, WhatsNew, the reverse-trial flag and the user id.
          return (T) QualityModule_ProvideBugsnagStateRecorderFactory.provideBugsnagStateRecorder(getQualityModule(singletonCImpl), (BugsnagImplementation) singletonCImpl.provideBugsnagProvider.get());

          case 12: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Needs Startup and the user id besides prefs. AppPlatform later takes the same
            // bugsnag field, so crash reporting and the platform layer share one source.
            return (T) QualityModule_ProvideBugsnagFactory.provideBugsnag(getQualityModule(singletonCImpl), context, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (Startup) singletonCImpl.provideStartupProvider.get(), (String) singletonCImpl.provideUserIdProvider.get());
          }

          case 13: // com.dalvavel.concepts.support.Startup 
          // Startup is built only from the startup module and StartupRules; AppViewModel reads the
          // same Startup field.
          return (T) StartupModule_ProvideStartupFactory.provideStartup(getStartupModule(singletonCImpl), (StartupRules) singletonCImpl.provideStartupRulesProvider.get());

          case 14: // com.dalvavel.concepts.support.StartupRules 
          // StartupRules combine prefs, LastDrawing, Versioning, WhatsNew and the reverse-trial
          // Boolean; LastDrawing and Versioning are the same fields Migrations read.
          return (T) RulesModule_ProvideStartupRulesFactory.provideStartupRules((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (LastDrawing) singletonCImpl.provideLastDrawingProvider.get(), (Versioning) singletonCImpl.provideVersioningProvider.get(), (WhatsNew) singletonCImpl.provideWhatsNewVersionProvider.get(), (Boolean) singletonCImpl.provideHasReverseTrialProvider.get());

          case 15: // com.dalvavel.concepts.whatsnew.model.WhatsNew 
          return (T) StartupModule_ProvideWhatsNewVersionFactory.provideWhatsNewVersion(getStartupModule(singletonCImpl));

          case 16: // java.lang.Boolean 
          // Boxes the primitive result so it can be read back through a bg5 field with a Boolean
          // cast.
          return (T) Boolean.valueOf(getStartupModule(singletonCImpl).provideHasReverseTrial());

          case 17: { // java.lang.String 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // The user id is a plain String. Other String fields, such as the trash auto-delete
            // date and the website URL, are separate, so bindings of the same type are told apart
            // by field, not by type.
            return (T) UserModule_ProvideUserIdFactory.provideUserId(getUserModule(singletonCImpl), context);
          }

          case 18: { // com.dalvavel.concepts.storage.filesystem.LocalDiskSpaceChecker 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Context-only leaf shared by every local and ML file-system case.
            return (T) StorageModule_ProvideLocalDiskSpaceCheckerPublicFactory.provideLocalDiskSpaceCheckerPublic(context);
          }

          case 19: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            return (T) StorageModule_ProvideLocalPublicFileSystemFactory.provideLocalPublicFileSystem(context, (mt2) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) singletonCImpl.provideLocalDiskSpaceCheckerPublicProvider.get());
          }

          case 20: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // The indexer, disk-space checker and availability fields are passed themselves, not
            // their get() results, so none of the three is built when this file system is. The
            // context, Bugsnag recorder and Drive-gallery flag are resolved right away.
            return (T) GoogleDriveStorageModule.INSTANCE.provideGoogleDriveFileSystem(context, (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), singletonCImpl.provideGoogleDriveIndexerProvider, singletonCImpl.provideGoogleDriveDiskSpaceCheckerProvider, singletonCImpl.provideGoogleDriveAvailabilityProvider, (Boolean) singletonCImpl.provideGoogleDriveGalleryEnabledProvider.get());
          }

          case 21: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Building the indexer resolves the Drive client, both DAOs, the sync database,
            // GDriveSyncManager, Connectivity and prefs in that order, with the context passed
            // last.
            return (T) GoogleDriveStorageModule_ProvideGoogleDriveIndexerFactory.provideGoogleDriveIndexer((GoogleDriveClientProvider) singletonCImpl.provideGoogleDriveClientProvider.get(), (GDriveSyncDao) singletonCImpl.provideGDriveSyncDaoProvider.get(), (GDriveIndexDao) singletonCImpl.provideGDriveIndexDaoProvider.get(), (GDriveSyncDb) singletonCImpl.provideGDriveSyncDbProvider.get(), (GDriveSyncManager) singletonCImpl.gDriveSyncManagerProvider.get(), (Connectivity) singletonCImpl.provideConnectivityProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), context);
          }

          case 22: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Context-only leaf read by the indexer, the Drive disk-space checker, the
            // availability check and BackupService.
            return (T) GoogleDriveModule_ProvideGoogleDriveClientProviderFactory.provideGoogleDriveClientProvider(context);
          }

          case 23: // com.dalvavel.concepts.storage.db.GDriveSyncDao 
          // Both DAOs (cases 23 and 25) come from the one GDriveSyncDb field, which the indexer
          // also takes directly.
          return (T) GDriveSyncModule_ProvideGDriveSyncDaoFactory.provideGDriveSyncDao((GDriveSyncDb) singletonCImpl.provideGDriveSyncDbProvider.get());

          case 24: { // com.dalvavel.concepts.storage.db.GDriveSyncDb 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            return (T) GDriveSyncModule_ProvideGDriveSyncDbFactory.provideGDriveSyncDb(context);
          }

          case 25: // com.dalvavel.concepts.storage.db.GDriveIndexDao 
          return (T) GDriveSyncModule_ProvideGDriveIndexDaoFactory.provideGDriveIndexDao((GDriveSyncDb) singletonCImpl.provideGDriveSyncDbProvider.get());

          case 26: { // com.dalvavel.concepts.googledrive.GDriveSyncManager 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Built by its constructor from the Context alone.
            return (T) new GDriveSyncManager(context);
          }

          case 27: // com.dalvavel.concepts.utility.Connectivity 
          // No inputs; BackupViewModel and the indexer both read this Connectivity field.
          return (T) AppModule_ProvideConnectivityFactory.provideConnectivity();

          case 28:
          return (T) GoogleDriveModule_ProvideGoogleDriveDiskSpaceCheckerFactory.provideGoogleDriveDiskSpaceChecker((GoogleDriveClientProvider) singletonCImpl.provideGoogleDriveClientProvider.get());

          case 29:
          // Availability depends on prefs as well as the Drive client.
          return (T) GoogleDriveModule_ProvideGoogleDriveAvailabilityFactory.provideGoogleDriveAvailability((GoogleDriveClientProvider) singletonCImpl.provideGoogleDriveClientProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 30: // java.lang.Boolean 
          // Read from AppModule.INSTANCE with no inputs and boxed for the Boolean casts in
          // GalleryRepository, the Drive file system and DriveScopeResolver.
          return (T) Boolean.valueOf(AppModule.INSTANCE.provideGoogleDriveGalleryEnabled());

          case 31: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // The trash file system takes the same inputs as the local ones, with
            // TrashFileNameMapping placed first.
            return (T) StorageModule_ProvideTrashFileSystemFactory.provideTrashFileSystem(context, (TrashFileNameMapping) singletonCImpl.provideTrashFileNameMappingProvider.get(), (mt2) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) singletonCImpl.provideLocalDiskSpaceCheckerPublicProvider.get());
          }

          case 32:
          // Trash name mapping pairs the sorting/grouping database with the IdGenerator.
          // ContentGrouping reads the same database field, and GalleryIdMapper reads the same
          // IdGenerator field.
          return (T) StorageModule_ProvideTrashFileNameMappingFactory.provideTrashFileNameMapping((GallerySortingGroupingDb) singletonCImpl.provideSortingGroupingDbProvider.get(), (IdGenerator) singletonCImpl.provideRandomGeneratorProvider.get());

          case 33: { // com.dalvavel.concepts.storage.GallerySortingGroupingDb 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            return (T) StorageModule_ProvideSortingGroupingDbFactory.provideSortingGroupingDb(context);
          }

          case 34:
          // IdGenerator built with no inputs.
          return (T) PathIdGeneratorModule_ProvideRandomGeneratorFactory.provideRandomGenerator();

          case 35: // com.dalvavel.concepts.gallery.GalleryIdMapper 
          // Built by its constructor from the mapping DAO and the shared IdGenerator.
          return (T) new GalleryIdMapper((GalleryIdMappingDao) singletonCImpl.provideGalleryIdMappingProvider.get(), (IdGenerator) singletonCImpl.provideRandomGeneratorProvider.get());

          case 36: // com.dalvavel.concepts.storage.db.GalleryIdMappingDao 
          // The DAO comes from the GalleryIdMappingDb field, a Context-only leaf in case 37.
          return (T) GalleryModule_ProvideGalleryIdMappingFactory.provideGalleryIdMapping((GalleryIdMappingDb) singletonCImpl.provideGalleryIdDbProvider.get());

          case 37: { // com.dalvavel.concepts.storage.db.GalleryIdMappingDb 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            return (T) GalleryModule_ProvideGalleryIdDbFactory.provideGalleryIdDb(context);
          }

          case 38: // com.dalvavel.concepts.gallery.model.ContentGrouping 
          return (T) GalleryModule_ProvideGalleryContentGroupingFactory.provideGalleryContentGrouping((GallerySortingGroupingDb) singletonCImpl.provideSortingGroupingDbProvider.get());

          case 39: // com.dalvavel.concepts.storage.InstanceCache 
          // The thumbnail cache takes MemoryBudget. AppMemoryTrimmer in case 80 reads the same
          // thumbnail-cache field that GalleryRepository does.
          return (T) StorageModule_ProvideThumbnailCacheFactory.provideThumbnailCache((MemoryBudget) singletonCImpl.provideMemoryBudgetProvider.get());

          case 40: { // com.dalvavel.concepts.core.memory.MemoryBudget 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // MemoryBudget needs ProcessMemory, which AppApplication (case 69) also takes.
            return (T) AppModule_ProvideMemoryBudgetFactory.provideMemoryBudget(context, (ProcessMemory) singletonCImpl.provideProcessMemoryProvider.get());
          }

          case 41:
          return (T) AppModule_ProvideProcessMemoryFactory.provideProcessMemory();

          case 42:
          // Read by GalleryRepository as a UserPreferencesValue.
          return (T) GalleryModule_ProvideMinDiskRequiredPreferenceFactory.provideMinDiskRequiredPreference((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 43:
          // Read by GalleryRepository as a String.
          return (T) GalleryModule_ProvideTrashAutoDeleteMinDateFactory.provideTrashAutoDeleteMinDate((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 44: // com.dalvavel.concepts.gallery.StaleMappingCleanup 
          // Stale-mapping cleanup sees only the local public file system, plus the id mapper,
          // grouping, GalleryBackupDb and Bugsnag recorder.
          return (T) GalleryModule_ProvideStaleMappingCleanupFactory.provideStaleMappingCleanup((DrawingFileSystem) singletonCImpl.provideLocalPublicFileSystemProvider.get(), (GalleryIdMapper) singletonCImpl.galleryIdMapperProvider.get(), (ContentGrouping) singletonCImpl.provideGalleryContentGroupingProvider.get(), (GalleryBackupDb) singletonCImpl.provideGalleryBackupDbProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get());

          case 45: { // com.dalvavel.concepts.storage.db.GalleryBackupDb 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Context-only leaf; BackupLog and StaleMappingCleanup both read the GalleryBackupDb
            // field.
            return (T) BackupModule.INSTANCE.provideGalleryBackupDb(context);
          }

          case 46: // com.dalvavel.concepts.backup.BackupWorker_AssistedFactory 
          // The factory holds nothing but this SwitchingProvider. Each create call builds a new
          // BackupWorker from the Context and WorkerParameters it receives, and reads the
          // BackupViewModel field only then. Making the factory therefore does not build the
          // backup graph.
          return (T) new BackupWorker_AssistedFactory() {
            @Override
            public BackupWorker create(Context context, WorkerParameters params) {
              return new BackupWorker(context, params, (BackupViewModel) SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideBackupViewModelProvider.get());
            }
          };

          case 47: { // com.dalvavel.concepts.backup.BackupViewModel 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // BackupViewModel resolves BackupService first. BackupService also reads prefs,
            // GalleryRepository and BackupLog, which this case then reads again through the same
            // fields.
            return (T) BackupModule.INSTANCE.provideBackupViewModel(context, (BackupService) singletonCImpl.providesBackupProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (Connectivity) singletonCImpl.provideConnectivityProvider.get(), (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get(), (BackupLog) singletonCImpl.provideBackupLogProvider.get(), (BackupDeviceInfo) singletonCImpl.provideBackupDeviceInfoProvider.get());
          }

          case 48: { // com.dalvavel.concepts.backup.BackupService 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // The same prefs field, cast here to SharedPrefs instead of UserPreferences;
            // GoogleAccountWrapper and the Drive client come from fields that AccountRepository
            // and the indexer also read.
            return (T) BackupProviderModule_ProvidesBackupFactory.providesBackup(context, (SharedPrefs) singletonCImpl.provideSharedPrefsProvider.get(), (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get(), (GoogleAccountWrapper) singletonCImpl.provideGoogleAuthProvider.get(), (BackupLog) singletonCImpl.provideBackupLogProvider.get(), (GoogleDriveClientProvider) singletonCImpl.provideGoogleDriveClientProvider.get(), (DriveScopeResolver) singletonCImpl.provideDriveScopeResolverProvider.get());
          }

          case 49: { // com.dalvavel.concepts.google.GoogleAccountWrapper 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // GoogleAccountWrapper needs only the Context and prefs.
            return (T) GoogleAuthModule_ProvideGoogleAuthFactory.provideGoogleAuth(context, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
          }

          case 50: // com.dalvavel.concepts.backup.BackupLog 
          // BackupLog is built from the GalleryBackupDb field alone.
          return (T) BackupModule.INSTANCE.provideBackupLog((GalleryBackupDb) singletonCImpl.provideGalleryBackupDbProvider.get());

          case 51: // com.dalvavel.concepts.googledrive.DriveScopeResolver 
          // DriveScopeResolver takes the Drive-gallery flag and prefs.
          return (T) GoogleDriveModule_ProvideDriveScopeResolverFactory.provideDriveScopeResolver((Boolean) singletonCImpl.provideGoogleDriveGalleryEnabledProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 52: { // com.dalvavel.concepts.backup.BackupDeviceInfo 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Context-only leaf read by BackupViewModel.
            return (T) AppModule_ProvideBackupDeviceInfoFactory.provideBackupDeviceInfo(context);
          }

          case 53: // com.dalvavel.concepts.googledrive.GDriveSyncWorker_AssistedFactory 
          // Like the backup factory, each create builds a new worker and only then reads the
          // Google Drive file system and GalleryRepository fields. GalleryRepository also reads
          // the Drive file-system field.
          return (T) new GDriveSyncWorker_AssistedFactory() {
            @Override
            public GDriveSyncWorker create(Context context, WorkerParameters params) {
              return new GDriveSyncWorker(context, params, (DrawingFileSystem) SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideGoogleDriveFileSystemProvider.get(), (GalleryRepository) SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideGalleryRepositoryProvider.get());
            }
          };

          case 54: // com.dalvavel.concepts.ml.background.MLIndexingWorker_AssistedFactory 
          // Workers from this factory read the two Provider2 file-system fields, never the ones
          // GalleryRepository uses.
          return (T) new MLIndexingWorker_AssistedFactory() {
            @Override
            public MLIndexingWorker create(Context context, WorkerParameters params) {
              return new MLIndexingWorker(context, params, (DrawingFileSystem) SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideLocalPrivateFileSystemProvider2.get(), (DrawingFileSystem) SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).provideLocalPublicFileSystemProvider2.get());
            }
          };

          case 55: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Same inputs as case 10, but built through MLStorageModule.
            return (T) MLStorageModule_ProvideLocalPrivateFileSystemFactory.provideLocalPrivateFileSystem(context, (mt2) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) singletonCImpl.provideLocalDiskSpaceCheckerPublicProvider.get());
          }

          case 56: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Same inputs as case 19, but built through MLStorageModule.
            return (T) MLStorageModule_ProvideLocalPublicFileSystemFactory.provideLocalPublicFileSystem(context, (mt2) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) singletonCImpl.provideLocalDiskSpaceCheckerPublicProvider.get());
          }

          case 57:
          // The ML implementation is built on the Engine, so requesting it triggers the Engine
          // chain in case 58.
          return (T) MLModule_ProvideMLImplementationFactory.provideMLImplementation(getMLModule(singletonCImpl), (Engine) singletonCImpl.provideNativeEngineProvider.get());

          case 58: { // com.dalvavel.concepts.core.Engine 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Engine takes AppPlatform first, then AppDocumentFileSource. The latter wraps
            // GalleryRepository, so building the Engine also builds the whole gallery and
            // file-system graph.
            return (T) EngineModule_ProvideNativeEngineFactory.provideNativeEngine(context, (AppPlatform) singletonCImpl.provideAppPlatformProvider.get(), (AppDocumentFileSource) singletonCImpl.appDocumentFileSourceProvider.get());
          }

          case 59: { // com.dalvavel.concepts.core.AppPlatform 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // AppPlatform gathers ten App services and the bugsnag field, in argument order:
            // clipboard, diagnostics, network, display, device, application, build, developer,
            // preferences, purchases. Trace: clipboard (60) needs ClipboardAdapter (61), which
            // needs ImportFileCopy (62), so ImportFileCopy sits at the bottom of the first chain
            // resolved here.
            return (T) AppModule_ProvideAppPlatformFactory.provideAppPlatform(context, (AppClipboard) singletonCImpl.provideAppClipboardProvider.get(), (AppDiagnostics) singletonCImpl.provideAppDiagnosticsProvider.get(), (AppNetwork) singletonCImpl.provideAppNetworkProvider.get(), (AppDisplay) singletonCImpl.provideAppDisplayProvider.get(), (AppDevice) singletonCImpl.provideAppDeviceProvider.get(), (AppApplication) singletonCImpl.provideAppApplicationProvider.get(), (AppBuild) singletonCImpl.provideAppBuildProvider.get(), (AppDeveloper) singletonCImpl.provideAppDeveloperProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (AppPurchases) singletonCImpl.provideAppPurchasesProvider.get(), (BugsnagImplementation) singletonCImpl.provideBugsnagProvider.get());
          }

          case 60: { // com.dalvavel.concepts.core.AppClipboard 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // AppClipboard wraps the ClipboardAdapter; MediaImportController reads the same
            // AppClipboard field.
            return (T) AppModule_ProvideAppClipboardFactory.provideAppClipboard(context, (ClipboardAdapter) singletonCImpl.provideClipboardAdapterProvider.get());
          }

          case 61: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            return (T) AppModule_ProvideClipboardAdapterFactory.provideClipboardAdapter(context, (ImportFileCopy) singletonCImpl.provideImportFileCopyProvider.get());
          }

          case 62: { // com.dalvavel.concepts.importsupport.ImportFileCopy 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Context-only leaf shared by ClipboardAdapter and MediaImportController.
            return (T) AppModule_ProvideImportFileCopyFactory.provideImportFileCopy(context);
          }

          case 63: // com.dalvavel.concepts.core.AppDiagnostics 
          // Built from the quality module alone.
          return (T) QualityModule_ProvideAppDiagnosticsFactory.provideAppDiagnostics(getQualityModule(singletonCImpl));

          case 64: // com.dalvavel.concepts.core.AppNetwork 
          // AppNetwork and MediaImportController both take the gs4 object from the HTTP client
          // field; case 65 builds it with no inputs.
          return (T) AppModule_ProvideAppNetworkFactory.provideAppNetwork((gs4) singletonCImpl.provideHttpClientProvider.get());

          case 65:
          return (T) AppModule_ProvideHttpClientFactory.provideHttpClient();

          case 66: { // com.dalvavel.concepts.core.AppDisplay 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            return (T) AppModule_ProvideAppDisplayFactory.provideAppDisplay(context);
          }

          case 67: { // com.dalvavel.concepts.core.AppDevice 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // AppDevice combines the Context, the user id String and the
            // ActivityManager.MemoryInfo built from the Context in case 68.
            return (T) AppModule_ProvideAppDeviceFactory.provideAppDevice(context, (String) singletonCImpl.provideUserIdProvider.get(), (ActivityManager.MemoryInfo) singletonCImpl.provideMemoryInfoProvider.get());
          }

          case 68: { // android.app.ActivityManager.MemoryInfo 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            return (T) AppModule_ProvideMemoryInfoFactory.provideMemoryInfo(context);
          }

          case 69: // com.dalvavel.concepts.core.AppApplication 
          // Takes the same MemoryBudget and ProcessMemory fields as the thumbnail cache chain.
          return (T) AppModule_ProvideAppApplicationFactory.provideAppApplication((MemoryBudget) singletonCImpl.provideMemoryBudgetProvider.get(), (ProcessMemory) singletonCImpl.provideProcessMemoryProvider.get());

          case 70: // com.dalvavel.concepts.core.AppBuild 
          return (T) AppModule_ProvideAppBuildFactory.provideAppBuild();

          case 71: // com.dalvavel.concepts.core.AppDeveloper 
          // Like AppBuild above, built with no inputs.
          return (T) AppModule_ProvideAppDeveloperFactory.provideAppDeveloper();

          case 72: { // com.dalvavel.concepts.core.AppPreferences 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            return (T) AppModule_ProvideAppPreferencesFactory.provideAppPreferences(context);
          }

          case 73: // com.dalvavel.concepts.core.AppPurchases 
          // No inputs; read by both AppPlatform and AppViewModel.
          return (T) AppModule_ProvideAppPurchasesFactory.provideAppPurchases();

          case 74: // com.dalvavel.concepts.document.AppDocumentFileSource 
          // The link from Engine to GalleryRepository, built by its constructor.
          return (T) new AppDocumentFileSource((GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get());

          case 75: // com.dalvavel.concepts.support.HelpShiftUserSupport 
          // A fresh FirebasePushTokenProvider is created inline each time this case runs, not
          // taken from a field. The other inputs are the user id, the uh6 value and prefs.
          // AccountRepository reads this object as UserSupport.
          return (T) new HelpShiftUserSupport((String) singletonCImpl.provideUserIdProvider.get(), (uh6) singletonCImpl.provideBytebotStateFlowProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), new FirebasePushTokenProvider());

          case 76:
          // The uh6 value is derived from the fe4 value, which case 77 builds with no inputs.
          return (T) AppModule_ProvideBytebotStateFlowFactory.provideBytebotStateFlow((fe4) singletonCImpl.provideBytebotFlowProvider.get());

          case 77:
          return (T) AppModule_ProvideBytebotFlowFactory.provideBytebotFlow();

          case 78:
          // The exit source comes from the component method androidProcessExitSource(), not from a
          // bg5 field, and is passed through the quality module.
          return (T) QualityModule_ProvideProcessExitSourceFactory.provideProcessExitSource(getQualityModule(singletonCImpl), singletonCImpl.androidProcessExitSource());

          case 79:
          // The exit sink comes from the component method bugsnagProcessExitSink(), not from a bg5
          // field.
          return (T) QualityModule_ProvideProcessExitSinkFactory.provideProcessExitSink(getQualityModule(singletonCImpl), singletonCImpl.bugsnagProcessExitSink());

          case 80: // com.dalvavel.concepts.memory.AppMemoryTrimmer 
          // Wraps the thumbnail-cache field that GalleryRepository also reads.
          return (T) new AppMemoryTrimmer((InstanceCache) singletonCImpl.provideThumbnailCacheProvider.get());

          case 81:
          // Built from the startup module and prefs.
          return (T) StartupModule_ProvideLaunchStartupFactory.provideLaunchStartup(getStartupModule(singletonCImpl), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 82:
          // Links are derived from the website URL String built with no inputs in case 83.
          return (T) AppModule_ProvidesConceptsLinksFactory.providesConceptsLinks((String) singletonCImpl.providesWebsiteUrlProvider.get());

          case 83:
          return (T) AppModule_ProvidesWebsiteUrlFactory.providesWebsiteUrl();

          case 84: // com.dalvavel.concepts.analytics.Logs 
          // Logs takes the locale from a direct
          // RegionModule_ProvidesLocaleFactory.providesLocale() call each time this case runs. The
          // rating, user id and Engine come from fields, so Logs also forces the Engine chain.
          return (T) new Logs((UserRating) singletonCImpl.provideUserRatingProvider.get(), (String) singletonCImpl.provideUserIdProvider.get(), RegionModule_ProvidesLocaleFactory.providesLocale(), (Engine) singletonCImpl.provideNativeEngineProvider.get());

          case 85: { // com.dalvavel.concepts.common.UserRating 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // UserRating needs the quality module, Context and prefs; the reengagement model reads
            // the same field.
            return (T) QualityModule_ProvideUserRatingFactory.provideUserRating(getQualityModule(singletonCImpl), context, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
          }

          case 86:
          // ImportController is resolved before Engine. Within that request, Engine is first
          // reached through MediaImportController's FileTypeChecker, so it already exists when
          // this case asks for it directly.
          return (T) AppModule_ProvideIntentProcessingFactory.provideIntentProcessing((ImportController) singletonCImpl.provideImportControllerProvider.get(), (Engine) singletonCImpl.provideNativeEngineProvider.get());

          case 87: { // com.dalvavel.concepts.controller.ImportController 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // ImportController takes, in order, media import, AppViewModel, ImageFreeUsage,
            // LoadingManager and Analytics; three of those need the Engine.
            return (T) AppModule_ProvideImportControllerFactory.provideImportController(context, (MediaImportController) singletonCImpl.provideMediaImportControllerProvider.get(), (AppViewModel) singletonCImpl.provideAppViewModelProvider.get(), (ImageFreeUsage) singletonCImpl.provideImageFreeUsageProvider.get(), (LoadingManager) singletonCImpl.loadingManagerProvider.get(), (Analytics) singletonCImpl.provideAnalyticsProvider.get());
          }

          case 88: { // com.dalvavel.concepts.importsupport.MediaImportController 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Media import combines the shared clipboard, FileTypeChecker, the gs4 HTTP client and
            // ImportFileCopy.
            return (T) AppModule_ProvideMediaImportControllerFactory.provideMediaImportController(context, (AppClipboard) singletonCImpl.provideAppClipboardProvider.get(), (FileTypeChecker) singletonCImpl.fileTypeCheckerProvider.get(), (gs4) singletonCImpl.provideHttpClientProvider.get(), (ImportFileCopy) singletonCImpl.provideImportFileCopyProvider.get());
          }

          case 89: // com.dalvavel.concepts.common.utility.FileTypeChecker 
          // Built by its constructor on the Engine.
          return (T) new FileTypeChecker((Engine) singletonCImpl.provideNativeEngineProvider.get());

          case 90: { // com.dalvavel.concepts.viewmodel.AppViewModel 
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // AppViewModel shares the Startup field with Bugsnag and the AppPurchases field with
            // AppPlatform.
            return (T) AppModule_ProvideAppViewModelFactory.provideAppViewModel(context, (Engine) singletonCImpl.provideNativeEngineProvider.get(), (AppPurchases) singletonCImpl.provideAppPurchasesProvider.get(), (Startup) singletonCImpl.provideStartupProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
          }

          case 91: // com.dalvavel.concepts.importsupport.ImageFreeUsage 
          // Built from prefs alone.
          return (T) AppModule_ProvideImageFreeUsageFactory.provideImageFreeUsage((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 92: // com.dalvavel.concepts.controller.LoadingManager 
          // Has no dependencies and is built by its constructor.
          return (T) new LoadingManager();

          case 93: // com.dalvavel.concepts.core.Analytics 
          // Analytics is built on the Engine; AccountRepository reads the same Analytics field.
          return (T) QualityModule_ProvideAnalyticsFactory.provideAnalytics(getQualityModule(singletonCImpl), (Engine) singletonCImpl.provideNativeEngineProvider.get());

          case 94:
          // The reengagement model needs prefs, UserRating and ReverseTrial; the last brings in
          // Versioning and the reverse-trial flag and version.
          return (T) QualityModule_ProvideReengagementStateModelFactory.provideReengagementStateModel(getQualityModule(singletonCImpl), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (UserRating) singletonCImpl.provideUserRatingProvider.get(), (ReverseTrial) singletonCImpl.provideReverseTrialProvider.get());

          case 95: // com.dalvavel.concepts.reversetrial.ReverseTrial 
          // Both the Boolean flag and the Integer version come from the startup module (cases 16
          // and 96); prefs and Versioning are the other inputs.
          return (T) TrialsModule.INSTANCE.provideReverseTrial((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (Versioning) singletonCImpl.provideVersioningProvider.get(), (Boolean) singletonCImpl.provideHasReverseTrialProvider.get(), (Integer) singletonCImpl.provideReverseTrialVersionProvider.get());

          case 96:
          // Boxes the primitive so ReverseTrial can read it with an Integer cast.
          return (T) Integer.valueOf(getStartupModule(singletonCImpl).provideReverseTrialVersion());

          case 97: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            s99.b(context);
            // Context-only leaf.
            return (T) AppModule_ProvideStoreSubscriptionSourceFactory.provideStoreSubscriptionSource(context);
          }

          case 98:
          // Account email state is derived from AccountRepository, so requesting it builds the
          // whole account chain.
          return (T) AccountsModule_ProvideEngineAccountEmailStateFactory.provideEngineAccountEmailState((AccountRepository) singletonCImpl.provideAccountRepoProvider.get());

          case 99: // com.dalvavel.concepts.accounts.AccountRepository 
          // AccountRepository takes nine inputs. restoreCredentialInstallMarkers() is called on
          // the component each time this case runs; the rest come from fields. Those are the
          // Engine, HelpShift support as UserSupport, encrypted prefs as UserValueStore, the
          // GoogleAccountWrapper shared with BackupService, the Analytics shared with
          // ImportController, the restore store and key API, and the user id.
          return (T) AccountsModule_ProvideAccountRepoFactory.provideAccountRepo((Engine) singletonCImpl.provideNativeEngineProvider.get(), (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get(), (UserValueStore) singletonCImpl.provideEncryptedPrefsProvider.get(), (GoogleAccountWrapper) singletonCImpl.provideGoogleAuthProvider.get(), (Analytics) singletonCImpl.provideAnalyticsProvider.get(), (RestoreCredentialStore) singletonCImpl.provideRestoreCredentialStoreProvider.get(), singletonCImpl.restoreCredentialInstallMarkers(), (RestoreKeyApi) singletonCImpl.provideRestoreKeyApiProvider.get(), (String) singletonCImpl.provideUserIdProvider.get());

          // Reached only by an id outside 0 to 99; the AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
