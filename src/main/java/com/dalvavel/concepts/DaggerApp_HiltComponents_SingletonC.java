/*
 * Assembles the application-wide object graph. A Builder collects seven module instances: only the
 * ApplicationContextModule is required, and the other six are created with their no-argument
 * constructors when absent. The Builder then hands all seven to SingletonCImpl, whose constructor
 * stores them in final fields and runs initialize through initialize6 in order, each step filling
 * a batch of DependencyProvider fields. Every provider wired here is a SwitchingProvider carrying
 * this same component and an integer id, wrapped by ProviderFactory.cached or, for the worker
 * factory fields, by AssistedFactoryProviders.single.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.di.EncryptionModule;
import com.dalvavel.concepts.di.LocalModule;
import com.dalvavel.concepts.di.MLModule;
import com.dalvavel.concepts.di.QualityModule;
import com.dalvavel.concepts.di.StartupModule;
import com.dalvavel.concepts.di.UserModule;
import java.util.Objects;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.SingleCheck;
import dagger.internal.Provider;
import dagger.internal.Preconditions;
import android.content.Context;
import com.dalvavel.concepts.accounts.RestoreCredentialInstallMarkers;
import com.dalvavel.concepts.di.StorageModule_ProvideGallerySideBarSectionStateFactory;
import com.dalvavel.concepts.di.WorkerModule_ProvideWorkerConfigurationFactory;
import com.dalvavel.concepts.diagnostics.AndroidProcessExitSource;
import com.dalvavel.concepts.diagnostics.BugsnagProcessExitSink;
import com.dalvavel.concepts.diagnostics.ProcessExitReporter;
import com.dalvavel.concepts.diagnostics.ProcessExitSink;
import com.dalvavel.concepts.diagnostics.ProcessExitSource;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.Migrations;
import com.dalvavel.concepts.memory.AppMemoryTrimmer;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.storage.GallerySortingGroupingDb;
import com.dalvavel.concepts.storage.SidePanelDao;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.store.PlayStoreUpdateChecker;
import com.dalvavel.concepts.support.UserSupport;
import java.util.Map;
import java.util.Set;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import com.google.common.collect.ImmutableSet;
import dagger.internal.DoubleCheck;
import com.google.common.collect.ImmutableMap;
import androidx.hilt.work.HiltWorkerFactory;
import dagger.Lazy;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import androidx.work.Configuration;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import android.app.ActivityManager;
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
import com.dalvavel.concepts.ml.background.MLIndexingWorker;
import com.dalvavel.concepts.ml.background.MLIndexingWorker_AssistedFactory;
import com.dalvavel.concepts.prefs.SharedPrefs;
import com.dalvavel.concepts.prefs.UserPreferencesValue;
import com.dalvavel.concepts.prefs.UserValueStore;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.storage.DrawingFileStorage;
import com.dalvavel.concepts.storage.InstanceCache;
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
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.OkHttpClient;
import com.google.gson.Gson;
import kotlinx.coroutines.flow.StateFlow;
import android.app.Service;
import com.dalvavel.concepts.accounts.CouponRepository;
import com.dalvavel.concepts.accounts.viewmodel.QuestionnaireModel;
import com.dalvavel.concepts.analytics.AppAnalytics;
import com.dalvavel.concepts.brushes.BrushPackLoader;
import com.dalvavel.concepts.di.AccountsModule_ProvideAccountSignedInFactory;
import com.dalvavel.concepts.di.AccountsModule_ProvideAccountStateFactory;
import com.dalvavel.concepts.di.AccountsModule_ProvideAccountsViewModelFactory;
import com.dalvavel.concepts.di.AccountsModule_ProvideCouponRepoFactory;
import com.dalvavel.concepts.di.AccountsModule_ProvideRestoreKeyApiFactory;
import com.dalvavel.concepts.di.AppModule_ProvideAssetsImageLoaderFactory;
import com.dalvavel.concepts.di.AppModule_ProvideBlurBackgroundFactory;
import com.dalvavel.concepts.di.AppModule_ProvideConnectionAvailabilityFactory;
import com.dalvavel.concepts.di.AppModule_ProvideImportExportSetupFactory;
import com.dalvavel.concepts.di.AppModule_ProvidePaletteFactory;
import com.dalvavel.concepts.di.AppModule_ProvidePowerSaveModeFactory;
import com.dalvavel.concepts.di.BrushesModule_ProvideAssetsBrushPackLoaderFactory;
import com.dalvavel.concepts.di.BrushesModule_ProvideBrushPacksFactory;
import com.dalvavel.concepts.di.BrushesModule_ProvideToolIconsFactory;
import com.dalvavel.concepts.di.AppModule_ProvideCachingFactory;
import com.dalvavel.concepts.di.CoroutineModule_ProvideApplicationScopeFactory;
import com.dalvavel.concepts.di.DevOptionsModule;
import com.dalvavel.concepts.di.EncryptionModule_ProvideEncryptedPrefsFactory;
import com.dalvavel.concepts.di.EngineModule_ProvideAppStylusManagerFactory;
import com.dalvavel.concepts.di.EngineModule_ProvideGalleryToastElementFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideDateGetterFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideIODispatcherFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideSidePanelWidthFactory;
import com.dalvavel.concepts.di.GoogleAuthModule_ProvideRestoreCredentialStoreFactory;
import com.dalvavel.concepts.di.GooglePlayStoreModule_ProvidesGooglePlayStoreFactory;
import com.dalvavel.concepts.di.InterstitialModule;
import com.dalvavel.concepts.di.QualityModule_ProvideAppAnalyticsFactory;
import com.dalvavel.concepts.di.QualityModule_ProvidePurchaseReminderStateModelFactory;
import com.dalvavel.concepts.di.QualityModule_ProvideUsageAnalyticsFactory;
import com.dalvavel.concepts.di.RulesModule_ProvideInterstitialRulesFactory;
import com.dalvavel.concepts.help.OnboardingFragment;
import com.dalvavel.concepts.help.OnboardingFragment_MembersInjector;
import com.dalvavel.concepts.di.StoreModule_ProvideStoreConfigFactory;
import com.dalvavel.concepts.di.StoreModule_ProvidesStoreFactory;
import com.dalvavel.concepts.di.SubscribeElementModule_ProvideSubscribeElementFactory;
import com.dalvavel.concepts.di.TrialsModule_ProvideTrialsFactory;
import com.dalvavel.concepts.di.UpgradesModule_ProvideOnboardingStoreViewModelFactory;
import com.dalvavel.concepts.di.UpgradesModule_ProvideSubscriptionsConfigFactory;
import com.dalvavel.concepts.di.UpgradesModule_ProvideUpgradesFactory;
import com.dalvavel.concepts.di.UpgradesModule_ProvidesStoreViewModelFactory;
import com.dalvavel.concepts.diagnostics.ProcessStateSummary;
import com.dalvavel.concepts.gallery.analytics.GallerySearchAnalytics;
import com.dalvavel.concepts.googledrive.GoogleDriveAuthenticator;
import com.dalvavel.concepts.googledrive.di.GoogleDriveModule_ProvideCloudAuthenticatorFactory;
import com.dalvavel.concepts.googledrive.di.GoogleDriveModule_ProvideDriveFolderListerFactory;
import com.dalvavel.concepts.googledrive.di.GoogleDriveModule_ProvideGoogleDriveAuthenticatorFactory;
import com.dalvavel.concepts.reengagement.ReengagementStateModel;
import com.dalvavel.concepts.reminder.model.PurchaseReminderStateModel;
import com.dalvavel.concepts.store.Caching;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.store.StoreContentConfiguration;
import com.dalvavel.concepts.store.Trials;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;
import com.dalvavel.concepts.support.HelpshiftPushHandler;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;
import com.dalvavel.concepts.accounts.QuestionnaireViewModel;
import com.dalvavel.concepts.backup.CloudAuthenticator;
import com.dalvavel.concepts.backup.DriveFolderLister;
import com.dalvavel.concepts.di.ActivityModule;
import com.dalvavel.concepts.di.InterstitialModule_ProvideInterstitialViewModelFactory;
import com.dalvavel.concepts.di.InterstitialModule_ProvideNewsletterViewModelFactory;
import com.dalvavel.concepts.di.InterstitialModule_ProvideReengagementViewModelFactory;
import com.dalvavel.concepts.di.InterstitialModule_ProvideReminderViewModelFactory;
import com.dalvavel.concepts.di.InterstitialModule_ProvideReverseTrialAnalyticsFactory;
import com.dalvavel.concepts.di.InterstitialModule_ProvideReverseTrialEndViewModelFactory;
import com.dalvavel.concepts.di.InterstitialModule_ProvideReverseTrialStartViewModelFactory;
import com.dalvavel.concepts.di.InterstitialModule_ProvideWhatsNewViewModelFactory;
import com.dalvavel.concepts.di.InterstitialModule_ReengagementAnalyticsFactory;
import com.dalvavel.concepts.di.OverlayModule;
import com.dalvavel.concepts.di.ThemeModule;
import com.dalvavel.concepts.di.XRModule;
import com.dalvavel.concepts.importsupport.ImportExport;
import com.dalvavel.concepts.interstitial.model.InterstitialRules;
import com.dalvavel.concepts.ml.MLSettingsEventListener;
import com.dalvavel.concepts.newsletter.NewsletterSignUpViewModel;
import com.dalvavel.concepts.reengagement.ReengagementAnalytics;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel;
import com.dalvavel.concepts.utility.DateGetter;
import com.dalvavel.concepts.viewmodel.DriveFolderBrowserViewModel;
import com.dalvavel.concepts.viewmodel.DriveFolderBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dalvavel.concepts.viewmodel.GalleryViewModel;
import com.dalvavel.concepts.viewmodel.GalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dalvavel.concepts.viewmodel.SidePanelWidth;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.Contexts;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.ViewModelLifecycle;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.LazyClassKeyMap;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.analytics.UsageAnalytics;
import com.dalvavel.concepts.common.utility.ImmersiveBehavior;
import com.dalvavel.concepts.controller.AirActionShortcuts;
import com.dalvavel.concepts.core.ui.GalleryDeveloperElement;
import com.dalvavel.concepts.core.ui.GalleryToastElement;
import com.dalvavel.concepts.core.ui.SubscribeElement;
import com.dalvavel.concepts.device.PowerSaveMode;
import com.dalvavel.concepts.devmode.DevModePopup;
import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.interstitial.InterstitialViewModel;
import com.dalvavel.concepts.ml.MLSettingsEventListener_MembersInjector;
import com.dalvavel.concepts.reengagement.ReengagementViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialAnalytics;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel_MembersInjector;
import com.dalvavel.concepts.store.Bytebot;
import com.dalvavel.concepts.store.MiniStore;
import com.dalvavel.concepts.stylus.VendorStylii;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.LaunchStartup;
import com.dalvavel.concepts.view.BlankingView;
import com.dalvavel.concepts.view.HeaderBar;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;
import com.dalvavel.concepts.viewmodel.DriveFolderBrowserViewModel_HiltModules;
import com.dalvavel.concepts.viewmodel.DriveFolderBrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;
import com.dalvavel.concepts.viewmodel.GalleryViewModel_HiltModules;
import com.dalvavel.concepts.viewmodel.GalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dalvavel.concepts.viewmodel.NotificationsViewModel;
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import android.view.View;
import com.dalvavel.concepts.accounts.view.AccountSignUpView;
import com.dalvavel.concepts.accounts.view.AccountSignUpView_MembersInjector;
import com.dalvavel.concepts.accounts.view.AccountSignedOutView;
import com.dalvavel.concepts.accounts.view.AccountSignedOutView_MembersInjector;
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay;
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay_MembersInjector;
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.controller.OverlayPositioning;
import com.dalvavel.concepts.di.ActivityModule_ProvideAccountAlertDialogsFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideActivityFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideAirActionsFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideAlertDialogsFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideCanvasViewModelFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideColorStatesFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideFragmentsViewModelFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideMiniStoreFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideNotificationsViewModelFactory;
import com.dalvavel.concepts.di.AgeCheckerModule_ProvidesAgeCheckerFactory;
import com.dalvavel.concepts.di.BytebotModule_ProvidesBytebotFactory;
import com.dalvavel.concepts.di.KeyboardShortcutsModule_ProvideKeyboardShortcutsFactory;
import com.dalvavel.concepts.di.KeyboardShortcutsModule_ProvideKeyboardShortcutsViewModelFactory;
import com.dalvavel.concepts.di.KeyboardShortcutsModule_ProvideShortcutEntryFactory;
import com.dalvavel.concepts.di.MainActivityUIModule_ProvideBlankingViewFactory;
import com.dalvavel.concepts.di.MainActivityUIModule_ProvideDrawingNameFactory;
import com.dalvavel.concepts.di.MainActivityUIModule_ProvideHeaderBarFactory;
import com.dalvavel.concepts.di.MainActivityUIModule_ProvideImmersivenessFactory;
import com.dalvavel.concepts.di.OverlayModule_ProvideDeveloperElementFactory;
import com.dalvavel.concepts.di.OverlayModule_ProvideOverlayPositioningFactory;
import com.dalvavel.concepts.di.OverlayModule_ProvideOverlaySizingFactory;
import com.dalvavel.concepts.di.OverlayModule_ProvideOverlaysViewModelFactory;
import com.dalvavel.concepts.di.ThemeModule_ProvideThemeFlowFactory;
import com.dalvavel.concepts.di.VendorStylusModule_ProvidesVendorStylusFactory;
import com.dalvavel.concepts.di.XRModule_ProvideXrFeatureFactory;
import com.dalvavel.concepts.dialog.AppOverlayView;
import com.dalvavel.concepts.dialog.AppOverlayView_MembersInjector;
import com.dalvavel.concepts.dialog.OverlaySizing;
import com.dalvavel.concepts.gallery.effects.BlurBackground;
import com.dalvavel.concepts.images.ImageLoader;
import com.dalvavel.concepts.keyboard.shortcuts.KeyboardShortcutsFormatter;
import com.dalvavel.concepts.keyboardshortcuts.ShortcutEntry;
import com.dalvavel.concepts.ml.MLSettingsEventListener_Factory;
import com.dalvavel.concepts.privacy.ShowTermsPrivacy;
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel;
import com.dalvavel.concepts.sensors.DeviceAccelerometer;
import com.dalvavel.concepts.sharing.view.AcceptShareOverlayView;
import com.dalvavel.concepts.sharing.view.AcceptShareOverlayView_MembersInjector;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel_Factory;
import com.dalvavel.concepts.stylus.AppStylusManager;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.view.AppConstraintLayout;
import com.dalvavel.concepts.view.AppConstraintLayout_MembersInjector;
import com.dalvavel.concepts.view.CollapsableSection;
import com.dalvavel.concepts.view.CollapsableSection_MembersInjector;
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.controls.GalleryOverlaysContainerView;
import com.dalvavel.concepts.controls.GalleryOverlaysContainerView_MembersInjector;
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay;
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay_MembersInjector;
import com.dalvavel.concepts.dialog.InAppBrowserOverlay;
import com.dalvavel.concepts.dialog.InAppBrowserOverlay_MembersInjector;
import com.dalvavel.concepts.dialog.QuestionnaireOverlay;
import com.dalvavel.concepts.dialog.QuestionnaireOverlay_MembersInjector;
import com.dalvavel.concepts.dialog.QuickClearOverlay;
import com.dalvavel.concepts.dialog.QuickClearOverlay_MembersInjector;
import com.dalvavel.concepts.gallery.view.GalleryMainPane;
import com.dalvavel.concepts.gallery.view.GalleryMainPane_MembersInjector;
import com.dalvavel.concepts.gallery.view.ModalActionsView;
import com.dalvavel.concepts.gallery.view.ModalActionsView_MembersInjector;
import com.dalvavel.concepts.gallery.view.SearchResultsPanel;
import com.dalvavel.concepts.gallery.view.SearchResultsPanel_MembersInjector;
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel;
import com.dalvavel.concepts.newsletter.NewsletterSignupView;
import com.dalvavel.concepts.newsletter.NewsletterSignupView_MembersInjector;
import com.dalvavel.concepts.reminder.view.PurchaseReminderView;
import com.dalvavel.concepts.reminder.view.PurchaseReminderView_MembersInjector;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndView;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndView_MembersInjector;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartView;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartView_MembersInjector;
import com.dalvavel.concepts.sensors.Accelerometer;
import com.dalvavel.concepts.store.view.ParallaxBackgroundView;
import com.dalvavel.concepts.store.view.ParallaxBackgroundView_MembersInjector;
import com.dalvavel.concepts.view.DialogAbout;
import com.dalvavel.concepts.view.DialogAbout_MembersInjector;
import com.dalvavel.concepts.view.DialogAccount;
import com.dalvavel.concepts.view.DialogAccount_MembersInjector;
import com.dalvavel.concepts.view.DialogBackup;
import com.dalvavel.concepts.view.DialogBackup_MembersInjector;
import com.dalvavel.concepts.view.DialogHelp;
import com.dalvavel.concepts.view.DialogHelp_MembersInjector;
import com.dalvavel.concepts.view.DialogInteraction;
import com.dalvavel.concepts.view.DialogInteraction_MembersInjector;
import com.dalvavel.concepts.view.DialogWorkspace;
import com.dalvavel.concepts.view.DialogWorkspace_MembersInjector;
import com.dalvavel.concepts.view.ExportBackgroundView;
import com.dalvavel.concepts.view.ExportBackgroundView_MembersInjector;
import com.dalvavel.concepts.view.ExportFormatView;
import com.dalvavel.concepts.view.ExportFormatView_MembersInjector;
import com.dalvavel.concepts.view.ExportPaperView;
import com.dalvavel.concepts.view.ExportPaperView_MembersInjector;
import com.dalvavel.concepts.view.ExportRegionView;
import com.dalvavel.concepts.view.ExportRegionView_MembersInjector;
import com.dalvavel.concepts.view.GesturesSettingsView;
import com.dalvavel.concepts.view.GesturesSettingsView_MembersInjector;
import com.dalvavel.concepts.view.KeyboardSettingsView;
import com.dalvavel.concepts.view.KeyboardSettingsView_MembersInjector;
import com.dalvavel.concepts.view.KeyboardShortcutsView;
import com.dalvavel.concepts.view.KeyboardShortcutsView_MembersInjector;
import com.dalvavel.concepts.view.LoadingView;
import com.dalvavel.concepts.view.LoadingView_MembersInjector;
import com.dalvavel.concepts.view.SettingsOptionView;
import com.dalvavel.concepts.view.SettingsOptionView_MembersInjector;
import androidx.fragment.app.Fragment;
import com.dalvavel.concepts.controls.MoveableOverlay;
import com.dalvavel.concepts.controls.ObjectsOverlayView;
import com.dalvavel.concepts.controls.PdfOverlayView;
import com.dalvavel.concepts.controls.StoreOverlayView;
import com.dalvavel.concepts.controls.StoreOverlayView_MembersInjector;
import com.dalvavel.concepts.di.CanvasApisModule;
import com.dalvavel.concepts.dialog.SettingsOverlayView;
import com.dalvavel.concepts.dialog.SettingsOverlayView_MembersInjector;
import com.dalvavel.concepts.sharing.AcceptShareDialogFragment;
import com.dalvavel.concepts.sharing.AcceptShareDialogFragment_MembersInjector;
import com.dalvavel.concepts.view.StylusSettingsView;
import com.dalvavel.concepts.view.StylusSettingsView_MembersInjector;
import com.dalvavel.concepts.whatsnew.view.WhatsNewView;
import com.dalvavel.concepts.whatsnew.view.WhatsNewView_MembersInjector;
import androidx.appcompat.app.AppCompatActivity;
import com.dalvavel.concepts.account.dialog.AccountAlertDialogs;
import com.dalvavel.concepts.controls.LayoutDataPersistence;
import com.dalvavel.concepts.controls.view.ToolWheelAnimation;
import com.dalvavel.concepts.core.AppDisplayWindow;
import com.dalvavel.concepts.core.Canvas;
import com.dalvavel.concepts.core.CanvasController;
import com.dalvavel.concepts.core.StylusManager;
import com.dalvavel.concepts.core.ui.CanvasElements;
import com.dalvavel.concepts.dialog.AccountSignInDialog;
import com.dalvavel.concepts.dialog.AccountSignInDialog_MembersInjector;
import com.dalvavel.concepts.dialog.DModeDialog;
import com.dalvavel.concepts.dialog.DModeDialog_MembersInjector;
import com.dalvavel.concepts.dialog.DevOptions;
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment;
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment_MembersInjector;
import com.dalvavel.concepts.haptics.StylusHaptics;
import com.dalvavel.concepts.layers.view.LayersView;
import com.dalvavel.concepts.objects.ObjectsViewModel;
import com.dalvavel.concepts.overlays.ExportViewModel;
import com.dalvavel.concepts.pdf.PdfImportViewModel;
import com.dalvavel.concepts.precision.PrecisionMenuView;
import com.dalvavel.concepts.store.model.StoreViewModel;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView;
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning;
import com.dalvavel.concepts.toolwheel.view.ToolBarView;
import com.dalvavel.concepts.toolwheel.view.ToolWheelView;
import com.dalvavel.concepts.viewmodel.ControlsViewModel;
import com.dalvavel.concepts.core.Diagnostics;
import com.dalvavel.concepts.diagnostics.ExportMemoryDiagnostics;
import com.dalvavel.concepts.newsletter.NewsletterDialogFragment;
import com.dalvavel.concepts.newsletter.NewsletterDialogFragment_MembersInjector;
import com.dalvavel.concepts.reengagement.ReengagementDialogFragment;
import com.dalvavel.concepts.reengagement.ReengagementDialogFragment_MembersInjector;
import com.dalvavel.concepts.reminder.PurchaseReminderDialogFragment;
import com.dalvavel.concepts.reminder.PurchaseReminderDialogFragment_MembersInjector;
import com.dalvavel.concepts.reversetrial.ReverseTrialDialogFragment;
import com.dalvavel.concepts.reversetrial.ReverseTrialDialogFragment_MembersInjector;
import com.dalvavel.concepts.store.OnboardingStoreSubscriptionsFragment;
import com.dalvavel.concepts.store.OnboardingStoreSubscriptionsFragment_MembersInjector;
import com.dalvavel.concepts.store.StoreDialogFragment;
import com.dalvavel.concepts.store.StoreDialogFragment_MembersInjector;
import com.dalvavel.concepts.store.StoreFreeFragment;
import com.dalvavel.concepts.store.StoreFreeFragment_MembersInjector;
import com.dalvavel.concepts.store.StoreOneOffsFragment;
import com.dalvavel.concepts.store.StoreOneOffsFragment_MembersInjector;
import com.dalvavel.concepts.store.StoreSubscriptionsFragment;
import com.dalvavel.concepts.store.StoreSubscriptionsFragment_MembersInjector;
import com.dalvavel.concepts.whatsnew.WhatsNewDialogFragment;
import com.dalvavel.concepts.whatsnew.WhatsNewDialogFragment_MembersInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import com.dalvavel.concepts.di.CanvasApisModule_ProvidePexelsApiFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideColorWheelViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideLayersViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideOptionsPositioningFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvidePrecisionViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideSelectedColorViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideToolBarViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideToolWheelAnimationFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideToolWheelBrushPresetsViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideToolWheelViewFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideCanvasControllerFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideCanvasElementsFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideCanvasFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideControlsViewModelFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideDisplayWindowFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideExportViewModelFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideLayoutDataPersistenceFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideObjectsUIStatePersistenceFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideObjectsViewModelFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvidePdfImportViewModelFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideSnakeCaseGsonFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideToolControlsStateFactory;
import com.dalvavel.concepts.di.HapticsModule_ProvideHapticsFactory;
import com.dalvavel.concepts.di.ObjectsModule_ProvideObjectsRepositoryFactory;
import com.dalvavel.concepts.di.SnakeCaseGson;
import com.dalvavel.concepts.objects.AgeChecker;
import com.dalvavel.concepts.objects.api.PexelsApi;
import com.dalvavel.concepts.objects.data.ObjectsRepository;
import com.dalvavel.concepts.objects.data.ObjectsUIStatePersistence;
import com.dalvavel.concepts.toolwheel.ToolControlsState;
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolWheelBrushPresetsView;
import com.dalvavel.concepts.toolwheel.view.SelectedColorView;


/**
 * Holder for the Builder and SingletonCImpl types; it is never instantiated because its only
 * constructor is private, so all use goes through the static builder() method.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Entry point for assembling the component: callers chain module setters on the returned Builder
   * and finish with build().
   */
  public static Builder builder() {
    // Goes through the public int constructor, which ignores the value and only delegates to the
    // private no-argument constructor.
    return new Builder(0);
  }

  /**
   * Mutable accumulator of module instances; none of its methods are synchronized, and every
   * setter returns the same Builder for chaining.
   */
  public static final class Builder {
    /**
     * The one module with no default: it stays null until applicationContextModule(...) is called,
     * and build() checks it before doing anything else.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * This field and the five module fields below are optional; build() fills any left null with a
     * new default instance and stores it back into the field.
     */
    private EncryptionModule encryptionModule;

    private LocalModule localModule;

    private MLModule mLModule;

    private QualityModule qualityModule;

    private StartupModule startupModule;

    private UserModule userModule;

    private Builder() {
    }

    /**
     * Public counterpart of the private constructor; the int is never read, so Builder(0) and
     * Builder(7) yield identical empty builders.
     */
    public Builder(int i) {
      this();
    }

    /**
     * Objects.requireNonNull throws NullPointerException on a null argument, so a null never
     * overwrites an earlier value; calling this twice keeps the last module passed.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * Returns a new SingletonCImpl on every call. Defaulted modules are written back into this
     * builder's fields, so a second build() on the same Builder reuses them. For example, after
     * the first build() localModule is non-null, so the second call skips new LocalModule() and
     * both components share one LocalModule.
     */
    public App_HiltComponents.SingletonC build() {
      // Runs first, so a missing ApplicationContextModule is reported before any default module is
      // constructed.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each of these null checks acts only for modules the caller did not supply; a module set
      // through its setter is passed on unchanged.
      if (encryptionModule == null) {
        this.encryptionModule = new EncryptionModule();
      }
      if (localModule == null) {
        this.localModule = new LocalModule();
      }
      if (mLModule == null) {
        this.mLModule = new MLModule();
      }
      if (qualityModule == null) {
        this.qualityModule = new QualityModule();
      }
      if (startupModule == null) {
        this.startupModule = new StartupModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      // The arguments follow the constructor's parameter order (context, encryption, local, ML,
      // quality, startup, user). Every parameter has a distinct type, so a mismatched order fails
      // to compile rather than silently swapping modules.
      return new SingletonCImpl(applicationContextModule, encryptionModule, localModule, mLModule, qualityModule, startupModule, userModule);
    }

    /**
     * Like the other setters, this replaces any earlier value and rejects null; supplying a module
     * here stops build() from creating its default instance.
     */
    public Builder encryptionModule(EncryptionModule encryptionModule) {
      this.encryptionModule = Objects.requireNonNull(encryptionModule);
      return this;
    }

    public Builder localModule(LocalModule localModule) {
      this.localModule = Objects.requireNonNull(localModule);
      return this;
    }

    public Builder mLModule(MLModule mLModule) {
      this.mLModule = Objects.requireNonNull(mLModule);
      return this;
    }

    public Builder qualityModule(QualityModule qualityModule) {
      this.qualityModule = Objects.requireNonNull(qualityModule);
      return this;
    }

    public Builder startupModule(StartupModule startupModule) {
      this.startupModule = Objects.requireNonNull(startupModule);
      return this;
    }

    /**
     * Last of the optional setters; they can be called in any order and any number of times before
     * build().
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Objects.requireNonNull(userModule);
      return this;
    }
  }

  /**
   * The concrete component: one instance owns every provider field below, and all the
   * SwitchingProviders it creates point back at this same instance.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {

  /**
   * Singleton component implementation. Provider fields are package-private and stay null until
   * the initialize methods assign them. The public factory methods build a new object on every
   * call rather than caching it in a field.
   */


  /**
   * The application-wide component, a subclass of App_HiltComponents.SingletonC. Every dependency
   * between bindings goes through one of the bg5 fields below, never through a direct constructor
   * call between cases. Renaming or retyping a field therefore means updating every case in get0
   * that reads it.
   */

  /**
   * Application-lifetime component. Its provider fields are package-visible so that
   * SwitchingProvider and the narrower components can call get() on them directly.
   */
    /**
     * These provider fields are package-private and non-final. Each is null until the
     * constructor's initialize step that assigns it has run; those shown in initialize,
     * initialize2 and initialize3 are each assigned once there.
     */
    Provider appDocumentFileSourceProvider;
    Provider appMemoryTrimmerProvider;

    /**
     * These three worker factory providers become the values of the map built in
     * mapOfStringAndProviderOfWorkerAssistedFactoryOf, keyed by their worker class names.
     */
    Provider backupWorker_AssistedFactoryProvider;
    Provider fileTypeCheckerProvider;
    Provider gDriveSyncManagerProvider;
    Provider gDriveSyncWorker_AssistedFactoryProvider;

    /**
     * Shared by GalleryRepository and StaleMappingCleanup, which also both read the
     * content-grouping field, so they take their id mapping and grouping from the same two fields.
     */
    Provider galleryIdMapperProvider;
    Provider gallerySearchAnalyticsProvider;
    Provider helpShiftUserSupportProvider;
    Provider loadingManagerProvider;
    Provider logsProvider;
    Provider mLIndexingWorker_AssistedFactoryProvider;
    Provider processStateSummaryProvider;
    Provider provideAccountRepoProvider;
    Provider provideAccountSignedInProvider;
    Provider provideAccountStateProvider;
    Provider provideAccountsViewModelProvider;
    Provider provideAnalyticsProvider;
    Provider provideAppAnalyticsProvider;
    Provider provideAppApplicationProvider;
    Provider provideAppBuildProvider;
    Provider provideAppClipboardProvider;
    Provider provideAppDeveloperProvider;
    Provider provideAppDeviceProvider;
    Provider provideAppDiagnosticsProvider;
    Provider provideAppDisplayProvider;
    Provider provideAppNetworkProvider;
    Provider provideAppPlatformProvider;
    Provider provideAppPreferencesProvider;
    Provider provideAppPurchasesProvider;
    Provider provideAppStylusManagerProvider;
    Provider provideAppViewModelProvider;

    /**
     * Case 100 casts its result to AppCoroutineScope when it builds the encrypted preferences.
     */
    Provider provideApplicationScopeProvider;
    Provider provideAssetsBrushPackLoaderProvider;
    Provider provideAssetsImageLoaderProvider;
    Provider provideBackupDeviceInfoProvider;
    Provider provideBackupLogProvider;
    Provider provideBackupViewModelProvider;
    Provider provideBlurBackgroundProvider;
    Provider provideBrushPacksProvider;
    Provider provideBugsnagProvider;
    Provider provideBugsnagStateRecorderProvider;

    /**
     * Every DependencyProvider field below starts as null. Calling get on one before an initialize
     * method has assigned it throws NullPointerException.
     */
    Provider provideBytebotFlowProvider;

    /**
     * Case 112 casts its result to ValueFlow and passes it to the upgrades factory.
     */
    Provider provideBytebotStateFlowProvider;
    Provider provideCachingProvider;
    Provider provideClipboardAdapterProvider;
    Provider provideCloudAuthenticatorProvider;

    /**
     * Case 110 casts its result to AccountStatusFlow, so this provider must yield that type.
     */
    Provider provideConnectionAvailabilityProvider;
    Provider provideConnectivityProvider;
    Provider provideCouponRepoProvider;
    Provider provideDateGetterProvider;
    Provider provideDebounceTimeProvider;

    /**
     * Yields the mt2 object that DrawingFileStorage, ZipMetadataLoader and every file-system case
     * receive; the provideDefaultGson call in case 7 takes no inputs.
     */
    Provider provideDefaultGsonProvider;
    Provider provideDrawingFileStorageProvider;
    Provider provideDriveFolderListerProvider;
    Provider provideDriveScopeResolverProvider;

    /**
     * Read only by the AccountRepository case, which casts it to UserValueStore.
     */
    Provider provideEncryptedPrefsProvider;
    Provider provideEngineAccountEmailStateProvider;
    Provider provideGDriveIndexDaoProvider;
    Provider provideGDriveSyncDaoProvider;
    Provider provideGDriveSyncDbProvider;
    Provider provideGalleryBackupDbProvider;
    Provider provideGalleryContentGroupingProvider;
    Provider provideGalleryDefaultNamesProvider;
    Provider provideGalleryIdDbProvider;
    Provider provideGalleryIdMappingProvider;
    Provider provideGalleryRepositoryProvider;
    Provider provideGalleryToastElementProvider;
    Provider provideGoogleAuthProvider;
    Provider provideGoogleDriveAuthenticatorProvider;
    Provider provideGoogleDriveAvailabilityProvider;
    Provider provideGoogleDriveClientProvider;
    Provider provideGoogleDriveDiskSpaceCheckerProvider;

    /**
     * Cast to DrawingFileSystem by GalleryRepository and by every GDriveSyncWorker made through
     * its factory, so both paths read this one field.
     */
    Provider provideGoogleDriveFileSystemProvider;

    /**
     * Read as Boolean by GalleryRepository, the Google Drive file system and DriveScopeResolver.
     * All three therefore take the value of AppModule.INSTANCE.provideGoogleDriveGalleryEnabled()
     * through this field.
     */
    Provider provideGoogleDriveGalleryEnabledProvider;
    Provider provideGoogleDriveIndexerProvider;

    /**
     * Boolean read by StartupRules and ReverseTrial; case 16 boxes it from the startup module's
     * provideHasReverseTrial().
     */
    Provider provideHasReverseTrialProvider;
    Provider provideHttpClientProvider;
    Provider provideIODispatcherProvider;
    Provider provideImageFreeUsageProvider;
    Provider provideImportControllerProvider;
    Provider provideImportExportSetupProvider;
    Provider provideImportFileCopyProvider;
    Provider provideIntentProcessingProvider;
    Provider provideInterstitialRulesProvider;
    Provider provideLastDrawingProvider;
    Provider provideLaunchStartupProvider;
    Provider provideLocalDiskSpaceCheckerPublicProvider;

    /**
     * The gallery's local private file system. It is a different field from
     * provideLocalPrivateFileSystemProvider2, which only the ML indexing worker factory reads.
     */
    Provider provideLocalPrivateFileSystemProvider;

    /**
     * Read only by the ML indexing worker factory. Cases 55 and 56 build local file systems
     * through MLStorageModule with the same four inputs the gallery's own file systems use.
     */
    /**
     * A separate field from provideLocalPrivateFileSystemProvider: it is wired with id 55 rather
     * than 10, so it holds a distinct provider, not an alias.
     */
    Provider provideLocalPrivateFileSystemProvider2;
    Provider provideLocalPublicFileSystemProvider;
    /**
     * Likewise distinct from provideLocalPublicFileSystemProvider: id 56 here versus 19 there.
     */
    Provider provideLocalPublicFileSystemProvider2;

    /**
     * Unlike the other fields read in injectApp2, this one is never called with get there. It is
     * handed to App as a Lazy, either directly or wrapped in a new DoubleCheck.
     */
    Provider provideMLImplementationProvider;
    Provider provideMediaImportControllerProvider;
    Provider provideMemoryBudgetProvider;
    Provider provideMemoryInfoProvider;
    Provider provideMigrationsProvider;
    Provider provideMinDiskRequiredPreferenceProvider;

    /**
     * Cases 108, 109, 111 and 127 cast its result to Engine, so this provider must yield an
     * Engine.
     */

    /**
     * Cast to Engine by FileTypeChecker, Logs, ImportController, AppViewModel, Analytics, intent
     * processing, the ML implementation and AccountRepository. Building the Engine also builds
     * AppPlatform and AppDocumentFileSource, and the latter pulls in the whole GalleryRepository
     * graph.
     */
    Provider provideNativeEngineProvider;
    Provider provideOnboardingStoreViewModelProvider;
    Provider providePaletteProvider;
    Provider providePowerSaveModeProvider;
    Provider provideProcessExitSinkProvider;
    Provider provideProcessExitSourceProvider;
    Provider provideProcessMemoryProvider;
    Provider providePublicFilesAccessEnabledProvider;
    Provider providePurchaseReminderStateModelProvider;
    Provider provideRandomGeneratorProvider;
    Provider provideReengagementStateModelProvider;
    Provider provideRestoreCredentialStoreProvider;
    Provider provideRestoreKeyApiProvider;
    Provider provideReverseTrialProvider;

    /**
     * Integer read only by ReverseTrial; case 96 boxes it from the startup module's
     * provideReverseTrialVersion().
     */
    Provider provideReverseTrialVersionProvider;
    Provider provideRootFolderProvider;

    /**
     * Supplies the UserPreferences that cases 100, 104, 105, 106, 111, 114, 115, 116 and 121 and
     * the service component's push handler all cast and use, so whatever this provider yields
     * affects all of them.
     */

    /**
     * Read by more cases than any other field. Almost every case casts it to UserPreferences, but
     * the BackupService case casts it to SharedPrefs, so whatever it yields must satisfy both
     * types.
     */

    /**
     * Read with get both by injectApp2, for the user preferences member, and by
     * processExitReporter. Both need it assigned before they run.
     */
    Provider provideSharedPrefsProvider;
    Provider provideSidePanelWidthProvider;
    Provider provideSortingGroupingDbProvider;
    Provider provideStaleMappingCleanupProvider;
    Provider provideStartupProvider;
    Provider provideStartupRulesProvider;
    Provider provideStoreConfigProvider;
    Provider provideStoreSubscriptionSourceProvider;
    Provider provideSubscribeElementProvider;
    Provider provideSubscriptionsConfigProvider;
    Provider provideThumbnailCacheProvider;
    Provider provideToolIconsProvider;
    Provider provideTrashAutoDeleteMinDateProvider;
    Provider provideTrashFileNameMappingProvider;
    Provider provideTrashFileSystemProvider;
    Provider provideTrialsProvider;
    Provider provideUpgradesProvider;
    Provider provideUsageAnalyticsProvider;
    Provider provideUserIdProvider;
    Provider provideUserRatingProvider;
    Provider provideVersioningProvider;
    Provider provideWhatsNewVersionProvider;
    Provider provideZipMetadataLoaderProvider;
    Provider providesBackupProvider;
    Provider providesConceptsLinksProvider;
    Provider providesDevOptionsProvider;
    Provider providesGooglePlayStoreProvider;
    Provider providesStoreProvider;
    Provider providesStoreViewModelProvider;
    Provider providesWebsiteUrlProvider;
    Provider questionnaireModelProvider;
    /**
     * A self-reference under the same name that SwitchingProvider and the other components use, so
     * code reads singletonCImpl.x the same way everywhere.
     */
    /**
     * Always refers to this same instance; it is final and is the first field initialised.
     */

    /**
     * Self-reference handed to every SwitchingProvider and child builder, so all of them resolve
     * against this one component instance.
     */

    /**
     * Set by a field initializer, which runs before the constructor body, so it already equals
     * this when the initialize steps pass it to each SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;
    /**
     * Source of the application Context. Every Context-taking factory method below reads its
     * context field at call time instead of capturing it once.
     */

    /**
     * The seven module fields are final and each is assigned exactly once in the constructor,
     * ahead of the initialize calls.
     */
    private final ApplicationContextModule applicationContextModule;

    private final StartupModule startupModule;

    private final LocalModule localModule;

    private final QualityModule qualityModule;

    private final UserModule userModule;

    private final MLModule mLModule;

    private final EncryptionModule encryptionModule;

    /**
     * The constructor is public and can be called directly, but only Builder.build() guarantees
     * that the context module was checked and that the optional modules are non-null.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModule, EncryptionModule encryptionModule, LocalModule localModule,
        MLModule mLModule, QualityModule qualityModule, StartupModule startupModule, UserModule userModule) {
      // The modules are stored before any initialize call, so anything that reads them through
      // this instance during initialization finds them already set.
      this.applicationContextModule = applicationContextModule;
      this.startupModule = startupModule;
      this.localModule = localModule;
      this.qualityModule = qualityModule;
      this.userModule = userModule;
      this.mLModule = mLModule;
      this.encryptionModule = encryptionModule;
      // The six initialize steps run in this fixed order, each assigning its own batch of provider
      // fields; while an earlier batch runs, fields from later batches are still null.
      initialize(applicationContextModule, encryptionModule, localModule, mLModule, qualityModule, startupModule, userModule);
      initialize2(applicationContextModule, encryptionModule, localModule, mLModule, qualityModule, startupModule, userModule);
      initialize3(applicationContextModule, encryptionModule, localModule, mLModule, qualityModule, startupModule, userModule);
      initialize4(applicationContextModule, encryptionModule, localModule, mLModule, qualityModule, startupModule, userModule);
      initialize5(applicationContextModule, encryptionModule, localModule, mLModule, qualityModule, startupModule, userModule);
      initialize6(applicationContextModule, encryptionModule, localModule, mLModule, qualityModule, startupModule, userModule);
    }

    // Static accessors for the installed module instances.
    public static ApplicationContextModule getApplicationContextModule(SingletonCImpl impl) {
      // Returns the module stored at construction; it is non-null whenever the component came from
      // Builder.build(), since build() fills every module.
      return impl.applicationContextModule;
    }

    public static EncryptionModule getEncryptionModule(SingletonCImpl impl) {
      return impl.encryptionModule;
    }

    public static LocalModule getLocalModule(SingletonCImpl impl) {
      return impl.localModule;
    }

    public static MLModule getMLModule(SingletonCImpl impl) {
      return impl.mLModule;
    }

    public static QualityModule getQualityModule(SingletonCImpl impl) {
      return impl.qualityModule;
    }

    public static StartupModule getStartupModule(SingletonCImpl impl) {
      return impl.startupModule;
    }

    public static UserModule getUserModule(SingletonCImpl impl) {
      return impl.userModule;
    }

    /**
     * First batch of provider wiring. Every provider gets the same singletonCImpl, so the integer
     * id is the only thing that tells these otherwise identical SwitchingProvider instances apart.
     */
    private void initialize(ApplicationContextModule contextModule, EncryptionModule encryption, LocalModule local, MLModule ml,
        QualityModule quality, StartupModule startup, UserModule user) {
      // Id 0. Each ProviderFactory.cached call wraps a new SwitchingProvider, so no two fields
      // share a wrapper object.
      provideSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      provideVersioningProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      // Ids are paired with fields line by line, not by position. Here id 3 follows id 1, id 2 is
      // assigned later in initialize2, and id 5 comes after 6, 7 and 8. Moving a line keeps each
      // field's id, but changing a number changes what that field's SwitchingProvider is asked
      // for.
      provideLastDrawingProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      provideGalleryDefaultNamesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      provideRootFolderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      provideDefaultGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      provideZipMetadataLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      provideDrawingFileStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      provideWhatsNewVersionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      provideHasReverseTrialProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      provideStartupRulesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      provideStartupProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      provideUserIdProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      provideBugsnagProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      provideBugsnagStateRecorderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      provideLocalDiskSpaceCheckerPublicProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      provideLocalPrivateFileSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      provideLocalPublicFileSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      provideGoogleDriveClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      provideGDriveSyncDbProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      provideGDriveSyncDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      provideGDriveIndexDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      gDriveSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      provideConnectivityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      // Id 21 is assigned after ids 22 to 27 in this batch, the same out-of-sequence pattern as id
      // 5 coming after 6 to 8.
      provideGoogleDriveIndexerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
    }

    /**
     * Second batch. It continues the id sequence from 28 and also assigns the lower ids 20, 9 and
     * 2 that the first batch skipped.
     */
    private void initialize2(ApplicationContextModule contextModule, EncryptionModule encryption, LocalModule local, MLModule ml,
        QualityModule quality, StartupModule startup, UserModule user) {
      provideGoogleDriveDiskSpaceCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      provideGoogleDriveAvailabilityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      provideGoogleDriveGalleryEnabledProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      // Id 20 is placed after ids 28 to 30, which were assigned just above it.
      provideGoogleDriveFileSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      provideSortingGroupingDbProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      provideRandomGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      provideTrashFileNameMappingProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      provideTrashFileSystemProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      provideGalleryIdDbProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      provideGalleryIdMappingProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      galleryIdMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      provideGalleryContentGroupingProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      provideProcessMemoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      provideMemoryBudgetProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      provideThumbnailCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 39));
      provideMinDiskRequiredPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      provideTrashAutoDeleteMinDateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      provideGalleryBackupDbProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      provideStaleMappingCleanupProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      // Id 9 comes near the end of this batch, after ids 31 to 45 above it, and id 2 follows right
      // after.
      provideGalleryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      provideMigrationsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      provideGoogleAuthProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 49));
      provideBackupLogProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      provideDriveScopeResolverProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      providesBackupProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
    }

    /**
     * Third batch, covering ids 46 to 74. It mixes ProviderFactory.cached wrappers with
     * AssistedFactoryProviders.single wrappers for the three worker factory fields.
     */
    private void initialize3(ApplicationContextModule contextModule, EncryptionModule encryption, LocalModule local, MLModule ml,
        QualityModule quality, StartupModule startup, UserModule user) {
      provideBackupDeviceInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      provideBackupViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      // Wrapped by AssistedFactoryProviders.single instead of ProviderFactory.cached; the
      // gDriveSyncWorker and mLIndexingWorker factory fields (ids 53 and 54) use the same wrapper.
      backupWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      gDriveSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 53));
      provideLocalPrivateFileSystemProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      provideLocalPublicFileSystemProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      mLIndexingWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
      provideImportFileCopyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 62));
      // Id 61 is assigned between 62 and 60, again showing that the assignment order does not
      // follow the ids.
      provideClipboardAdapterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
      provideAppClipboardProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      provideAppDiagnosticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 65));
      provideAppNetworkProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
      provideAppDisplayProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
      provideMemoryInfoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      provideAppDeviceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      provideAppApplicationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
      provideAppBuildProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
      provideAppDeveloperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 71));
      provideAppPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
      provideAppPurchasesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73));
      provideAppPlatformProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
      appDocumentFileSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
      provideNativeEngineProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      // The last assignment in this batch, id 57, made after ids 58 to 74 have all been wired.
      provideMLImplementationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
    }

/*
 * Wires the application's singleton-level object graph and uses it to inject the App.
 * SingletonCImpl keeps one DependencyProvider field per binding, and initialize4, initialize5 and
 * initialize6 fill those fields with DoubleCheck-wrapped SwitchingProviders tagged by integer ids.
 * injectApp hands control to injectApp2, which reads values from those fields and from factory
 * methods such as processExitReporter, hiltWorkerFactory and configuration. Worker factories are
 * looked up by fully qualified class name in a map that is rebuilt on every call. Child service
 * and activity-retained builders get the same component reference, so they all share this
 * singleton state.
 */

/**
 * Outer holder type. Only its nested SingletonCImpl carries state and behaviour, and this code
 * never instantiates the outer class itself.
 */

    /**
     * Assigns 25 provider fields. The SwitchingProvider constructor only stores the component and
     * an id, so creating these providers resolves nothing. Assignment order inside and across the
     * three initialize methods therefore does not matter, as long as all of them finish before any
     * get call.
     */
    private void initialize4(final ApplicationContextModule applicationContextModuleParam,
        final EncryptionModule encryptionModuleParam, final LocalModule localModuleParam,
        final MLModule mLModuleParam, final QualityModule qualityModuleParam,
        final StartupModule startupModuleParam, final UserModule userModuleParam) {
      this.provideBytebotFlowProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
      this.provideBytebotStateFlowProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
      this.helpShiftUserSupportProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
      this.provideProcessExitSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 78));
      this.provideProcessExitSinkProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
      this.appMemoryTrimmerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 80));
      this.provideLaunchStartupProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
      // Ids need not rise in assignment order. Here 83 is assigned before 82, and later 89 and 88
      // before 87 and 86. This is harmless because nothing is resolved at this point.
      this.providesWebsiteUrlProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
      this.providesConceptsLinksProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
      this.provideUserRatingProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 85));
      this.logsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
      this.fileTypeCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 89));
      this.provideMediaImportControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 88));
      this.provideAppViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 90));
      this.provideImageFreeUsageProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 91));
      this.loadingManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 92));
      this.provideAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 93));
      this.provideImportControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
      this.provideIntentProcessingProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 86));
      this.provideReverseTrialVersionProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 96));
      this.provideReverseTrialProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 95));
      this.provideReengagementStateModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 94));
      this.provideStoreSubscriptionSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 97));
      // Ids 101 and 100 are used here, so initialize5 skips them.
      this.provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 101));
      this.provideEncryptedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 100));
    }

    /**
     * Assigns 25 more fields with ids 98 to 124, leaving out 100 and 101, which initialize4
     * already used. Again the sequence is not ascending, for example 102, 103, 99, 98.
     */
    private void initialize5(final ApplicationContextModule applicationContextModuleParam,
        final EncryptionModule encryptionModuleParam, final LocalModule localModuleParam,
        final MLModule mLModuleParam, final QualityModule qualityModuleParam,
        final StartupModule startupModuleParam, final UserModule userModuleParam) {
      this.provideRestoreCredentialStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 102));
      this.provideRestoreKeyApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 103));
      this.provideAccountRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 99));
      this.provideEngineAccountEmailStateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 98));
      this.provideUsageAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 104));
      this.providePurchaseReminderStateModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 106));
      this.provideInterstitialRulesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 105));
      this.processStateSummaryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 107));
      this.provideSubscribeElementProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 108));
      this.provideGalleryToastElementProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 109));
      this.provideCouponRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 111));
      this.provideAppAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 115));
      this.providesGooglePlayStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 114));
      this.providesStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 113));
      this.provideCachingProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 116));
      this.provideTrialsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 117));
      this.provideUpgradesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 112));
      this.provideAssetsBrushPackLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 119));
      this.provideBrushPacksProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 118));
      this.provideConnectionAvailabilityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 120));
      this.provideStoreConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 121));
      this.provideOnboardingStoreViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 110));
      this.provideBlurBackgroundProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 122));
      this.questionnaireModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 124));
      this.provideAccountsViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 123));
    }

    /**
     * Final batch of 20 fields with ids 125 to 144. Across the three methods, 70 fields receive
     * ids 75 through 144, and each id is used exactly once.
     */
    private void initialize6(final ApplicationContextModule applicationContextModuleParam,
        final EncryptionModule encryptionModuleParam, final LocalModule localModuleParam,
        final MLModule mLModuleParam, final QualityModule qualityModuleParam,
        final StartupModule startupModuleParam, final UserModule userModuleParam) {
      this.provideAccountStateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 126));
      this.provideAccountSignedInProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 125));
      this.provideAppStylusManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 127));
      this.provideImportExportSetupProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 128));
      this.providePowerSaveModeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 129));
      this.provideSubscriptionsConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 130));
      this.provideToolIconsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 131));
      this.providePaletteProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 132));
      this.providesStoreViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 133));
      this.providesDevOptionsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 134));
      this.provideAssetsImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 135));
      this.provideDriveFolderListerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 136));
      this.provideIODispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 137));
      this.provideSidePanelWidthProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 138));
      this.provideGoogleDriveAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 140));
      this.provideCloudAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 139));
      this.gallerySearchAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 141));
      this.provideDateGetterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 142));
      this.provideDebounceTimeProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 143));
      this.providePublicFilesAccessEnabledProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 144));
    }

    /**
     * Public injection entry point. It delegates to injectApp2 and drops that method's return
     * value, which is the same app object that was passed in.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns the shared SetConstants.EMPTY on every call, whatever state the component is in.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Unused read; it only loads the class holding the field.
      int initValue = ImmutableSet.of().size();
      return ImmutableSet.of();
    }

    /**
     * Builds a new, uncached source on each call. The context is first passed through
     * NullChecks.checkNotNull and only then given to the constructor.
     */
    public AndroidProcessExitSource androidProcessExitSource() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNull(context);
      return new AndroidProcessExitSource(context);
    }

    /**
     * Builds a new sink on each call around the value of provideBugsnagProvider. The cast means a
     * provider that yields another type fails here with ClassCastException.
     */
    public BugsnagProcessExitSink bugsnagProcessExitSink() {
      return new BugsnagProcessExitSink((BugsnagImplementation) provideBugsnagProvider.get());
    }

    /**
     * Called from injectApp2. It builds a fresh reporter on each call from the current values of
     * three provider fields. Each cast fails with ClassCastException if a provider yields an
     * unexpected type.
     */
    public ProcessExitReporter processExitReporter() {
      return new ProcessExitReporter((ProcessExitSource) provideProcessExitSourceProvider.get(), (ProcessExitSink) provideProcessExitSinkProvider.get(), (UserPreferences) provideSharedPrefsProvider.get());
    }

    /**
     * Delegates to the storage module factory, passing the current sorting and grouping database.
     * The returned DAO is not stored, so each call asks the factory again.
     */
    public SidePanelDao sidePanelDao() {
      return StorageModule_ProvideGallerySideBarSectionStateFactory.provideGallerySideBarSectionState((GallerySortingGroupingDb) provideSortingGroupingDbProvider.get());
    }

    /**
     * Same pattern as androidProcessExitSource: a context check, then a new, uncached object on
     * each call.
     */
    public RestoreCredentialInstallMarkers restoreCredentialInstallMarkers() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNull(context);
      return new RestoreCredentialInstallMarkers(context);
    }

    /**
     * Injects App's members in a fixed sequence. Each step either calls get on a provider field or
     * calls a factory method, so every field used here must already be assigned. Returns the same
     * app instance it was given.
     */
    private App injectApp2(App app) {
      App_MembersInjector.injectUserPrefs(app, (UserPreferences) provideSharedPrefsProvider.get());
      App_MembersInjector.injectVersioning(app, (Versioning) provideVersioningProvider.get());
      App_MembersInjector.injectMigrations(app, (Migrations) provideMigrationsProvider.get());
      // hiltWorkerFactory here and configuration below each build their own factory, so App
      // receives two distinct HiltWorkerFactory instances, each with its own freshly built map.
      App_MembersInjector.injectWorkerFactory(app, hiltWorkerFactory());
      // If the field already implements Lazy, it is passed through unchanged. Otherwise it is
      // wrapped in a new DoubleCheck. A null field fails the instanceof test, so requireNonNull
      // then throws NullPointerException before any wrapping.
      Provider mlImplementationProvider = this.provideMLImplementationProvider;
      App_MembersInjector.injectMlSegmentation(app,
          mlImplementationProvider instanceof Lazy ? (Lazy) mlImplementationProvider
          : DoubleCheck.lazy(Objects.requireNonNull(mlImplementationProvider)));
      App_MembersInjector.injectGalleryRepository(app, (GalleryRepository) provideGalleryRepositoryProvider.get());
      App_MembersInjector.injectWorkerConfig(app, configuration());
      // Values are fetched eagerly with get here, unlike the ML segmentation member above.
      App_MembersInjector.injectUserSupport(app, (UserSupport) helpShiftUserSupportProvider.get());
      App_MembersInjector.injectProcessExitReporter(app, processExitReporter());
      App_MembersInjector.injectAppMemoryTrimmer(app, (AppMemoryTrimmer) appMemoryTrimmerProvider.get());
      return app;
    }

    /**
     * Builds a three-entry map from worker class name to its assisted factory provider.
     * HiltWorkerFactory receives this map, so adding a worker means adding one name/provider pair
     * and raising the array size and entry count together.
     */
    public Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      // Keys and values alternate: worker class name, then its assisted factory provider.
      Object[] keysAndValues = new Object[6];
      keysAndValues[0] = "com.dalvavel.concepts.backup.BackupWorker";
      Provider backupWorkerFactory = backupWorker_AssistedFactoryProvider;
      keysAndValues[1] = backupWorkerFactory;
      keysAndValues[2] = "com.dalvavel.concepts.googledrive.GDriveSyncWorker";
      Provider gDriveSyncWorkerFactory = gDriveSyncWorker_AssistedFactoryProvider;
      keysAndValues[3] = gDriveSyncWorkerFactory;
      keysAndValues[4] = "com.dalvavel.concepts.ml.background.MLIndexingWorker";
      Provider mlIndexingWorkerFactory = mLIndexingWorker_AssistedFactoryProvider;
      keysAndValues[5] = mlIndexingWorkerFactory;
      // The null checks run after the array is filled. A null factory provider fails here together
      // with its worker name, before the map is created.
      ImmutableMap.of("com.dalvavel.concepts.backup.BackupWorker", backupWorkerFactory);
      ImmutableMap.of("com.dalvavel.concepts.googledrive.GDriveSyncWorker", gDriveSyncWorkerFactory);
      ImmutableMap.of("com.dalvavel.concepts.ml.background.MLIndexingWorker", mlIndexingWorkerFactory);
      // 3 is the entry count, matching the six array slots read as three key/value pairs (slots
      // 0/1, 2/3 and 4/5).
      return ImmutableMap.of((String) keysAndValues[0], backupWorkerFactory, (String) keysAndValues[2], gDriveSyncWorkerFactory, (String) keysAndValues[4], mlIndexingWorkerFactory);
    }

    /**
     * Creates a new factory and a new map on every call. Nothing is cached, so two calls give two
     * independent factories.
     */
    public HiltWorkerFactory hiltWorkerFactory() {
      return androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Same context-check pattern as the other Context-based factories, with a new checker on each
     * call.
     */
    public PlayStoreUpdateChecker playStoreUpdateChecker() {
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
      Preconditions.checkNotNull(context);
      return new PlayStoreUpdateChecker(context);
    }

    /**
     * Builds a fresh HiltWorkerFactory and hands it to the worker module's factory method. Each
     * call therefore yields a configuration around its own factory instance.
     */
    public Configuration configuration() {
      return WorkerModule_ProvideWorkerConfigurationFactory.provideWorkerConfiguration(hiltWorkerFactory());
    }

    /**
     * Returns a new service component builder on each call. It is bound to this singleton, so
     * child components resolve shared bindings through the same provider fields.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl, 0);
    }

    /**
     * Returns a new activity-retained builder on each call, likewise bound to this singleton
     * component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl, 0);
    }

    /**
     * Holds only a component back-reference and an integer id. Constructing one performs no
     * lookup, which is why the initialize methods can assign fields in any order.
     */
    public static final class SwitchingProvider<T> implements Provider {


    /**
     * One class serves every binding: the id given at construction selects a case in get0. Ids and
     * case numbers must stay in step, because nothing in the types ties an id to the type its case
     * returns.
     */


    /**
     * One class serves many dependencies. The id given at construction decides which factory call
     * get() makes, and T is whatever that case returns. Because of erasure, the cast to T is not
     * checked, so an id that does not match the type the caller expects surfaces as a
     * ClassCastException where the caller uses the value.
     */
      /**
       * Component whose bg5 fields supply each case's dependencies; the worker factories reach it
       * through SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed for the provider's lifetime. The id picks both the block (id / 100) and the case
       * within that block.
       */

      /**
       * Fixed per instance. An id with no matching case reaches the default branch and throws.
       */

      /**
       * Binding selector set once at construction. Ids 75 to 144 are each given to exactly one
       * field across the initialize methods.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Static accessor that returns the component a given provider was created with. It returns
       * the back-reference unchanged.
       */
      public static SingletonCImpl getSingletonCImpl(SwitchingProvider provider) {
        return provider.singletonCImpl;
      }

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

/**
 * Outer holder with no state of its own; everything that builds objects lives in the nested
 * SingletonCImpl and its SwitchingProvider.
 */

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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) StorageModule_ProvideSharedPrefsFactory.provideSharedPrefs(context);
          }

          case 1: // com.dalvavel.concepts.storage.Versioning 
          // Depends only on the prefs field. Versioning is read in turn by Migrations,
          // StartupRules and ReverseTrial.
          return (T) AppModule_ProvideVersioningFactory.provideVersioning((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 2: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) GalleryModule_ProvideGalleryDefaultNamesFactory.provideGalleryDefaultNames(context);
          }

          case 5: { // com.dalvavel.concepts.storage.DrawingFileStorage 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // DrawingFileStorage takes RootFolder, mt2 and ZipMetadataLoader. ZipMetadataLoader
            // itself reads the mt2 field (case 8), so that field is asked for twice while this
            // case runs.
            return (T) StorageModule_ProvideDrawingFileStorageFactory.provideDrawingFileStorage(context, (RootFolder) singletonCImpl.provideRootFolderProvider.get(), (Gson) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get());
          }

          case 6: // com.dalvavel.concepts.storage.model.RootFolder 
          // Built from the local module alone, with no Context.
          return (T) LocalModule_ProvideRootFolderFactory.provideRootFolder(getLocalModule(singletonCImpl));

          case 7:
          return (T) AppModule_ProvideDefaultGsonFactory.provideDefaultGson();

          case 8: // com.dalvavel.concepts.storage.ZipMetadataLoader 
          return (T) StorageModule_ProvideZipMetadataLoaderFactory.provideZipMetadataLoader((Gson) singletonCImpl.provideDefaultGsonProvider.get());

          case 9: // com.dalvavel.concepts.gallery.GalleryRepository 
          // GalleryRepository combines four DrawingFileSystem fields in the order local private,
          // local public, Google Drive, trash. After them come the id mapper, grouping, thumbnail
          // cache, trash name mapping, minimum-disk preference, default names, Bugsnag recorder,
          // trash auto-delete date, Drive-gallery flag and stale-mapping cleanup. Reordering the
          // parameters only changes which dependencies are requested first.
          return (T) GalleryModule_ProvideGalleryRepositoryFactory.provideGalleryRepository((DrawingFileSystem) singletonCImpl.provideLocalPrivateFileSystemProvider.get(), (DrawingFileSystem) singletonCImpl.provideLocalPublicFileSystemProvider.get(), (DrawingFileSystem) singletonCImpl.provideGoogleDriveFileSystemProvider.get(), (DrawingFileSystem) singletonCImpl.provideTrashFileSystemProvider.get(), (GalleryIdMapper) singletonCImpl.galleryIdMapperProvider.get(), (ContentGrouping) singletonCImpl.provideGalleryContentGroupingProvider.get(), (InstanceCache) singletonCImpl.provideThumbnailCacheProvider.get(), (TrashFileNameMapping) singletonCImpl.provideTrashFileNameMappingProvider.get(), (UserPreferencesValue) singletonCImpl.provideMinDiskRequiredPreferenceProvider.get(), (GalleryDefaultNames) singletonCImpl.provideGalleryDefaultNamesProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (String) singletonCImpl.provideTrashAutoDeleteMinDateProvider.get(), (Boolean) singletonCImpl.provideGoogleDriveGalleryEnabledProvider.get(), (StaleMappingCleanup) singletonCImpl.provideStaleMappingCleanupProvider.get());

          case 10: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // The local private, local public and trash file systems, and both ML file systems,
            // take the same mt2, ZipMetadataLoader, BugsnagStateRecorder and LocalDiskSpaceChecker
            // fields. The trash one adds TrashFileNameMapping in front.
            return (T) StorageModule_ProvideLocalPrivateFileSystemFactory.provideLocalPrivateFileSystem(context, (Gson) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) singletonCImpl.provideLocalDiskSpaceCheckerPublicProvider.get());
          }

          case 11: // com.dalvavel.concepts.analytics.BugsnagStateRecorder 
          // The recorder wraps the bugsnag field, so any file system that takes a recorder also
          // forces the provideBugsnag chain: prefs, Startup, StartupRules, LastDrawing,
          // Versioning, WhatsNew, the reverse-trial flag and the user id.
          return (T) QualityModule_ProvideBugsnagStateRecorderFactory.provideBugsnagStateRecorder(getQualityModule(singletonCImpl), (BugsnagImplementation) singletonCImpl.provideBugsnagProvider.get());

          case 12: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // The user id is a plain String. Other String fields, such as the trash auto-delete
            // date and the website URL, are separate, so bindings of the same type are told apart
            // by field, not by type.
            return (T) UserModule_ProvideUserIdFactory.provideUserId(getUserModule(singletonCImpl), context);
          }

          case 18: { // com.dalvavel.concepts.storage.filesystem.LocalDiskSpaceChecker 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Context-only leaf shared by every local and ML file-system case.
            return (T) StorageModule_ProvideLocalDiskSpaceCheckerPublicFactory.provideLocalDiskSpaceCheckerPublic(context);
          }

          case 19: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) StorageModule_ProvideLocalPublicFileSystemFactory.provideLocalPublicFileSystem(context, (Gson) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) singletonCImpl.provideLocalDiskSpaceCheckerPublicProvider.get());
          }

          case 20: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // The indexer, disk-space checker and availability fields are passed themselves, not
            // their get() results, so none of the three is built when this file system is. The
            // context, Bugsnag recorder and Drive-gallery flag are resolved right away.
            return (T) GoogleDriveStorageModule.INSTANCE.provideGoogleDriveFileSystem(context, (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), singletonCImpl.provideGoogleDriveIndexerProvider, singletonCImpl.provideGoogleDriveDiskSpaceCheckerProvider, singletonCImpl.provideGoogleDriveAvailabilityProvider, (Boolean) singletonCImpl.provideGoogleDriveGalleryEnabledProvider.get());
          }

          case 21: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Building the indexer resolves the Drive client, both DAOs, the sync database,
            // GDriveSyncManager, Connectivity and prefs in that order, with the context passed
            // last.
            return (T) GoogleDriveStorageModule_ProvideGoogleDriveIndexerFactory.provideGoogleDriveIndexer((GoogleDriveClientProvider) singletonCImpl.provideGoogleDriveClientProvider.get(), (GDriveSyncDao) singletonCImpl.provideGDriveSyncDaoProvider.get(), (GDriveIndexDao) singletonCImpl.provideGDriveIndexDaoProvider.get(), (GDriveSyncDb) singletonCImpl.provideGDriveSyncDbProvider.get(), (GDriveSyncManager) singletonCImpl.gDriveSyncManagerProvider.get(), (Connectivity) singletonCImpl.provideConnectivityProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), context);
          }

          case 22: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Context-only leaf read by the indexer, the Drive disk-space checker, the
            // availability check and BackupService.
            return (T) GoogleDriveModule_ProvideGoogleDriveClientProviderFactory.provideGoogleDriveClientProvider(context);
          }

          case 23: // com.dalvavel.concepts.storage.db.GDriveSyncDao 
          // Both DAOs (cases 23 and 25) come from the one GDriveSyncDb field, which the indexer
          // also takes directly.
          return (T) GDriveSyncModule_ProvideGDriveSyncDaoFactory.provideGDriveSyncDao((GDriveSyncDb) singletonCImpl.provideGDriveSyncDbProvider.get());

          case 24: { // com.dalvavel.concepts.storage.db.GDriveSyncDb 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) GDriveSyncModule_ProvideGDriveSyncDbFactory.provideGDriveSyncDb(context);
          }

          case 25: // com.dalvavel.concepts.storage.db.GDriveIndexDao 
          return (T) GDriveSyncModule_ProvideGDriveIndexDaoFactory.provideGDriveIndexDao((GDriveSyncDb) singletonCImpl.provideGDriveSyncDbProvider.get());

          case 26: { // com.dalvavel.concepts.googledrive.GDriveSyncManager 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // The trash file system takes the same inputs as the local ones, with
            // TrashFileNameMapping placed first.
            return (T) StorageModule_ProvideTrashFileSystemFactory.provideTrashFileSystem(context, (TrashFileNameMapping) singletonCImpl.provideTrashFileNameMappingProvider.get(), (Gson) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) singletonCImpl.provideLocalDiskSpaceCheckerPublicProvider.get());
          }

          case 32:
          // Trash name mapping pairs the sorting/grouping database with the IdGenerator.
          // ContentGrouping reads the same database field, and GalleryIdMapper reads the same
          // IdGenerator field.
          return (T) StorageModule_ProvideTrashFileNameMappingFactory.provideTrashFileNameMapping((GallerySortingGroupingDb) singletonCImpl.provideSortingGroupingDbProvider.get(), (IdGenerator) singletonCImpl.provideRandomGeneratorProvider.get());

          case 33: { // com.dalvavel.concepts.storage.GallerySortingGroupingDb 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) GalleryModule_ProvideGalleryIdDbFactory.provideGalleryIdDb(context);
          }

          case 38: // com.dalvavel.concepts.gallery.model.ContentGrouping 
          return (T) GalleryModule_ProvideGalleryContentGroupingFactory.provideGalleryContentGrouping((GallerySortingGroupingDb) singletonCImpl.provideSortingGroupingDbProvider.get());

          case 39: // com.dalvavel.concepts.storage.InstanceCache 
          // The thumbnail cache takes MemoryBudget. AppMemoryTrimmer in case 80 reads the same
          // thumbnail-cache field that GalleryRepository does.
          return (T) StorageModule_ProvideThumbnailCacheFactory.provideThumbnailCache((MemoryBudget) singletonCImpl.provideMemoryBudgetProvider.get());

          case 40: { // com.dalvavel.concepts.core.memory.MemoryBudget 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // BackupViewModel resolves BackupService first. BackupService also reads prefs,
            // GalleryRepository and BackupLog, which this case then reads again through the same
            // fields.
            return (T) BackupModule.INSTANCE.provideBackupViewModel(context, (BackupService) singletonCImpl.providesBackupProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (Connectivity) singletonCImpl.provideConnectivityProvider.get(), (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get(), (BackupLog) singletonCImpl.provideBackupLogProvider.get(), (BackupDeviceInfo) singletonCImpl.provideBackupDeviceInfoProvider.get());
          }

          case 48: { // com.dalvavel.concepts.backup.BackupService 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // The same prefs field, cast here to SharedPrefs instead of UserPreferences;
            // GoogleAccountWrapper and the Drive client come from fields that AccountRepository
            // and the indexer also read.
            return (T) BackupProviderModule_ProvidesBackupFactory.providesBackup(context, (SharedPrefs) singletonCImpl.provideSharedPrefsProvider.get(), (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get(), (GoogleAccountWrapper) singletonCImpl.provideGoogleAuthProvider.get(), (BackupLog) singletonCImpl.provideBackupLogProvider.get(), (GoogleDriveClientProvider) singletonCImpl.provideGoogleDriveClientProvider.get(), (DriveScopeResolver) singletonCImpl.provideDriveScopeResolverProvider.get());
          }

          case 49: { // com.dalvavel.concepts.google.GoogleAccountWrapper 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Same inputs as case 10, but built through MLStorageModule.
            return (T) MLStorageModule_ProvideLocalPrivateFileSystemFactory.provideLocalPrivateFileSystem(context, (Gson) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) singletonCImpl.provideLocalDiskSpaceCheckerPublicProvider.get());
          }

          case 56: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Same inputs as case 19, but built through MLStorageModule.
            return (T) MLStorageModule_ProvideLocalPublicFileSystemFactory.provideLocalPublicFileSystem(context, (Gson) singletonCImpl.provideDefaultGsonProvider.get(), (ZipMetadataLoader) singletonCImpl.provideZipMetadataLoaderProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get(), (LocalDiskSpaceChecker) singletonCImpl.provideLocalDiskSpaceCheckerPublicProvider.get());
          }

          case 57:
          // The ML implementation is built on the Engine, so requesting it triggers the Engine
          // chain in case 58.
          return (T) MLModule_ProvideMLImplementationFactory.provideMLImplementation(getMLModule(singletonCImpl), (Engine) singletonCImpl.provideNativeEngineProvider.get());

          case 58: { // com.dalvavel.concepts.core.Engine 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Engine takes AppPlatform first, then AppDocumentFileSource. The latter wraps
            // GalleryRepository, so building the Engine also builds the whole gallery and
            // file-system graph.
            return (T) EngineModule_ProvideNativeEngineFactory.provideNativeEngine(context, (AppPlatform) singletonCImpl.provideAppPlatformProvider.get(), (AppDocumentFileSource) singletonCImpl.appDocumentFileSourceProvider.get());
          }

          case 59: { // com.dalvavel.concepts.core.AppPlatform 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // AppPlatform gathers ten App services and the bugsnag field, in argument order:
            // clipboard, diagnostics, network, display, device, application, build, developer,
            // preferences, purchases. Trace: clipboard (60) needs ClipboardAdapter (61), which
            // needs ImportFileCopy (62), so ImportFileCopy sits at the bottom of the first chain
            // resolved here.
            return (T) AppModule_ProvideAppPlatformFactory.provideAppPlatform(context, (AppClipboard) singletonCImpl.provideAppClipboardProvider.get(), (AppDiagnostics) singletonCImpl.provideAppDiagnosticsProvider.get(), (AppNetwork) singletonCImpl.provideAppNetworkProvider.get(), (AppDisplay) singletonCImpl.provideAppDisplayProvider.get(), (AppDevice) singletonCImpl.provideAppDeviceProvider.get(), (AppApplication) singletonCImpl.provideAppApplicationProvider.get(), (AppBuild) singletonCImpl.provideAppBuildProvider.get(), (AppDeveloper) singletonCImpl.provideAppDeveloperProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get(), (AppPurchases) singletonCImpl.provideAppPurchasesProvider.get(), (BugsnagImplementation) singletonCImpl.provideBugsnagProvider.get());
          }

          case 60: { // com.dalvavel.concepts.core.AppClipboard 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // AppClipboard wraps the ClipboardAdapter; MediaImportController reads the same
            // AppClipboard field.
            return (T) AppModule_ProvideAppClipboardFactory.provideAppClipboard(context, (ClipboardAdapter) singletonCImpl.provideClipboardAdapterProvider.get());
          }

          case 61: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) AppModule_ProvideClipboardAdapterFactory.provideClipboardAdapter(context, (ImportFileCopy) singletonCImpl.provideImportFileCopyProvider.get());
          }

          case 62: { // com.dalvavel.concepts.importsupport.ImportFileCopy 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Context-only leaf shared by ClipboardAdapter and MediaImportController.
            return (T) AppModule_ProvideImportFileCopyFactory.provideImportFileCopy(context);
          }

          case 63: // com.dalvavel.concepts.core.AppDiagnostics 
          // Built from the quality module alone.
          return (T) QualityModule_ProvideAppDiagnosticsFactory.provideAppDiagnostics(getQualityModule(singletonCImpl));

          case 64: // com.dalvavel.concepts.core.AppNetwork 
          // AppNetwork and MediaImportController both take the gs4 object from the HTTP client
          // field; case 65 builds it with no inputs.
          return (T) AppModule_ProvideAppNetworkFactory.provideAppNetwork((OkHttpClient) singletonCImpl.provideHttpClientProvider.get());

          case 65:
          return (T) AppModule_ProvideHttpClientFactory.provideHttpClient();

          case 66: { // com.dalvavel.concepts.core.AppDisplay 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) AppModule_ProvideAppDisplayFactory.provideAppDisplay(context);
          }

          case 67: { // com.dalvavel.concepts.core.AppDevice 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // AppDevice combines the Context, the user id String and the
            // ActivityManager.MemoryInfo built from the Context in case 68.
            return (T) AppModule_ProvideAppDeviceFactory.provideAppDevice(context, (String) singletonCImpl.provideUserIdProvider.get(), (ActivityManager.MemoryInfo) singletonCImpl.provideMemoryInfoProvider.get());
          }

          case 68: { // android.app.ActivityManager.MemoryInfo 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
          return (T) new HelpShiftUserSupport((String) singletonCImpl.provideUserIdProvider.get(), (StateFlow) singletonCImpl.provideBytebotStateFlowProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), new FirebasePushTokenProvider());

          case 76:
          // The uh6 value is derived from the fe4 value, which case 77 builds with no inputs.
          return (T) AppModule_ProvideBytebotStateFlowFactory.provideBytebotStateFlow((MutableStateFlow) singletonCImpl.provideBytebotFlowProvider.get());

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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // ImportController takes, in order, media import, AppViewModel, ImageFreeUsage,
            // LoadingManager and Analytics; three of those need the Engine.
            return (T) AppModule_ProvideImportControllerFactory.provideImportController(context, (MediaImportController) singletonCImpl.provideMediaImportControllerProvider.get(), (AppViewModel) singletonCImpl.provideAppViewModelProvider.get(), (ImageFreeUsage) singletonCImpl.provideImageFreeUsageProvider.get(), (LoadingManager) singletonCImpl.loadingManagerProvider.get(), (Analytics) singletonCImpl.provideAnalyticsProvider.get());
          }

          case 88: { // com.dalvavel.concepts.importsupport.MediaImportController 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Media import combines the shared clipboard, FileTypeChecker, the gs4 HTTP client and
            // ImportFileCopy.
            return (T) AppModule_ProvideMediaImportControllerFactory.provideMediaImportController(context, (AppClipboard) singletonCImpl.provideAppClipboardProvider.get(), (FileTypeChecker) singletonCImpl.fileTypeCheckerProvider.get(), (OkHttpClient) singletonCImpl.provideHttpClientProvider.get(), (ImportFileCopy) singletonCImpl.provideImportFileCopyProvider.get());
          }

          case 89: // com.dalvavel.concepts.common.utility.FileTypeChecker 
          // Built by its constructor on the Engine.
          return (T) new FileTypeChecker((Engine) singletonCImpl.provideNativeEngineProvider.get());

          case 90: { // com.dalvavel.concepts.viewmodel.AppViewModel 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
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

/*
 * Builds the app's singleton dependencies by hand. SingletonCImpl holds one DependencyProvider
 * field per shared object, and SwitchingProvider turns a numeric id into the single factory call
 * that builds one object, reading that object's inputs back through the same fields. Resolving one
 * object therefore walks its dependency graph: case 112 asks for the store, the account and coupon
 * repositories, a value flow, caching and trials, each of which may need more inputs. ServiceCImpl
 * and ActivityRetainedCImpl are narrower Hilt components that keep the singleton component and
 * draw shared objects from it. Every provider field a case reads must already be assigned when
 * get() runs, or that read throws a NullPointerException.
 */

/**
 * Groups the component implementations as static nested classes, so each can be created without an
 * instance of this outer class.
 */

      // Ids are split by hundreds: 0-99 in get0, 100-199 in get1.
      @Override
      public T get() {
        // Integer division picks the block. For example, id 143 gives 1 and goes to get1, id 42
        // gives 0 and goes to get0, and id 250 gives 2 and throws AssertionError. Java division
        // truncates toward zero, so ids from -99 to -1 also land in block 0.
        switch (id / 100) {
          case 0:  return get0();
          case 1:  return get1();
          default: throw new AssertionError(id);
        }
      }

      /**
       * Every case casts its product to T, which the compiler cannot verify, hence the
       * suppression. This block handles ids 100 to 144, and any other id that reaches it, such as
       * 150, throws AssertionError carrying the id.
       */
      @SuppressWarnings("unchecked")
      private T get1() {
        switch (id) {
          case 100: {
            // The encrypted preferences are built from the plain UserPreferences and the
            // application scope, so both of those providers must be usable before this case runs.
            EncryptionModule module = getEncryptionModule(singletonCImpl);
            // Each case that takes a Context reads the application context from its module and
            // passes it through NullChecks.checkNotNull before calling the factory, so the check
            // always runs before anything is built.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) EncryptionModule_ProvideEncryptedPrefsFactory.provideEncryptedPrefs(module, context, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (CoroutineScope) singletonCImpl.provideApplicationScopeProvider.get());
          }

          case 101:
          // Takes no inputs, because the factory call creates the scope on its own.
          return (T) CoroutineModule_ProvideApplicationScopeFactory.provideApplicationScope();

          case 102: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) GoogleAuthModule_ProvideRestoreCredentialStoreFactory.provideRestoreCredentialStore(context);
          }

          case 103:
          return (T) AccountsModule_ProvideRestoreKeyApiFactory.provideRestoreKeyApi();

          case 104: {
            // Usage analytics combine the quality module, the context, the preferences, the user
            // rating and the analytics sink. The same rating and analytics providers also feed
            // cases 105, 115 and 133.
            QualityModule module = getQualityModule(singletonCImpl);
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) QualityModule_ProvideUsageAnalyticsFactory.provideUsageAnalytics(module, context, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (UserRating) singletonCImpl.provideUserRatingProvider.get(), (Analytics) singletonCImpl.provideAnalyticsProvider.get());
          }

          case 105:
          // The interstitial rules read seven providers. Java evaluates the arguments left to
          // right, so preferences resolve first and reverse trial last, and an exception in any of
          // them aborts this case before the factory runs.
          return (T) RulesModule_ProvideInterstitialRulesFactory.provideInterstitialRules((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (Versioning) singletonCImpl.provideVersioningProvider.get(), (UserRating) singletonCImpl.provideUserRatingProvider.get(), (WhatsNew) singletonCImpl.provideWhatsNewVersionProvider.get(), (PurchaseReminderStateModel) singletonCImpl.providePurchaseReminderStateModelProvider.get(), (ReengagementStateModel) singletonCImpl.provideReengagementStateModelProvider.get(), (ReverseTrial) singletonCImpl.provideReverseTrialProvider.get());

          case 106:
          // Builds a purchase-reminder model from the quality module and the preferences. Case 105
          // takes such a model through providePurchaseReminderStateModelProvider.
          return (T) QualityModule_ProvidePurchaseReminderStateModelFactory.providePurchaseReminderStateModel(getQualityModule(singletonCImpl), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 107: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Built with new rather than through a module factory, so each time this case runs it
            // yields a new ProcessStateSummary.
            return (T) new ProcessStateSummary(context);
          }

          case 108:
          // Cases 108 and 109 both build UI elements on top of the same Engine provider.
          return (T) SubscribeElementModule_ProvideSubscribeElementFactory.provideSubscribeElement((Engine) singletonCImpl.provideNativeEngineProvider.get());

          case 109:
          return (T) EngineModule_ProvideGalleryToastElementFactory.provideGalleryToastElement((Engine) singletonCImpl.provideNativeEngineProvider.get());

          case 110:
          // The brush packs arrive through a raw List cast, so the element type is not checked
          // here. The AccountStatusFlow argument comes from the connection-availability provider,
          // not the account-state one.
          return (T) UpgradesModule_ProvideOnboardingStoreViewModelFactory.provideOnboardingStoreViewModel((CouponRepository) singletonCImpl.provideCouponRepoProvider.get(), (Upgrades) singletonCImpl.provideUpgradesProvider.get(), (List) singletonCImpl.provideBrushPacksProvider.get(), (Flow) singletonCImpl.provideConnectionAvailabilityProvider.get(), (StoreContentConfiguration) singletonCImpl.provideStoreConfigProvider.get());

          case 111:
          return (T) AccountsModule_ProvideCouponRepoFactory.provideCouponRepo((Engine) singletonCImpl.provideNativeEngineProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 112:
          // Upgrades combine the store, accounts, coupons, a value flow, caching and trials. Case
          // 133 reads the same Upgrades, coupon, trials and store-config providers, so these cases
          // share their inputs through those fields.
          return (T) UpgradesModule_ProvideUpgradesFactory.provideUpgrades((Store) singletonCImpl.providesStoreProvider.get(), (AccountRepository) singletonCImpl.provideAccountRepoProvider.get(), (CouponRepository) singletonCImpl.provideCouponRepoProvider.get(), (StateFlow) singletonCImpl.provideBytebotStateFlowProvider.get(), (Caching) singletonCImpl.provideCachingProvider.get(), (Trials) singletonCImpl.provideTrialsProvider.get());

          case 113:
          // Builds the Store from whatever providesGooglePlayStoreProvider yields, cast to
          // GooglePlayStore.
          return (T) StoreModule_ProvidesStoreFactory.providesStore((GooglePlayStore) singletonCImpl.providesGooglePlayStoreProvider.get());

          case 114: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Resolves analytics, user support, preferences and the state recorder, in that order,
            // before the store factory receives them with the context.
            return (T) GooglePlayStoreModule_ProvidesGooglePlayStoreFactory.providesGooglePlayStore(context, (AppAnalytics) singletonCImpl.provideAppAnalyticsProvider.get(), (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get());
          }

          case 115:
          // App analytics wrap the analytics sink with the preferences. Case 114 reads app
          // analytics through provideAppAnalyticsProvider.
          return (T) QualityModule_ProvideAppAnalyticsFactory.provideAppAnalytics(getQualityModule(singletonCImpl), (Analytics) singletonCImpl.provideAnalyticsProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 116:
          return (T) AppModule_ProvideCachingFactory.provideCaching((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 117:
          // Trials are derived from the re-engagement and reverse-trial state, the same two
          // providers that case 105 reads.
          return (T) TrialsModule_ProvideTrialsFactory.provideTrials((ReengagementStateModel) singletonCImpl.provideReengagementStateModelProvider.get(), (ReverseTrial) singletonCImpl.provideReverseTrialProvider.get());

          case 118:
          // Produces the brush-pack list through a loader. Cases 110 and 131 read the list through
          // provideBrushPacksProvider and cast it to a raw List.
          return (T) BrushesModule_ProvideBrushPacksFactory.provideBrushPacks((BrushPackLoader) singletonCImpl.provideAssetsBrushPackLoaderProvider.get());

          case 119: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // The asset loader needs the context and a JSON converter, so brush packs cannot load
            // until the converter provider is usable.
            return (T) BrushesModule_ProvideAssetsBrushPackLoaderFactory.provideAssetsBrushPackLoader(context, (Gson) singletonCImpl.provideDefaultGsonProvider.get());
          }

          case 120:
          return (T) AppModule_ProvideConnectionAvailabilityFactory.provideConnectionAvailability((Connectivity) singletonCImpl.provideConnectivityProvider.get());

          case 121:
          return (T) StoreModule_ProvideStoreConfigFactory.provideStoreConfig((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 122: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) AppModule_ProvideBlurBackgroundFactory.provideBlurBackground(context);
          }

          case 123:
          // The accounts view model pairs the account repository with the questionnaire provider's
          // result.
          return (T) AccountsModule_ProvideAccountsViewModelFactory.provideAccountsViewModel((AccountRepository) singletonCImpl.provideAccountRepoProvider.get(), (QuestionnaireModel) singletonCImpl.questionnaireModelProvider.get());

          case 124:
          // No inputs. Each time this case runs it builds a new QuestionnaireModel.
          return (T) new QuestionnaireModel();

          case 125:
          // The signed-in value is derived from the account-state flow, and case 126 builds that
          // flow from the account repository.
          return (T) AccountsModule_ProvideAccountSignedInFactory.provideAccountSignedIn((Flow) singletonCImpl.provideAccountStateProvider.get());

          case 126:
          return (T) AccountsModule_ProvideAccountStateFactory.provideAccountState((AccountRepository) singletonCImpl.provideAccountRepoProvider.get());

          case 127: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // The stylus manager needs the context, the engine and the app preferences, the last
            // of which is a different provider from the UserPreferences used elsewhere.
            return (T) EngineModule_ProvideAppStylusManagerFactory.provideAppStylusManager(context, (Engine) singletonCImpl.provideNativeEngineProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());
          }

          case 128: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Import and export setup needs the context, the file-copy helper and analytics.
            return (T) AppModule_ProvideImportExportSetupFactory.provideImportExportSetup(context, (ImportFileCopy) singletonCImpl.provideImportFileCopyProvider.get(), (Analytics) singletonCImpl.provideAnalyticsProvider.get());
          }

          case 129: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) AppModule_ProvidePowerSaveModeFactory.providePowerSaveMode(context);
          }

          case 130:
          // The subscription config reads the Store, so it depends on the store chain that case
          // 113 uses.
          return (T) UpgradesModule_ProvideSubscriptionsConfigFactory.provideSubscriptionsConfig((Store) singletonCImpl.providesStoreProvider.get());

          case 131: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Tool icons are built from the context and the same brush-pack list that case 110
            // reads.
            return (T) BrushesModule_ProvideToolIconsFactory.provideToolIcons(context, (List) singletonCImpl.provideBrushPacksProvider.get());
          }

          case 132:
          return (T) AppModule_ProvidePaletteFactory.providePalette(ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl)), (Gson) singletonCImpl.provideDefaultGsonProvider.get());

          case 133:
          // The store view model takes eight inputs, resolved left to right. It shares the
          // Upgrades, coupon, trials and store-config providers with case 110.
          return (T) UpgradesModule_ProvidesStoreViewModelFactory.providesStoreViewModel((Analytics) singletonCImpl.provideAnalyticsProvider.get(), (Upgrades) singletonCImpl.provideUpgradesProvider.get(), (Connectivity) singletonCImpl.provideConnectivityProvider.get(), (AccountRepository) singletonCImpl.provideAccountRepoProvider.get(), (CouponRepository) singletonCImpl.provideCouponRepoProvider.get(), (Trials) singletonCImpl.provideTrialsProvider.get(), (StoreSubscriptionSource) singletonCImpl.provideStoreSubscriptionSourceProvider.get(), (StoreContentConfiguration) singletonCImpl.provideStoreConfigProvider.get());

          case 134:
          // Reads a method on the module's INSTANCE object directly instead of going through a
          // factory class.
          return (T) DevOptionsModule.INSTANCE.providesDevOptions();

          case 135:
          return (T) AppModule_ProvideAssetsImageLoaderFactory.provideAssetsImageLoader();

          case 136:
          // The folder lister is built only from the drive client provider, which case 140 also
          // uses.
          return (T) GoogleDriveModule_ProvideDriveFolderListerFactory.provideDriveFolderLister((GoogleDriveClientProvider) singletonCImpl.provideGoogleDriveClientProvider.get());

          case 137:
          return (T) GalleryModule_ProvideIODispatcherFactory.provideIODispatcher();

          case 138: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) GalleryModule_ProvideSidePanelWidthFactory.provideSidePanelWidth(context);
          }

          case 139:
          // Wraps the Google Drive authenticator provider's result as the cloud authenticator.
          return (T) GoogleDriveModule_ProvideCloudAuthenticatorFactory.provideCloudAuthenticator((GoogleDriveAuthenticator) singletonCImpl.provideGoogleDriveAuthenticatorProvider.get());

          case 140:
          // Builds the Google Drive authenticator from the account wrapper, the client provider
          // and the scope resolver.
          return (T) GoogleDriveModule_ProvideGoogleDriveAuthenticatorFactory.provideGoogleDriveAuthenticator((GoogleAccountWrapper) singletonCImpl.provideGoogleAuthProvider.get(), (GoogleDriveClientProvider) singletonCImpl.provideGoogleDriveClientProvider.get(), (DriveScopeResolver) singletonCImpl.provideDriveScopeResolverProvider.get());

          case 141:
          // Built with new, so each run gives a new analytics object around the shared Analytics
          // sink.
          return (T) new GallerySearchAnalytics((Analytics) singletonCImpl.provideAnalyticsProvider.get());

          case 142:
          return (T) GalleryModule_ProvideDateGetterFactory.provideDateGetter();

          case 143:
          // T must be a reference type, so the primitive long is boxed with Long.valueOf before
          // the cast.
          return (T) Long.valueOf(AppModule.INSTANCE.provideDebounceTime());

          case 144:
          // Boxed with Boolean.valueOf for the same reason as case 143.
          return (T) Boolean.valueOf(AppModule.INSTANCE.providePublicFilesAccessEnabled());

          // Reached only by an id from 100 to 199 that matches no case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service-scoped component. It keeps the singleton component and takes shared objects from it
   * when it injects a service.
   */
  public static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Sets the push handler first, then the user support from the singleton provider, and returns
     * the same service instance.
     */
    private ConceptsFirebaseMessagingService injectConceptsFirebaseMessagingService2(ConceptsFirebaseMessagingService service) {
      ConceptsFirebaseMessagingService_MembersInjector.injectPushHandler(service, helpshiftPushHandler());
      ConceptsFirebaseMessagingService_MembersInjector.injectUserSupport(service, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
      return service;
    }

    /**
     * Builds a new handler from the shared UserPreferences on every call. Nothing here keeps it,
     * so each injection gets its own handler.
     */
    public HelpshiftPushHandler helpshiftPushHandler() {
      return new HelpshiftPushHandler((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
    }

    /**
     * Public entry point for injecting the messaging service. It delegates to the helper and
     * ignores the instance the helper returns.
     */
    @Override
    public void injectConceptsFirebaseMessagingService(ConceptsFirebaseMessagingService service) {
      injectConceptsFirebaseMessagingService2(service);
    }
  }

  /**
   * Activity-retained component, whose objects outlive an activity's configuration changes. It
   * references the singleton component and holds providers for the newsletter, reminder,
   * what's-new, reverse-trial, re-engagement, interstitial and questionnaire view models.
   */
  public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {


      /**
       * Component that outlives one activity instance and supplies the interstitial, trial,
       * newsletter and questionnaire view models, created lazily through its SwitchingProvider.
       */

        /**
         * Self-reference passed to every SwitchingProvider, so each provider resolves dependencies
         * against this component.
         */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

        /**
         * Kept so the SwitchingProvider branches can call the InterstitialModule factory methods
         * on the same module instance for every binding.
         */

    private final InterstitialModule interstitialModule;
        /**
         * Package-private rather than private so the nested SwitchingProvider can read it when one
         * binding depends on another.
         */

    Provider provideActivityRetainedLifecycleProvider;

    Provider provideNewsletterViewModelProvider;

    Provider provideReminderViewModelProvider;

    Provider provideWhatsNewViewModelProvider;

    /**
     * The reverse-trial analytics provider sits next to the start and end view-model providers
     * that follow it.
     */
    Provider provideReverseTrialAnalyticsProvider;

    Provider provideReverseTrialStartViewModelProvider;

    Provider provideReverseTrialEndViewModelProvider;

    Provider reengagementAnalyticsProvider;

    Provider provideReengagementViewModelProvider;

    Provider provideInterstitialViewModelProvider;

    Provider questionnaireViewModelProvider;

/*
 * Wires the app's objects together with Dagger/Hilt at three scopes: activity-retained, ViewModel
 * and activity. Each component holds references to its parent components and the module instances
 * passed to its constructor, and fills its DependencyProvider fields during construction. A
 * provider's get() builds its value from the module methods and from providers on the parent
 * components, so a request at a lower scope can reach up to the SingletonCImpl. The providers must
 * be assigned before any get() call, because the switch branches read sibling provider fields
 * directly.
 */

/**
 * Groups the scoped component implementations that all share one SingletonCImpl instance as their
 * root.
 */

        /**
         * Both references are stored before initialize runs, because the providers it creates
         * capture this component and later read these fields.
         */
        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, InterstitialModule interstitialModule,
            SavedStateHandleHolder activityRetainedHolder) {
          this.singletonCImpl = singletonCImpl;
          this.interstitialModule = interstitialModule;

          initialize(interstitialModule, activityRetainedHolder);
        }

        /**
         * Static accessor that gives the nested SwitchingProvider access to the private module
         * field.
         */
        public static InterstitialModule getInterstitialModule(ActivityRetainedCImpl impl) {
          return impl.interstitialModule;
        }

        /**
         * Creates every provider of this component, each keyed by the id its SwitchingProvider
         * switches on. The parameters are not read; the module already sits in a field.
         */
        private void initialize(final InterstitialModule interstitialModuleParam,
            final SavedStateHandleHolder activityRetainedHolderParam) {
          // DoubleCheck wrapping makes each provider build its value on the first get() and return
          // that same instance afterwards, giving one instance per component.
          this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
          // The analytics (id 2) and newsletter (id 3) providers are assigned before the
          // reengagement view model (id 1), which reads both. Nothing is built here, though: a
          // dependency is resolved only when get() is called.
          this.reengagementAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 2));
          this.provideNewsletterViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 3));
          this.provideReengagementViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 1));
          this.provideInterstitialViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 4));
          this.provideReverseTrialStartViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 5));
          this.provideReverseTrialEndViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 6));
          this.provideReminderViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 7));
          this.provideWhatsNewViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 8));
          this.provideReverseTrialAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 9));
          // Every id from 0 to 10 is used exactly once; an id without a case would throw an
          // AssertionError on the first get().
          this.questionnaireViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 10));
        }

        /**
         * Returns a new builder on every call, so each activity gets its own ActivityCImpl under
         * this shared retained component.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
          return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
        }

        /**
         * Backed by the memoized id-0 provider, so every caller during this component's lifetime
         * receives the same lifecycle object.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
          return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * One class serves all bindings of this component; the id chosen at construction picks
         * which object get() builds.
         */
        public static final class SwitchingProvider<T> implements Provider {
          private final SingletonCImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          /**
           * Fixed at construction. For example, the provider built with 7 always builds the
           * reminder view model.
           */
          private final int id;

          public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
              int id) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.id = id;
          }

          // Creates the binding selected by id.
          @SuppressWarnings("unchecked")
          @Override
          public T get() {
            // Singleton-scoped values are read from singletonCImpl, and retained-scoped ones from
            // activityRetainedCImpl's memoized providers.
            switch (id) {
              case 0:
              // Creates a new instance on each call; the DoubleCheck wrapper around this provider
              // is what limits it to one.
              return (T) new RetainedLifecycleImpl();
              case 1:
              // Pulls the analytics and newsletter view model through this component's own
              // memoized providers. The reengagement view model therefore shares those exact
              // instances with anything else that asks for them.
              return (T) InterstitialModule_ProvideReengagementViewModelFactory.provideReengagementViewModel(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (StoreSubscriptionSource) singletonCImpl.provideStoreSubscriptionSourceProvider.get(), (ReengagementAnalytics) activityRetainedCImpl.reengagementAnalyticsProvider.get(), (NewsletterSignUpViewModel) activityRetainedCImpl.provideNewsletterViewModelProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
              case 2:
              return (T) InterstitialModule_ReengagementAnalyticsFactory.reengagementAnalytics(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (Analytics) singletonCImpl.provideAnalyticsProvider.get());
              case 3:
              // The account email state flow comes from the singleton component, so this view
              // model and the reverse-trial start view model (id 5) observe the same source.
              return (T) InterstitialModule_ProvideNewsletterViewModelFactory.provideNewsletterViewModel(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (Flow) singletonCImpl.provideEngineAccountEmailStateProvider.get());
              case 4:
              return (T) InterstitialModule_ProvideInterstitialViewModelFactory.provideInterstitialViewModel(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (InterstitialRules) singletonCImpl.provideInterstitialRulesProvider.get());
              case 5:
              // Uses two singleton values, the account status flow and the reverse-trial object,
              // and passes them to the module factory.
              return (T) InterstitialModule_ProvideReverseTrialStartViewModelFactory.provideReverseTrialStartViewModel(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (Flow) singletonCImpl.provideEngineAccountEmailStateProvider.get(), (ReverseTrial) singletonCImpl.provideReverseTrialProvider.get());
              case 6:
              return (T) InterstitialModule_ProvideReverseTrialEndViewModelFactory.provideReverseTrialEndViewModel(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (StoreSubscriptionSource) singletonCImpl.provideStoreSubscriptionSourceProvider.get());
              case 7:
              return (T) InterstitialModule_ProvideReminderViewModelFactory.provideReminderViewModel(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (Upgrades) singletonCImpl.provideUpgradesProvider.get(), (StoreSubscriptionSource) singletonCImpl.provideStoreSubscriptionSourceProvider.get(), (StoreContentConfiguration) singletonCImpl.provideStoreConfigProvider.get());
              case 8:
              // Needs five singleton-scoped dependencies. Asking for the what's-new view model may
              // therefore create any of them that have not been built yet.
              return (T) InterstitialModule_ProvideWhatsNewViewModelFactory.provideWhatsNewViewModel(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (Upgrades) singletonCImpl.provideUpgradesProvider.get(), (WhatsNew) singletonCImpl.provideWhatsNewVersionProvider.get(), (Connectivity) singletonCImpl.provideConnectivityProvider.get(), (StoreSubscriptionSource) singletonCImpl.provideStoreSubscriptionSourceProvider.get(), (StoreContentConfiguration) singletonCImpl.provideStoreConfigProvider.get());
              case 9:
              return (T) InterstitialModule_ProvideReverseTrialAnalyticsFactory.provideReverseTrialAnalytics(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (Analytics) singletonCImpl.provideAnalyticsProvider.get());
              case 10:
              // Built directly through its constructor, with no module method involved; it takes
              // only the singleton questionnaire model.
              return (T) new QuestionnaireViewModel((QuestionnaireModel) singletonCImpl.questionnaireModelProvider.get());
              // Reached only if a provider was created with an id outside 0–10. The exception
              // carries the bad id.
              default: throw new AssertionError(id);
            }
          }
        }
  }

      /**
       * Component that supplies view models in a ViewModel scope, keyed by class for lookup by the
       * view model factory.
       */
      public static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {

        /**
         * Unlike the retained component, these providers are not wrapped in DoubleCheck. Each
         * get() therefore constructs a new view model.
         */
        Provider driveFolderBrowserViewModelProvider;

        Provider galleryViewModelProvider;

        /**
         * Passed to each SwitchingProvider so providers belong to this specific component
         * instance.
         */
        private final ViewModelCImpl viewModelCImpl = this;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * The saved-state holders are handed to initialize but not kept as fields.
         */
        public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
            SavedStateHandle savedStateHandleHolder,
            ViewModelLifecycle savedStateRegistryHolder) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;


          initialize(savedStateHandleHolder, savedStateRegistryHolder);

        }

        private void initialize(final SavedStateHandle savedStateHandleHolderParam,
            final ViewModelLifecycle savedStateRegistryHolderParam) {
          // Ids 0 and 1 correspond to the two cases in this SwitchingProvider's switch.
          this.driveFolderBrowserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
          this.galleryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        }

        /**
         * No assisted-injection view models are offered; callers always get the shared empty map.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
          return ImmutableMap.of();
        }

        /**
         * Builds a fresh map on every call, mapping each view model's key name to its provider.
         * The providers themselves are the fields set in initialize.
         */
        @Override
        public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
          // Keys and providers alternate in the array.
          Object[] keysAndValues = new Object[4];
          // The key is a class-name string taken from a key holder, not a Class object. This keeps
          // the view model class itself out of the key.
          String driveFolderBrowserKey = DriveFolderBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName;
          keysAndValues[0] = driveFolderBrowserKey;
          Provider driveFolderBrowserProvider = driveFolderBrowserViewModelProvider;
          keysAndValues[1] = driveFolderBrowserProvider;
          String galleryKey = GalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName;
          keysAndValues[2] = galleryKey;
          Provider galleryProvider = galleryViewModelProvider;
          keysAndValues[3] = galleryProvider;
          // Each key and provider is passed to MapHelper.checkEntryNotNull before the array is
          // turned into a map.
          ImmutableMap.of(driveFolderBrowserKey, driveFolderBrowserProvider);
          ImmutableMap.of(galleryKey, galleryProvider);
          // The 2 is the entry count, which is half the array length of 4, because each entry
          // takes a key slot and a provider slot.
          ImmutableMap map = ImmutableMap.of(driveFolderBrowserKey, driveFolderBrowserProvider, galleryKey, galleryProvider);
          return LazyClassKeyMap.of(map);
        }

        /**
         * Per-ViewModel-component counterpart of the retained SwitchingProvider; id 0 builds
         * DriveFolderBrowserViewModel and id 1 builds GalleryViewModel.
         */
        public static final class SwitchingProvider<T> implements Provider {
          private final SingletonCImpl singletonCImpl;

          private final ActivityRetainedCImpl activityRetainedCImpl;

          private final ViewModelCImpl viewModelCImpl;

          private final int id;

          public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
              ViewModelCImpl viewModelCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.viewModelCImpl = viewModelCImpl;
            this.id = id;
          }

          @SuppressWarnings("unchecked")
          @Override
          public T get() {
            switch (id) {
              case 0:
              // The folder lister and IO dispatcher come from the singleton component, so all
              // drive-folder view models share them.
              return (T) new DriveFolderBrowserViewModel((DriveFolderLister) singletonCImpl.provideDriveFolderListerProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIODispatcherProvider.get());
              case 1:
              // Takes sixteen constructor arguments, all but the context read from the singleton
              // component. sidePanelDao() is called directly rather than through a provider. The
              // debounce time and the two feature flags are unboxed, so a null Long or Boolean
              // from those providers would throw a NullPointerException here.
              return (T) new GalleryViewModel(Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl))), (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get(), (SharedPrefs) singletonCImpl.provideSharedPrefsProvider.get(), (SidePanelWidth) singletonCImpl.provideSidePanelWidthProvider.get(), singletonCImpl.sidePanelDao(), (BackupViewModel) singletonCImpl.provideBackupViewModelProvider.get(), (CloudAuthenticator) singletonCImpl.provideCloudAuthenticatorProvider.get(), (ImportExport) singletonCImpl.provideImportExportSetupProvider.get(), (Analytics) singletonCImpl.provideAnalyticsProvider.get(), (GallerySearchAnalytics) singletonCImpl.gallerySearchAnalyticsProvider.get(), (LoadingManager) singletonCImpl.loadingManagerProvider.get(), (DateGetter) singletonCImpl.provideDateGetterProvider.get(), ((Long) singletonCImpl.provideDebounceTimeProvider.get()).longValue(), ((Boolean) singletonCImpl.providePublicFilesAccessEnabledProvider.get()).booleanValue(), ((Boolean) singletonCImpl.provideGoogleDriveGalleryEnabledProvider.get()).booleanValue(), (CoroutineDispatcher) singletonCImpl.provideIODispatcherProvider.get());
              // Only ids 0 and 1 are valid for this provider class.
              default: throw new AssertionError(id);
            }
          }
        }
      }

      /**
       * Per-activity component holding UI-level bindings such as overlays, themes, dialogs,
       * shortcuts and XR features, along with the activity instance and its modules.
       */
      public static final class ActivityCImpl extends App_HiltComponents.ActivityC {


    /**
     * Implements the activity component. It owns providers for activity-level objects such as
     * dialogs, overlay helpers and several view models. Everything it does not own is read
     * straight from the provider fields of its two parent references.
     */


  /**
   * The activity component gives the activity layer of the graph. Each package-visible provider
   * field below is read by SwitchingProvider.get and by ViewCImpl, so every field must be assigned
   * before the first lookup that touches it. A null field fails with a NullPointerException at the
   * moment of that lookup, not when the component is built.
   */

        /**
         * These provider fields are package-private so provider code in this component can read
         * them when one binding depends on another.
         */
        Provider acceptShareViewModelProvider;

        Provider devModePopupProvider;

        Provider deviceAccelerometerProvider;

        Provider mLSettingsEventListenerProvider;

        Provider provideAccountAlertDialogsProvider;

        Provider provideActivityProvider;

        Provider provideAirActionsProvider;

        Provider provideAlertDialogsProvider;

        Provider provideBlankingViewProvider;

        Provider provideCanvasViewModelProvider;
    /**
     * Bindings shared by several activity cases and view injectors, such as color states,
     * fragments view model, XR feature and terms/privacy listener, are reached through these
     * fields instead of being built inline.
     */
        /**
         * Raw, package-private provider fields, so every get result is cast where it is used. Each
         * field stays null until its initializer has assigned it.
         */

        Provider provideColorStatesProvider;

        Provider provideDeveloperElementProvider;

        Provider provideDrawingNameProvider;

        Provider provideFragmentsViewModelProvider;

        Provider provideHeaderBarProvider;

        Provider provideImmersivenessProvider;

        Provider provideKeyboardShortcutsProvider;

        Provider provideKeyboardShortcutsViewModelProvider;

        Provider provideMiniStoreProvider;

        Provider provideNotificationsViewModelProvider;

        Provider provideOverlayPositioningProvider;

        Provider provideOverlaySizingProvider;

        Provider provideOverlaysViewModelProvider;

        Provider provideShortcutEntryProvider;

        Provider provideThemeFlowProvider;

        Provider provideXrFeatureProvider;

        Provider providesAgeCheckerProvider;

        Provider providesBytebotProvider;

        Provider providesVendorStylusProvider;

        Provider showTermsPrivacyProvider;

    /**
     * A self-reference that has the same shape as the other component links, so code can refer to
     * this component the same way it refers to the singleton and retained ones.
     */
        /**
         * Self reference, so that providers and child builders receive this component the same way
         * they receive the two parent references.
         */

        private final ActivityCImpl activityCImpl = this;

    /**
     * Link to the application-wide component; each singleton binding used below is read through
     * one of its provider fields.
     */
        /**
         * Application-wide parent, whose provider fields are read directly, for example
         * logsProvider and provideSubscribeElementProvider.
         */

        private final SingletonCImpl singletonCImpl;

    /**
     * Link to the activity-retained component; only DevModePopup (case 17) reads from it, to get
     * the reminder, reverse-trial and what's-new view models.
     */
        /**
         * Retained parent, which supplies the reengagement, interstitial and reverse trial objects
         * that MainActivity receives.
         */

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * The module instances are stored so bindings can be produced from the same module objects
         * for this activity's lifetime.
         */
        private final ActivityModule activityModule;

        private final Activity activity;

        private final OverlayModule overlayModule;

        private final XRModule xRModule;

        private final ThemeModule themeModule;

        /**
         * Module and activity fields are assigned first, because the providers set up next read
         * them through the static getters below.
         */
        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
            ActivityModule activityModuleParam, OverlayModule overlayModuleParam,
            ThemeModule themeModuleParam, XRModule xRModuleParam, Activity activityParam) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityModule = activityModuleParam;
          this.activity = activityParam;
          this.overlayModule = overlayModuleParam;
          this.xRModule = xRModuleParam;
          this.themeModule = themeModuleParam;
          // Provider setup is split across two methods called back to back; both must finish
          // before any provider is used.
          initialize(activityModuleParam, overlayModuleParam, themeModuleParam, xRModuleParam, activityParam);
          initialize2(activityModuleParam, overlayModuleParam, themeModuleParam, xRModuleParam, activityParam);

        }

        /**
         * The static getters expose the private fields to provider code in this component without
         * widening field visibility.
         */
        public static Activity getActivity(ActivityCImpl impl) {
          return impl.activity;
        }

        public static ActivityModule getActivityModule(ActivityCImpl impl) {
          return impl.activityModule;
        }

        public static OverlayModule getOverlayModule(ActivityCImpl impl) {
          return impl.overlayModule;
        }

        public static ThemeModule getThemeModule(ActivityCImpl impl) {
          return impl.themeModule;
        }

        public static XRModule getXRModule(ActivityCImpl impl) {
          return impl.xRModule;
        }

        /**
         * Static entry point that routes member injection of an AcceptShareViewModel to this
         * activity component's instance method and returns what that method returns.
         */
        public static AcceptShareViewModel doInjectAcceptShareViewModel(ActivityCImpl impl,
            AcceptShareViewModel model) {
          return impl.injectAcceptShareViewModel(model);
        }

        /**
         * Same pattern for MLSettingsEventListener: the listener is passed to the instance method
         * of the given component, and its result is returned.
         */
        public static MLSettingsEventListener doInjectMLSettingsEventListener(ActivityCImpl impl,
            MLSettingsEventListener listener) {
          return impl.injectMLSettingsEventListener(listener);
        }

/*
 * Wires the activity level of a Hilt/Dagger dependency graph and injects LaunchActivity and
 * MainActivity from it. ActivityCImpl fills thirty DependencyProvider fields, each a
 * SwitchingProvider tagged with an integer id and passed through ScopedProvider.of. Injection then
 * reads from three levels: the app-wide SingletonCImpl, the ActivityRetainedCImpl parent, and this
 * component's own fields. Those fields must therefore be set by initialize and initialize2 before
 * any inject call. The component also creates the child builders for view models, fragments and
 * views, and a view model key map that feeds a ViewModelFactorySource.
 */

/**
 * Encloses the component implementation classes. ActivityCImpl refers to SingletonCImpl and
 * ActivityRetainedCImpl by simple name through this enclosing type.
 */

        /**
         * Assigns the first twenty-five providers, using ids 0 to 24; initialize2 covers ids 25 to
         * 29, so the thirty fields get thirty distinct ids. The parameters are not read in this
         * body. The unchecked suppression covers the raw SwitchingProvider construction.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ActivityModule activityModuleParam,
                final OverlayModule overlayModuleParam, final ThemeModule themeModuleParam,
                final XRModule xrModuleParam, final Activity activityParam) {
            // Every provider receives the same three component references and differs only in its
            // id, so the id alone tells the providers apart.
            this.provideColorStatesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
            this.provideAlertDialogsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
            this.provideDeveloperElementProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
            this.providesBytebotProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
            this.provideNotificationsViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
            this.provideFragmentsViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 6));
            this.showTermsPrivacyProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7));
            // MiniStore gets id 4 even though it is assigned after ids 5, 6 and 7. Ids do not
            // follow field order, so a new provider needs an id not already in use, not the next
            // position in this list.
            this.provideMiniStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
            this.provideXrFeatureProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 9));
            this.provideHeaderBarProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 8));
            this.provideBlankingViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 10));
            this.provideImmersivenessProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 11));
            this.provideCanvasViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 12));
            this.acceptShareViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 13));
            this.provideOverlaysViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 14));
            this.provideAirActionsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 15));
            this.providesVendorStylusProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 16));
            this.devModePopupProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 17));
            // The three keyboard shortcut providers take ids 20, 19 and 18 in descending order,
            // and the two overlay providers below take 22 then 21. This is another case where
            // assignment order and id order differ.
            this.provideKeyboardShortcutsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 20));
            this.provideShortcutEntryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 19));
            this.provideKeyboardShortcutsViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 18));
            this.provideOverlaySizingProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 22));
            this.provideOverlayPositioningProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 21));
            this.provideAccountAlertDialogsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 23));
            this.providesAgeCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 24));
        }

        /**
         * Assigns the last five providers, ids 25 to 29. Only after both initializers have run is
         * every provider field non-null. Until then, a get on an unassigned field throws
         * NullPointerException.
         */
        @SuppressWarnings("unchecked")
        private void initialize2(final ActivityModule activityModuleParam,
                final OverlayModule overlayModuleParam, final ThemeModule themeModuleParam,
                final XRModule xrModuleParam, final Activity activityParam) {
            this.provideDrawingNameProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 25));
            this.provideActivityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 26));
            this.deviceAccelerometerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 27));
            this.mLSettingsEventListenerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 28));
            this.provideThemeFlowProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 29));
        }

        /**
         * Entry point for LaunchActivity; it delegates to the private helper that sets the
         * members.
         */
        @Override
        public void injectLaunchActivity(LaunchActivity activity) {
            injectLaunchActivity2(activity);
        }

        /**
         * Entry point for MainActivity. It relies on the activity-level fields already being
         * assigned, because the helper calls get on many of them.
         */
        @Override
        public void injectMainActivity(MainActivity activity) {
            injectMainActivity2(activity);
        }

        /**
         * Sets two members on an existing instance and returns that same instance. ColorStates
         * comes from this component's scoped provider, while SubscribeElement comes from the
         * singleton level.
         */
        private AcceptShareViewModel injectAcceptShareViewModel(AcceptShareViewModel instance) {
            AcceptShareViewModel_MembersInjector.injectColorStates(instance, (ColorStates) provideColorStatesProvider.get());
            AcceptShareViewModel_MembersInjector.injectSubscribeElement(instance, (SubscribeElement) singletonCImpl.provideSubscribeElementProvider.get());
            return instance;
        }

        /**
         * LaunchActivity receives only the LaunchStartup from the singleton level. This path reads
         * no activity-level field, so it does not depend on the two initializers having run.
         */
        private LaunchActivity injectLaunchActivity2(LaunchActivity instance) {
            LaunchActivity_MembersInjector.injectStartup(instance, (LaunchStartup) singletonCImpl.provideLaunchStartupProvider.get());
            return instance;
        }

        /**
         * Sets the listener's UserSupport from the singleton helpShiftUserSupportProvider and
         * returns the same instance.
         */
        private MLSettingsEventListener injectMLSettingsEventListener(MLSettingsEventListener instance) {
            MLSettingsEventListener_MembersInjector.injectUserSupport(instance, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
            return instance;
        }

        /**
         * Sets fifty-five members on MainActivity, one get per call in the written order. Most
         * come from the singleton level. Five come from the retained parent: reengagement,
         * interstitial, both reverse trial view models and reverse trial analytics. The rest come
         * from this component's own fields. A failing get stops the sequence and leaves the later
         * members unset.
         */
        private MainActivity injectMainActivity2(MainActivity instance) {
            MainActivity_MembersInjector.injectConceptsLinks(instance, (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
            // First read of an activity-level field. From this point on, the method needs
            // initialize to have run.
            MainActivity_MembersInjector.injectAlertDialogs(instance, (AlertDialogs) provideAlertDialogsProvider.get());
            MainActivity_MembersInjector.injectLogs(instance, (Logs) singletonCImpl.logsProvider.get());
            MainActivity_MembersInjector.injectIntentProcessing(instance, (IntentProcessing) singletonCImpl.provideIntentProcessingProvider.get());
            MainActivity_MembersInjector.injectReengagementStateModel(instance, (ReengagementStateModel) singletonCImpl.provideReengagementStateModelProvider.get());
            // First member taken from the retained parent rather than from the singleton level or
            // this component.
            MainActivity_MembersInjector.injectReengagementViewModel(instance, (ReengagementViewModel) activityRetainedCImpl.provideReengagementViewModelProvider.get());
            MainActivity_MembersInjector.injectUsageAnalytics(instance, (UsageAnalytics) singletonCImpl.provideUsageAnalyticsProvider.get());
            MainActivity_MembersInjector.injectInterstitialViewModel(instance, (InterstitialViewModel) activityRetainedCImpl.provideInterstitialViewModelProvider.get());
            MainActivity_MembersInjector.injectConnectivity(instance, (Connectivity) singletonCImpl.provideConnectivityProvider.get());
            MainActivity_MembersInjector.injectPlatform(instance, (AppPlatform) singletonCImpl.provideAppPlatformProvider.get());
            MainActivity_MembersInjector.injectProcessStateSummary(instance, (ProcessStateSummary) singletonCImpl.processStateSummaryProvider.get());
            MainActivity_MembersInjector.injectEngine(instance, (Engine) singletonCImpl.provideNativeEngineProvider.get());
            MainActivity_MembersInjector.injectSubscribeElement(instance, (SubscribeElement) singletonCImpl.provideSubscribeElementProvider.get());
            MainActivity_MembersInjector.injectToastElement(instance, (GalleryToastElement) singletonCImpl.provideGalleryToastElementProvider.get());
            // The developer element comes from this component, while the toast element on the line
            // above comes from the singleton level. The two gallery elements therefore live at
            // different scope levels.
            MainActivity_MembersInjector.injectDeveloperElement(instance, (GalleryDeveloperElement) provideDeveloperElementProvider.get());
            MainActivity_MembersInjector.injectImportController(instance, (ImportController) singletonCImpl.provideImportControllerProvider.get());
            MainActivity_MembersInjector.injectBytebot(instance, (Bytebot) providesBytebotProvider.get());
            MainActivity_MembersInjector.injectBackupViewModel(instance, (BackupViewModel) singletonCImpl.provideBackupViewModelProvider.get());
            MainActivity_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
            MainActivity_MembersInjector.injectReverseTrialStartViewModel(instance, (ReverseTrialStartViewModel) activityRetainedCImpl.provideReverseTrialStartViewModelProvider.get());
            MainActivity_MembersInjector.injectReverseTrialEndViewModel(instance, (ReverseTrialEndViewModel) activityRetainedCImpl.provideReverseTrialEndViewModelProvider.get());
            MainActivity_MembersInjector.injectOnboardingStoreViewModel(instance, (OnboardingStoreViewModel) singletonCImpl.provideOnboardingStoreViewModelProvider.get());
            // Method name and type differ here: the member injected through injectGson is typed
            // JsonMapper, and its value comes from provideDefaultGsonProvider.
            MainActivity_MembersInjector.injectGson(instance, (Gson) singletonCImpl.provideDefaultGsonProvider.get());
            MainActivity_MembersInjector.injectUserPrefs(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
            MainActivity_MembersInjector.injectStartupBehavior(instance, (Startup) singletonCImpl.provideStartupProvider.get());
            MainActivity_MembersInjector.injectUserSupport(instance, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
            MainActivity_MembersInjector.injectUserRating(instance, (UserRating) singletonCImpl.provideUserRatingProvider.get());
            MainActivity_MembersInjector.injectAnalytics(instance, (AppAnalytics) singletonCImpl.provideAppAnalyticsProvider.get());
            MainActivity_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
            MainActivity_MembersInjector.injectMiniStore(instance, (MiniStore) provideMiniStoreProvider.get());
            // Bytebot state is supplied as an ObservableState from the singleton level. The
            // Bytebot object itself comes from this component's providesBytebotProvider.
            MainActivity_MembersInjector.injectBytebotFlow(instance, (StateFlow) singletonCImpl.provideBytebotStateFlowProvider.get());
            MainActivity_MembersInjector.injectGoogleAccount(instance, (GoogleAccountWrapper) singletonCImpl.provideGoogleAuthProvider.get());
            MainActivity_MembersInjector.injectHeaderBar(instance, (HeaderBar) provideHeaderBarProvider.get());
            MainActivity_MembersInjector.injectBlankingView(instance, (BlankingView) provideBlankingViewProvider.get());
            MainActivity_MembersInjector.injectImmersiveness(instance, (ImmersiveBehavior) provideImmersivenessProvider.get());
            MainActivity_MembersInjector.injectFragmentsViewModel(instance, (FragmentsViewModel) provideFragmentsViewModelProvider.get());
            // Canvas, fragments and notifications view models are activity-level providers here,
            // while the app, backup and onboarding store view models above come from the singleton
            // level.
            MainActivity_MembersInjector.injectCanvasViewModel(instance, (CanvasViewModel) provideCanvasViewModelProvider.get());
            MainActivity_MembersInjector.injectNotificationsViewModel(instance, (NotificationsViewModel) provideNotificationsViewModelProvider.get());
            MainActivity_MembersInjector.injectBugsnagStateRecorder(instance, (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get());
            MainActivity_MembersInjector.injectAcceptShareViewModel(instance, (AcceptShareViewModel) acceptShareViewModelProvider.get());
            MainActivity_MembersInjector.injectOverlaysViewModel(instance, (OverlaysViewModel) provideOverlaysViewModelProvider.get());
            // This ColorStates provider is the same field that injectAcceptShareViewModel reads.
            // Both paths draw from one activity-level provider.
            MainActivity_MembersInjector.injectColorStates(instance, (ColorStates) provideColorStatesProvider.get());
            MainActivity_MembersInjector.injectAirActions(instance, (AirActionShortcuts) provideAirActionsProvider.get());
            MainActivity_MembersInjector.injectAccountsViewModel(instance, (AccountsViewModel) singletonCImpl.provideAccountsViewModelProvider.get());
            MainActivity_MembersInjector.injectAccountsRepository(instance, (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
            // The signed-in flow and the account repository come from the singleton level, so
            // every activity component reads the same provider fields for them.
            MainActivity_MembersInjector.injectSignedInFlow(instance, (Flow) singletonCImpl.provideAccountSignedInProvider.get());
            MainActivity_MembersInjector.injectClipboardAdapter(instance, (ClipboardAdapter) singletonCImpl.provideClipboardAdapterProvider.get());
            MainActivity_MembersInjector.injectVendorStylii(instance, (VendorStylii) providesVendorStylusProvider.get());
            MainActivity_MembersInjector.injectImportExport(instance, (ImportExport) singletonCImpl.provideImportExportSetupProvider.get());
            MainActivity_MembersInjector.injectXrFeature(instance, (XRFeature) provideXrFeatureProvider.get());
            MainActivity_MembersInjector.injectPowerSaveMode(instance, (PowerSaveMode) singletonCImpl.providePowerSaveModeProvider.get());
            MainActivity_MembersInjector.injectDevMode(instance, (DevModePopup) devModePopupProvider.get());
            MainActivity_MembersInjector.injectLoadingManager(instance, (LoadingManager) singletonCImpl.loadingManagerProvider.get());
            // Reverse trial analytics comes from the retained parent, while ReverseTrial on the
            // next line comes from the singleton level.
            MainActivity_MembersInjector.injectReverseTrialAnalytics(instance, (ReverseTrialAnalytics) activityRetainedCImpl.provideReverseTrialAnalyticsProvider.get());
            MainActivity_MembersInjector.injectReverseTrial(instance, (ReverseTrial) singletonCImpl.provideReverseTrialProvider.get());
            return instance;
        }

        /**
         * Builds a fresh two-entry map on every call. Each view model's lazy class key name is
         * paired with the Boolean that its KeyModule returns.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Keys and values alternate in the backing array.
            Object[] keysAndValues = new Object[4];
            // The assignment inside the cast both stores the key into slot 0 and reads it back for
            // validation. Slots 2 and 3 follow the same pattern for the gallery entry.
            String driveFolderKey = (String) (keysAndValues[0] = DriveFolderBrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName);
            Boolean driveFolderValue = (Boolean) (keysAndValues[1] = DriveFolderBrowserViewModel_HiltModules.KeyModule.provide());
            String galleryKey = (String) (keysAndValues[2] = GalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName);
            Boolean galleryValue = (Boolean) (keysAndValues[3] = GalleryViewModel_HiltModules.KeyModule.provide());
            // Each key and value pair is checked before the backing map is built, so a rejected
            // entry fails here rather than inside the map.
            ImmutableMap.of(driveFolderKey, driveFolderValue);
            ImmutableMap.of(galleryKey, galleryValue);
            // Two entries over a four-slot array: entry i uses slots 2i and 2i+1. For example, the
            // gallery entry is entry 1 and uses slots 2 and 3.
            ImmutableMap<String, Boolean> keyMap = ImmutableMap.of(driveFolderKey, driveFolderValue, galleryKey, galleryValue);
            // The string-keyed map is wrapped so that it can be returned under the Class-keyed Map
            // signature.
            return LazyClassKeyMap.of(keyMap);
        }

        /**
         * The view model builder is given only the singleton and retained references. View model
         * scopes built this way therefore cannot reach this component's providers.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
        }

        /**
         * Fragment builders receive this component as well, so fragment scopes can draw on the
         * activity-level providers.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }

        /**
         * View builders get the same three references as fragment builders, each with a trailing
         * 0.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }

        /**
         * Pairs a freshly built key map with a new view model builder on each call. It constructs
         * the builder the same way as getViewModelComponentBuilder, so it also has no activity
         * reference.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            Map viewModelKeys = getViewModelKeys();
            ViewModelCBuilder builder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder);
        }

        /**
         * One class serves all thirty activity providers. Each instance carries the three
         * component references and the id it was created with.
         */
        public static final class SwitchingProvider<T> implements Provider {


    // Creates the activity-scoped binding selected by id.
      /**
       * The three component references let one provider class reach bindings at every scope level,
       * so an activity binding can depend on singleton and retained ones.
       */
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ActivityCImpl activityCImpl;

      /**
       * Selects which branch of get runs. The valid range is 0 to 29; any other value reaches the
       * default branch and throws.
       */

            /**
             * Holds a value from 0 to 29 as assigned by the two initializers, and is fixed at
             * construction.
             */
            private final int id;

/*
 * Wires the app's activity-level and view-level dependencies on top of the dependency injection
 * library it plainly uses. The activity component keeps one provider field per activity binding,
 * and each of these is a SwitchingProvider that builds its object by switching on an integer id.
 * Objects come from three layers of state: singleton bindings reached through singletonCImpl,
 * activity-retained view models through activityRetainedCImpl, and activity bindings through the
 * activity's own provider fields. One activity binding can therefore pull another; for example,
 * the header bar needs the XR feature, and overlay positioning needs overlay sizing. The view
 * component builds nothing itself; it fills in views that already exist from those same providers.
 */

/**
 * Outer holder for the nested component classes; only the activity and view components appear
 * here.
 */

      /**
       * Ids are fixed when the provider is created, so a provider always builds the same kind of
       * object, whatever it is later asked for.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * Builds a new object on each call for the chosen id. Nested dependencies are taken from
       * other providers' get at call time, so whether they are shared or rebuilt depends on how
       * those providers are set up. The (T) casts are unchecked: asking a provider for a type
       * other than the one its id builds fails only when the caller uses the result.
       */
      @Override
      public T get() {
        // The field is copied into a local so that the switch and the AssertionError both use the
        // same value.
        int id = this.id;
        switch (id) {
          case 0:
            // Alert dialogs depend on color states, which come through the activity's own provider
            // field (backed by case 1), not by calling case 1 directly.
            return (T) ActivityModule_ProvideAlertDialogsFactory.provideAlertDialogs(ActivityCImpl.getActivityModule(this.activityCImpl),
                ActivityCImpl.getActivity(this.activityCImpl),
                (ColorStates) this.activityCImpl.provideColorStatesProvider.get());
          case 1:
            return (T) ActivityModule_ProvideColorStatesFactory.provideColorStates(ActivityCImpl.getActivityModule(this.activityCImpl),
                ActivityCImpl.getActivity(this.activityCImpl));
          case 2:
            // The developer element takes the singleton native engine; this is the only activity
            // binding here that reads the engine.
            return (T) OverlayModule_ProvideDeveloperElementFactory.provideDeveloperElement(ActivityCImpl.getOverlayModule(this.activityCImpl),
                (Engine) singletonCImpl.provideNativeEngineProvider.get());
          case 3:
            // The bytebot binding gathers seven inputs, six of them singletons (JSON converter,
            // bytebot flow, preferences, analytics, logs, connectivity); only the activity itself
            // is activity-scoped.
            return (T) BytebotModule_ProvidesBytebotFactory.providesBytebot(ActivityCImpl.getActivity(this.activityCImpl),
                (Gson) singletonCImpl.provideDefaultGsonProvider.get(),
                (StateFlow) singletonCImpl.provideBytebotFlowProvider.get(),
                (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(),
                (Analytics) singletonCImpl.provideAnalyticsProvider.get(),
                (Logs) singletonCImpl.logsProvider.get(),
                (Connectivity) singletonCImpl.provideConnectivityProvider.get());
          case 4:
            // The mini store depends on three activity providers (notifications view model,
            // fragments view model, terms/privacy listener) together with singletons. Each of
            // those fields must therefore be set before this case runs.
            return (T) ActivityModule_ProvideMiniStoreFactory.provideMiniStore(ActivityCImpl.getActivityModule(this.activityCImpl),
                (Upgrades) singletonCImpl.provideUpgradesProvider.get(),
                (NotificationsViewModel) this.activityCImpl.provideNotificationsViewModelProvider.get(),
                (FragmentsViewModel) this.activityCImpl.provideFragmentsViewModelProvider.get(),
                (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get(),
                (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get(),
                (TermsPrivacyListener) this.activityCImpl.showTermsPrivacyProvider.get());
          case 5:
            // The notifications view model is built from the singleton backup view model, which
            // ties backup state into the activity.
            return (T) ActivityModule_ProvideNotificationsViewModelFactory.provideNotificationsViewModel(ActivityCImpl.getActivityModule(this.activityCImpl),
                (BackupViewModel) singletonCImpl.provideBackupViewModelProvider.get());
          case 6:
            return (T) ActivityModule_ProvideFragmentsViewModelFactory.provideFragmentsViewModel(ActivityCImpl.getActivityModule(this.activityCImpl),
                (Analytics) singletonCImpl.provideAnalyticsProvider.get(),
                (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
          case 7:
            // ShowTermsPrivacy is built directly with new, not through a module method. It is then
            // used as the TermsPrivacyListener in case 4 and in the view injectors.
            return (T) new ShowTermsPrivacy(ActivityCImpl.getActivity(this.activityCImpl),
                (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
          case 8:
            // The header bar depends on the XR feature through provideXrFeatureProvider. Case 25
            // in turn derives the drawing name from the header bar, giving the chain XR feature,
            // then header bar, then drawing name.
            return (T) MainActivityUIModule_ProvideHeaderBarFactory.provideHeaderBar(ActivityCImpl.getActivity(this.activityCImpl),
                (XRFeature) this.activityCImpl.provideXrFeatureProvider.get());
          case 9:
            // The XR feature reads user preferences along with the activity. It is a dependency of
            // cases 8, 11, 12 and 14.
            return (T) XRModule_ProvideXrFeatureFactory.provideXrFeature(ActivityCImpl.getXRModule(this.activityCImpl),
                ActivityCImpl.getActivity(this.activityCImpl),
                (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
          case 10:
            return (T) MainActivityUIModule_ProvideBlankingViewFactory.provideBlankingView(ActivityCImpl.getActivity(this.activityCImpl),
                (BlurBackground) singletonCImpl.provideBlurBackgroundProvider.get());
          case 11:
            return (T) MainActivityUIModule_ProvideImmersivenessFactory.provideImmersiveness(ActivityCImpl.getActivity(this.activityCImpl),
                (XRFeature) this.activityCImpl.provideXrFeatureProvider.get());
          case 12:
            // The canvas view model has the widest set of inputs in this switch: gallery,
            // analytics, rating, support, XR feature and connection availability.
            return (T) ActivityModule_ProvideCanvasViewModelFactory.provideCanvasViewModel(ActivityCImpl.getActivityModule(this.activityCImpl),
                ActivityCImpl.getActivity(this.activityCImpl),
                (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get(),
                (Analytics) singletonCImpl.provideAnalyticsProvider.get(),
                (UserRating) singletonCImpl.provideUserRatingProvider.get(),
                (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get(),
                (XRFeature) this.activityCImpl.provideXrFeatureProvider.get(),
                (Flow) singletonCImpl.provideConnectionAvailabilityProvider.get());
          case 13:
            // The AcceptShareViewModel is created with no arguments and then filled in by
            // injectAcceptShareViewModel, so its dependencies are set after construction, not
            // passed to a constructor.
            return (T) ActivityCImpl.doInjectAcceptShareViewModel(this.activityCImpl, AcceptShareViewModel_Factory.newInstance());
          case 14:
            // The overlays view model combines analytics, the XR feature and the account
            // repository; AppConstraintLayout later receives it through the view component.
            return (T) OverlayModule_ProvideOverlaysViewModelFactory.provideOverlaysViewModel(ActivityCImpl.getOverlayModule(this.activityCImpl),
                (Analytics) singletonCImpl.provideAnalyticsProvider.get(),
                (XRFeature) this.activityCImpl.provideXrFeatureProvider.get(),
                (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
          case 15:
            // Air actions need only the activity module and no other bindings.
            return (T) ActivityModule_ProvideAirActionsFactory.provideAirActions(ActivityCImpl.getActivityModule(this.activityCImpl));
          case 16:
            return (T) VendorStylusModule_ProvidesVendorStylusFactory.providesVendorStylus(ActivityCImpl.getActivity(this.activityCImpl),
                (AppStylusManager) singletonCImpl.provideAppStylusManagerProvider.get());
          case 17:
            // DevModePopup is the one binding that mixes all three scopes: singleton app view
            // model, subscriptions config, links and loading manager, plus four retained view
            // models.
            return (T) new DevModePopup((AppViewModel) singletonCImpl.provideAppViewModelProvider.get(),
                (PurchaseReminderViewModel) activityRetainedCImpl.provideReminderViewModelProvider.get(),
                (Store.SubscriptionsConfig) singletonCImpl.provideSubscriptionsConfigProvider.get(),
                (ReverseTrialStartViewModel) activityRetainedCImpl.provideReverseTrialStartViewModelProvider.get(),
                (ReverseTrialEndViewModel) activityRetainedCImpl.provideReverseTrialEndViewModelProvider.get(),
                (WhatsNewViewModel) activityRetainedCImpl.provideWhatsNewViewModelProvider.get(),
                (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get(),
                (LoadingManager) singletonCImpl.loadingManagerProvider.get());
          case 18:
            // The shortcuts view model needs both the shortcut entry (case 19) and the formatter
            // (case 20), and case 19 itself reads the formatter again.
            return (T) KeyboardShortcutsModule_ProvideKeyboardShortcutsViewModelFactory.provideKeyboardShortcutsViewModel((ShortcutEntry) this.activityCImpl.provideShortcutEntryProvider.get(),
                (KeyboardShortcutsFormatter) this.activityCImpl.provideKeyboardShortcutsProvider.get());
          case 19:
            return (T) KeyboardShortcutsModule_ProvideShortcutEntryFactory.provideShortcutEntry((KeyboardShortcutsFormatter) this.activityCImpl.provideKeyboardShortcutsProvider.get());
          case 20:
            return (T) KeyboardShortcutsModule_ProvideKeyboardShortcutsFactory.provideKeyboardShortcuts(ActivityCImpl.getActivity(this.activityCImpl));
          case 21:
            // Positioning depends on sizing (case 22), which is built from the activity. The
            // sizing provider must therefore be set before the first positioning lookup.
            return (T) OverlayModule_ProvideOverlayPositioningFactory.provideOverlayPositioning(ActivityCImpl.getOverlayModule(this.activityCImpl),
                (OverlaySizing) this.activityCImpl.provideOverlaySizingProvider.get());
          case 22:
            // Sizing depends only on the overlay module and the activity.
            return (T) OverlayModule_ProvideOverlaySizingFactory.provideOverlaySizing(ActivityCImpl.getOverlayModule(this.activityCImpl),
                ActivityCImpl.getActivity(this.activityCImpl));
          case 23:
            // Account alert dialogs are tied to the singleton accounts view model; AppOverlayView
            // receives that same view model through its injector.
            return (T) ActivityModule_ProvideAccountAlertDialogsFactory.provideAccountAlertDialogs(ActivityCImpl.getActivityModule(this.activityCImpl),
                ActivityCImpl.getActivity(this.activityCImpl),
                (AccountsViewModel) singletonCImpl.provideAccountsViewModelProvider.get());
          case 24:
            // The age checker uses the singleton user support binding together with the activity.
            return (T) AgeCheckerModule_ProvidesAgeCheckerFactory.providesAgeChecker(ActivityCImpl.getActivity(this.activityCImpl),
                (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
          case 25:
            // Derived entirely from the header bar, with no direct activity or module input.
            return (T) MainActivityUIModule_ProvideDrawingNameFactory.provideDrawingName((HeaderBar) this.activityCImpl.provideHeaderBarProvider.get());
          case 26:
            return (T) ActivityModule_ProvideActivityFactory.provideActivity(ActivityCImpl.getActivityModule(this.activityCImpl),
                ActivityCImpl.getActivity(this.activityCImpl));
          case 27:
            // The accelerometer is built directly from the activity.
            return (T) new DeviceAccelerometer(ActivityCImpl.getActivity(this.activityCImpl));
          case 28:
            {
              // The block scope lets the local copy of the activity component be used twice, for
              // the activity argument and for the inject call, without clashing with other cases.
              ActivityCImpl activityCImpl = this.activityCImpl;
              // Like case 13, the listener is created first and then injected, so its member
              // dependencies are set after construction.
              return (T) ActivityCImpl.doInjectMLSettingsEventListener(activityCImpl,
                  MLSettingsEventListener_Factory.newInstance(ActivityCImpl.getActivity(activityCImpl)));
            }
          case 29:
            // The theme flow is derived from the singleton app view model through the theme
            // module.
            return (T) ThemeModule_ProvideThemeFlowFactory.provideThemeFlow(ActivityCImpl.getThemeModule(this.activityCImpl),
                (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
          default:
            // Reached only when id is outside 0 to 29, which means a provider was created with an
            // id this switch does not handle; the id is carried in the error.
            throw new AssertionError(id);
        }
      }
        }
      }

  /**
   * View component. Each inject method takes a view that already exists, sets its dependencies
   * through that view's member injector, and returns the same instance so calls can be chained.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {


  /**
   * View-level component extending App_HiltComponents.ViewC. It holds no providers of its own:
   * every dependency it hands to a view comes from a parent component. Whether a view gets a
   * shared or a fresh object is decided by the parent's provider, not here.
   */


  /**
   * Component for custom views. It has no provider fields of its own and takes every value from
   * its three parents. Each public override forwards to a private helper, which sets members in
   * place and returns the view; the override discards that return value.
   */
    /**
     * Self-reference kept in the same shape as the other component links.
     */
    private final ViewCImpl viewCImpl = this;
    /**
     * These parents are read by the injection helpers. The singleton supplies app-wide objects
     * such as preferences, analytics and upgrades. The activity-retained level supplies
     * WhatsNewViewModel. The activity level supplies view models, color states and the host
     * activity.
     */
    /**
     * App-wide component, the source of long-lived services such as the engine, analytics,
     * preferences, gallery repository and connection-availability flow used by most injectors
     * below.
     */

    private final SingletonCImpl singletonCImpl;
    /**
     * Retained-activity component, used here only for the view models of the newsletter, purchase
     * reminder, questionnaire and reverse-trial views.
     */

    private final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Activity component, which supplies ColorStates, the canvas and fragments view models, the
     * header bar, the terms-privacy listener, the accelerometer, the theme flow and the activity
     * itself.
     */

    private final ActivityCImpl activityCImpl;

    /**
     * The view parameter is accepted but not stored; the component only keeps the three scope
     * links.
     */
    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Both values come from activity providers, so share overlays in one activity get their view
     * model from that activity's acceptShareViewModelProvider.
     */
    private AcceptShareOverlayView injectAcceptShareOverlayView2(AcceptShareOverlayView instance) {
      AcceptShareOverlayView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      AcceptShareOverlayView_MembersInjector.injectViewModel(instance, (AcceptShareViewModel) activityCImpl.acceptShareViewModelProvider.get());

      return instance;
    }

    /**
     * Only color states are set; the view receives nothing from singleton scope.
     */
    private AccountSignUpView injectAccountSignUpView2(AccountSignUpView instance) {
      AccountSignUpView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());

      return instance;
    }

    /**
     * Sets the same ShowTermsPrivacy-backed listener that case 7 builds for the activity.
     */
    private AccountSignedOutView injectAccountSignedOutView2(AccountSignedOutView instance) {
      AccountSignedOutView_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());

      return instance;
    }

    /**
     * Mixes activity-level positioning, overlays view model and header bar with the singleton app
     * view model. All three activity providers must be set before this runs.
     */
    private AppConstraintLayout injectAppConstraintLayout2(AppConstraintLayout instance) {
      AppConstraintLayout_MembersInjector.injectOverlayPositioning(instance, (OverlayPositioning) activityCImpl.provideOverlayPositioningProvider.get());
      AppConstraintLayout_MembersInjector.injectOverlaysViewModel(instance, (OverlaysViewModel) activityCImpl.provideOverlaysViewModelProvider.get());
      AppConstraintLayout_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      AppConstraintLayout_MembersInjector.injectHeaderBar(instance, (HeaderBar) activityCImpl.provideHeaderBarProvider.get());

      return instance;
    }

    /**
     * The largest injector, with twelve members. Most come from singletons; only the terms/privacy
     * listener, fragments view model and color states come from the activity. The member injector
     * calls are independent, so their order does not matter for correctness.
     */
    private AppOverlayView injectAppOverlayView2(AppOverlayView instance) {
      AppOverlayView_MembersInjector.injectBytebotFlow(instance, (StateFlow) singletonCImpl.provideBytebotStateFlowProvider.get());
      AppOverlayView_MembersInjector.injectBackupService(instance, (BackupService) singletonCImpl.providesBackupProvider.get());
      AppOverlayView_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      AppOverlayView_MembersInjector.injectPalette(instance, (PaletteColors) singletonCImpl.providePaletteProvider.get());
      AppOverlayView_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      AppOverlayView_MembersInjector.injectUserSupport(instance, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
      AppOverlayView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
      AppOverlayView_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());
      AppOverlayView_MembersInjector.injectFragmentsViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      AppOverlayView_MembersInjector.injectAccountViewModel(instance, (AccountsViewModel) singletonCImpl.provideAccountsViewModelProvider.get());
      AppOverlayView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      AppOverlayView_MembersInjector.injectUserPreferences(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

      return instance;
    }

    /**
     * The brush packs are passed as a raw List taken from the singleton provider, so the element
     * type is not checked here.
     */
    private BrushesGalleryOverlay injectBrushesGalleryOverlay2(BrushesGalleryOverlay instance) {
      BrushesGalleryOverlay_MembersInjector.injectImageLoader(instance, (ImageLoader) singletonCImpl.provideAssetsImageLoaderProvider.get());
      BrushesGalleryOverlay_MembersInjector.injectBrushPacks(instance, (List) singletonCImpl.provideBrushPacksProvider.get());
      BrushesGalleryOverlay_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      BrushesGalleryOverlay_MembersInjector.injectConnectivity(instance, (Connectivity) singletonCImpl.provideConnectivityProvider.get());
      BrushesGalleryOverlay_MembersInjector.injectSubscriptionsConfig(instance, (Store.SubscriptionsConfig) singletonCImpl.provideSubscriptionsConfigProvider.get());

      return instance;
    }

    /**
     * Collapsable sections only need the activity's color states.
     */
    private CollapsableSection injectCollapsableSection2(CollapsableSection instance) {
      CollapsableSection_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());

      return instance;
    }

/*
 * Fills the dependency fields of views, dialogs and overlays after they have been constructed,
 * drawing each value from one of three enclosing scopes. The nested view component keeps
 * references to the singleton, retained-activity and activity components. Each injectX2 method
 * reads providers from those components and passes the results to the matching static
 * MembersInjector method for that view type. Data moves one way: a provider's get() produces the
 * dependency, the cast narrows it to the member's type, and the injector stores it on the
 * instance. These methods only write members, so the view must already exist when one is called,
 * and its injected fields stay unset until that method returns.
 */

/**
 * Container class for the component implementations; its nested ViewCImpl reaches into
 * SingletonCImpl, ActivityRetainedCImpl and ActivityCImpl through their fields.
 */

    /**
     * Writes the ten members of a DialogAbout. Eight values come from the singleton component, and
     * two, the fragments view model and the terms-privacy listener, come from the activity
     * component. The same instance is returned, so a caller can inject and use the result in one
     * expression.
     */
    private DialogAbout injectDialogAbout2(DialogAbout instance) {
      // The update checker is obtained by calling playStoreUpdateChecker() directly rather than
      // through a provider field. Each run of this method therefore asks the singleton component
      // for it again, and whether that builds a new object depends on that method.
      DialogAbout_MembersInjector.injectAppUpdateChecker(instance, singletonCImpl.playStoreUpdateChecker());
      DialogAbout_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      DialogAbout_MembersInjector.injectEngine(instance, (Engine) singletonCImpl.provideNativeEngineProvider.get());
      DialogAbout_MembersInjector.injectFragmentsViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      DialogAbout_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());
      DialogAbout_MembersInjector.injectConceptsLinks(instance, (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
      DialogAbout_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      DialogAbout_MembersInjector.injectUserPreferences(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
      // The same provideConnectionAvailabilityProvider also feeds DialogAccount, DialogBackup and
      // DialogHelp, so all four dialogs observe connectivity through one provider.
      DialogAbout_MembersInjector.injectConnectivityFlow(instance, (StateFlow) singletonCImpl.provideConnectionAvailabilityProvider.get());
      // The website URL is bound as a plain String, so the dialog receives whatever text the
      // singleton provider yields, with no parsing or checking here.
      DialogAbout_MembersInjector.injectWebsiteUrl(instance, (String) singletonCImpl.providesWebsiteUrlProvider.get());
      return instance;
    }

    /**
     * Gives DialogAccount connectivity, the accounts view model and user support from the
     * singleton scope. It also supplies the terms-privacy listener and the hosting activity from
     * the activity scope.
     */
    private DialogAccount injectDialogAccount2(DialogAccount instance) {
      DialogAccount_MembersInjector.injectConnectivityFlow(instance, (StateFlow) singletonCImpl.provideConnectionAvailabilityProvider.get());
      DialogAccount_MembersInjector.injectViewModel(instance, (AccountsViewModel) singletonCImpl.provideAccountsViewModelProvider.get());
      DialogAccount_MembersInjector.injectUserSupport(instance, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
      DialogAccount_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());
      // Unlike the other members, the activity is read through the static
      // ActivityCImpl.getActivity accessor rather than a provider. This gives the dialog a direct
      // reference to the activity this component was built for, and holding it keeps that activity
      // reachable for as long as the dialog is.
      DialogAccount_MembersInjector.injectActivity(instance, ActivityCImpl.getActivity(activityCImpl));
      return instance;
    }

    /**
     * Supplies DialogBackup with seven members. Four are singleton services (engine, backup view
     * model, preferences, connectivity) and three are activity-level objects (terms-privacy
     * listener, ML settings listener, colors).
     */
    private DialogBackup injectDialogBackup2(DialogBackup instance) {
      DialogBackup_MembersInjector.injectEngine(instance, (Engine) singletonCImpl.provideNativeEngineProvider.get());
      DialogBackup_MembersInjector.injectBackupViewModel(instance, (BackupViewModel) singletonCImpl.provideBackupViewModelProvider.get());
      DialogBackup_MembersInjector.injectUserPrefs(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
      DialogBackup_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());
      // The ML settings listener comes from the activity component, while the backup view model
      // beside it comes from the singleton component, so the two are resolved in different scopes.
      DialogBackup_MembersInjector.injectMlSettingsEventListener(instance, (MLSettingsEventListener) activityCImpl.mLSettingsEventListenerProvider.get());
      DialogBackup_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      DialogBackup_MembersInjector.injectConnectivityFlow(instance, (StateFlow) singletonCImpl.provideConnectionAvailabilityProvider.get());
      return instance;
    }

    /**
     * Fills DialogHelp, which is the only view here that takes the header bar, the Startup object
     * and the Logs object.
     */
    private DialogHelp injectDialogHelp2(DialogHelp instance) {
      DialogHelp_MembersInjector.injectHeaderBar(instance, (HeaderBar) activityCImpl.provideHeaderBarProvider.get());
      DialogHelp_MembersInjector.injectStartup(instance, (Startup) singletonCImpl.provideStartupProvider.get());
      DialogHelp_MembersInjector.injectFragmentsViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      DialogHelp_MembersInjector.injectConceptsLinks(instance, (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
      DialogHelp_MembersInjector.injectUserPreferences(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
      DialogHelp_MembersInjector.injectLogs(instance, (Logs) singletonCImpl.logsProvider.get());
      DialogHelp_MembersInjector.injectConnectivityFlow(instance, (StateFlow) singletonCImpl.provideConnectionAvailabilityProvider.get());
      return instance;
    }

    /**
     * DialogInteraction needs only colors and the canvas view model, both from the activity
     * component, so injecting it touches no singleton provider.
     */
    private DialogInteraction injectDialogInteraction2(DialogInteraction instance) {
      DialogInteraction_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      DialogInteraction_MembersInjector.injectViewModel(instance, (CanvasViewModel) activityCImpl.provideCanvasViewModelProvider.get());
      return instance;
    }

    /**
     * DialogWorkspace combines tool icons, the app view model and the Bytebot flow from the
     * singleton scope with colors and the canvas view model from the activity scope.
     */
    private DialogWorkspace injectDialogWorkspace2(DialogWorkspace instance) {
      DialogWorkspace_MembersInjector.injectToolIcons(instance, (ToolIcons) singletonCImpl.provideToolIconsProvider.get());
      DialogWorkspace_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      DialogWorkspace_MembersInjector.injectViewModel(instance, (CanvasViewModel) activityCImpl.provideCanvasViewModelProvider.get());
      // The Bytebot state arrives as a raw StateFlowSource, a different type from the ValueFlow
      // used for the connectivity and theme members.
      DialogWorkspace_MembersInjector.injectBytebotFlow(instance, (StateFlow) singletonCImpl.provideBytebotStateFlowProvider.get());
      DialogWorkspace_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      return instance;
    }

    /**
     * The four export views (background, format, paper and region) each take only ColorStates from
     * the activity component. Their injectors differ only in the target type and MembersInjector
     * class.
     */
    private ExportBackgroundView injectExportBackgroundView2(ExportBackgroundView instance) {
      ExportBackgroundView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }

    private ExportFormatView injectExportFormatView2(ExportFormatView instance) {
      ExportFormatView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }

    private ExportPaperView injectExportPaperView2(ExportPaperView instance) {
      ExportPaperView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }

    private ExportRegionView injectExportRegionView2(ExportRegionView instance) {
      ExportRegionView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }

    /**
     * The first-time setup overlay gets both view models. The app view model comes from the
     * singleton scope and the canvas view model from the activity scope, alongside preferences and
     * colors.
     */
    private FirstTimeSetupOverlay injectFirstTimeSetupOverlay2(FirstTimeSetupOverlay instance) {
      FirstTimeSetupOverlay_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      FirstTimeSetupOverlay_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      FirstTimeSetupOverlay_MembersInjector.injectUserPrefs(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
      FirstTimeSetupOverlay_MembersInjector.injectCanvasViewModel(instance, (CanvasViewModel) activityCImpl.provideCanvasViewModelProvider.get());
      return instance;
    }

    /**
     * The gallery main pane and the search results panel both receive the gallery repository from
     * the same singleton provider, and it is the only dependency either one takes here.
     */
    private GalleryMainPane injectGalleryMainPane2(GalleryMainPane instance) {
      GalleryMainPane_MembersInjector.injectGalleryRepo(instance, (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get());
      return instance;
    }

    /**
     * Only ColorStates is written to the gallery overlays container, matching the export views and
     * other color-only widgets.
     */
    private GalleryOverlaysContainerView injectGalleryOverlaysContainerView2(
        GalleryOverlaysContainerView instance) {
      GalleryOverlaysContainerView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }

    /**
     * GesturesSettingsView and KeyboardSettingsView take the same four members: tool icons,
     * colors, state recorder and fragments view model. Their calls run in a different order, but
     * each call writes a separate field, so the order has no effect visible here.
     */
    private GesturesSettingsView injectGesturesSettingsView2(GesturesSettingsView instance) {
      GesturesSettingsView_MembersInjector.injectToolIcons(instance, (ToolIcons) singletonCImpl.provideToolIconsProvider.get());
      GesturesSettingsView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      // The state recorder comes from the singleton component in both settings views, so they
      // record through the same provider.
      GesturesSettingsView_MembersInjector.injectBugsnagStateRecorder(instance, (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get());
      GesturesSettingsView_MembersInjector.injectViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      return instance;
    }

    /**
     * The in-app browser overlay takes the Connectivity object itself rather than the
     * connection-availability ValueFlow the dialogs use. It therefore reads what
     * provideConnectivityProvider yields, not a flow.
     */
    private InAppBrowserOverlay injectInAppBrowserOverlay2(InAppBrowserOverlay instance) {
      InAppBrowserOverlay_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      InAppBrowserOverlay_MembersInjector.injectConceptsLinks(instance, (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
      InAppBrowserOverlay_MembersInjector.injectConnectivity(instance, (Connectivity) singletonCImpl.provideConnectivityProvider.get());
      return instance;
    }

    /**
     * Mirrors the gestures settings injection, with colors written before tool icons instead of
     * after.
     */
    private KeyboardSettingsView injectKeyboardSettingsView2(KeyboardSettingsView instance) {
      KeyboardSettingsView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      KeyboardSettingsView_MembersInjector.injectToolIcons(instance, (ToolIcons) singletonCImpl.provideToolIconsProvider.get());
      KeyboardSettingsView_MembersInjector.injectBugsnagStateRecorder(instance, (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get());
      KeyboardSettingsView_MembersInjector.injectViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      return instance;
    }

    /**
     * The keyboard shortcuts view takes tool icons from the singleton scope. Its formatter and its
     * own view model come from the activity component.
     */
    private KeyboardShortcutsView injectKeyboardShortcutsView2(KeyboardShortcutsView instance) {
      KeyboardShortcutsView_MembersInjector.injectToolIcons(instance, (ToolIcons) singletonCImpl.provideToolIconsProvider.get());
      KeyboardShortcutsView_MembersInjector.injectKeyboardShortcutsFormatter(instance, (KeyboardShortcutsFormatter) activityCImpl.provideKeyboardShortcutsProvider.get());
      KeyboardShortcutsView_MembersInjector.injectViewModel(instance, (KeyboardShortcutsViewModel) activityCImpl.provideKeyboardShortcutsViewModelProvider.get());
      return instance;
    }

    /**
     * LoadingView takes only a theme flow. The flow is read from the activity component, so the
     * view follows the theme source of the activity that hosts it.
     */
    private LoadingView injectLoadingView2(LoadingView instance) {
      LoadingView_MembersInjector.injectThemeFlow(instance, (StateFlow) activityCImpl.provideThemeFlowProvider.get());
      return instance;
    }

    /**
     * ModalActionsView receives only the clipboard adapter from the singleton scope.
     */
    private ModalActionsView injectModalActionsView2(ModalActionsView instance) {
      ModalActionsView_MembersInjector.injectClipboardAdapter(instance, (ClipboardAdapter) singletonCImpl.provideClipboardAdapterProvider.get());
      return instance;
    }

    /**
     * The newsletter view draws from all three scopes. The listener and colors come from the
     * activity, the view model from the retained-activity component, and analytics from the
     * singleton.
     */
    private NewsletterSignupView injectNewsletterSignupView2(NewsletterSignupView instance) {
      NewsletterSignupView_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());
      NewsletterSignupView_MembersInjector.injectColors(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      // The view model is the one member taken from the retained-activity component. Moving it to
      // another scope would change which component controls its lifetime.
      NewsletterSignupView_MembersInjector.injectViewModel(instance, (NewsletterSignUpViewModel) activityRetainedCImpl.provideNewsletterViewModelProvider.get());
      NewsletterSignupView_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * ParallaxBackgroundView gets only an accelerometer, supplied by the activity component's
     * deviceAccelerometerProvider.
     */
    private ParallaxBackgroundView injectParallaxBackgroundView2(ParallaxBackgroundView instance) {
      ParallaxBackgroundView_MembersInjector.injectAccelerometer(instance, (Accelerometer) activityCImpl.deviceAccelerometerProvider.get());
      return instance;
    }

    /**
     * The purchase reminder view also spans all three scopes. Its view model is taken from the
     * retained-activity component, colors from the activity component, and analytics and the
     * subscription source from the singleton.
     */
    private PurchaseReminderView injectPurchaseReminderView2(PurchaseReminderView instance) {
      PurchaseReminderView_MembersInjector.injectViewModel(instance, (PurchaseReminderViewModel) activityRetainedCImpl.provideReminderViewModelProvider.get());
      PurchaseReminderView_MembersInjector.injectColors(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      PurchaseReminderView_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      PurchaseReminderView_MembersInjector.injectStoreSubscriptionSource(instance, (StoreSubscriptionSource) singletonCImpl.provideStoreSubscriptionSourceProvider.get());
      return instance;
    }

    /**
     * The questionnaire overlay takes its listener and colors from the activity component. Its
     * view model comes from the retained-activity component through
     * questionnaireViewModelProvider.
     */
    private QuestionnaireOverlay injectQuestionnaireOverlay2(QuestionnaireOverlay instance) {
      QuestionnaireOverlay_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());
      QuestionnaireOverlay_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      QuestionnaireOverlay_MembersInjector.injectQuestionnaireViewModel(instance, (QuestionnaireViewModel) activityRetainedCImpl.questionnaireViewModelProvider.get());
      return instance;
    }

    /**
     * QuickClearOverlay, like the export views, takes only ColorStates.
     */
    private QuickClearOverlay injectQuickClearOverlay2(QuickClearOverlay instance) {
      QuickClearOverlay_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }

    /**
     * The reverse-trial end and start views follow one pattern. A view model from the
     * retained-activity component is written first, then colors from the activity component.
     */
    private ReverseTrialEndView injectReverseTrialEndView2(ReverseTrialEndView instance) {
      ReverseTrialEndView_MembersInjector.injectViewModel(instance, (ReverseTrialEndViewModel) activityRetainedCImpl.provideReverseTrialEndViewModelProvider.get());
      ReverseTrialEndView_MembersInjector.injectColors(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }

    /**
     * Same shape as the end view, differing only in the view model type and the provider it is
     * read from.
     */
    private ReverseTrialStartView injectReverseTrialStartView2(ReverseTrialStartView instance) {
      ReverseTrialStartView_MembersInjector.injectViewModel(instance, (ReverseTrialStartViewModel) activityRetainedCImpl.provideReverseTrialStartViewModelProvider.get());
      ReverseTrialStartView_MembersInjector.injectColors(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }

    /**
     * Shares the singleton gallery repository provider with GalleryMainPane.
     */
    private SearchResultsPanel injectSearchResultsPanel2(SearchResultsPanel instance) {
      SearchResultsPanel_MembersInjector.injectGalleryRepo(instance, (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get());
      return instance;
    }

    /**
     * SettingsOptionView also takes only ColorStates. Every view in this component that receives
     * colors reads them from the one activity-level provideColorStatesProvider.
     */
    private SettingsOptionView injectSettingsOptionView2(SettingsOptionView instance) {
      SettingsOptionView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }

/*
 * Connects the app's dependency graph to fragments and custom views. A fragment component stores
 * its parent components and a module, then creates one provider per fragment-level binding when it
 * is constructed. A view component has no providers of its own; it fills view members from
 * providers held on the singleton, activity-retained and activity components. Control always runs
 * from a public inject method to a private helper, which calls one MembersInjector setter per
 * member and returns the same instance. Every provider field a helper reads must be set before
 * that helper runs.
 */

/**
 * Serves only as a namespace. The nested component classes are static, so they hold no reference
 * to an outer instance and receive their parent components as explicit fields instead.
 */

    /**
     * Like the overrides that follow, this only forwards to a same-named helper ending in 2. The
     * view passed in is modified in place, so nothing needs to be returned.
     */
    @Override
    public void injectAcceptShareOverlayView(AcceptShareOverlayView acceptShareOverlayView) {
      injectAcceptShareOverlayView2(acceptShareOverlayView);
    }

    @Override
    public void injectAccountSignUpView(AccountSignUpView accountSignUpView) {
      injectAccountSignUpView2(accountSignUpView);
    }

    @Override
    public void injectAccountSignedOutView(AccountSignedOutView accountSignedOutView) {
      injectAccountSignedOutView2(accountSignedOutView);
    }

    @Override
    public void injectAppConstraintLayout(AppConstraintLayout appConstraintLayout) {
      injectAppConstraintLayout2(appConstraintLayout);
    }

    @Override
    public void injectAppOverlayView(AppOverlayView appOverlayView) {
      injectAppOverlayView2(appOverlayView);
    }

    @Override
    public void injectBrushesGalleryOverlay(BrushesGalleryOverlay brushesGalleryOverlay) {
      injectBrushesGalleryOverlay2(brushesGalleryOverlay);
    }

    @Override
    public void injectCollapsableSection(CollapsableSection collapsableSection) {
      injectCollapsableSection2(collapsableSection);
    }

    @Override
    public void injectDialogAbout(DialogAbout dialogAbout) {
      injectDialogAbout2(dialogAbout);
    }

    @Override
    public void injectDialogAccount(DialogAccount dialogAccount) {
      injectDialogAccount2(dialogAccount);
    }

    @Override
    public void injectDialogBackup(DialogBackup dialogBackup) {
      injectDialogBackup2(dialogBackup);
    }

    @Override
    public void injectDialogHelp(DialogHelp dialogHelp) {
      injectDialogHelp2(dialogHelp);
    }

    @Override
    public void injectDialogInteraction(DialogInteraction dialogInteraction) {
      injectDialogInteraction2(dialogInteraction);
    }

    @Override
    public void injectDialogWorkspace(DialogWorkspace dialogWorkspace) {
      injectDialogWorkspace2(dialogWorkspace);
    }

    @Override
    public void injectExportBackgroundView(ExportBackgroundView exportBackgroundView) {
      injectExportBackgroundView2(exportBackgroundView);
    }

    @Override
    public void injectExportFormatView(ExportFormatView exportFormatView) {
      injectExportFormatView2(exportFormatView);
    }

    @Override
    public void injectExportPaperView(ExportPaperView exportPaperView) {
      injectExportPaperView2(exportPaperView);
    }

    @Override
    public void injectExportRegionView(ExportRegionView exportRegionView) {
      injectExportRegionView2(exportRegionView);
    }

    @Override
    public void injectFirstTimeSetupOverlay(FirstTimeSetupOverlay firstTimeSetupOverlay) {
      injectFirstTimeSetupOverlay2(firstTimeSetupOverlay);
    }

    @Override
    public void injectGalleryMainPane(GalleryMainPane galleryMainPane) {
      injectGalleryMainPane2(galleryMainPane);
    }

    @Override
    public void injectGalleryOverlaysContainerView(
        GalleryOverlaysContainerView galleryOverlaysContainerView) {
      injectGalleryOverlaysContainerView2(galleryOverlaysContainerView);
    }

    @Override
    public void injectGesturesSettingsView(GesturesSettingsView gesturesSettingsView) {
      injectGesturesSettingsView2(gesturesSettingsView);
    }

    @Override
    public void injectInAppBrowserOverlay(InAppBrowserOverlay inAppBrowserOverlay) {
      injectInAppBrowserOverlay2(inAppBrowserOverlay);
    }

    @Override
    public void injectKeyboardSettingsView(KeyboardSettingsView keyboardSettingsView) {
      injectKeyboardSettingsView2(keyboardSettingsView);
    }

    @Override
    public void injectKeyboardShortcutsView(KeyboardShortcutsView keyboardShortcutsView) {
      injectKeyboardShortcutsView2(keyboardShortcutsView);
    }

    @Override
    public void injectLoadingView(LoadingView loadingView) {
      injectLoadingView2(loadingView);
    }

    @Override
    public void injectModalActionsView(ModalActionsView modalActionsView) {
      injectModalActionsView2(modalActionsView);
    }

    /**
     * The body is empty, so calling this leaves a MoveableOverlay unchanged. This component
     * assigns no members to it.
     */
    @Override
    public void injectMoveableOverlay(MoveableOverlay moveableOverlay) {
    }

    @Override
    public void injectNewsletterSignupView(NewsletterSignupView newsletterSignupView) {
      injectNewsletterSignupView2(newsletterSignupView);
    }

    /**
     * Also empty: an ObjectsOverlayView passed here gets no members from this component.
     */
    @Override
    public void injectObjectsOverlayView(ObjectsOverlayView objectsOverlayView) {
    }

    @Override
    public void injectParallaxBackgroundView(ParallaxBackgroundView parallaxBackgroundView) {
      injectParallaxBackgroundView2(parallaxBackgroundView);
    }

    /**
     * Also empty, so a PdfOverlayView receives nothing here.
     */
    @Override
    public void injectPdfOverlayView(PdfOverlayView pdfOverlayView) {
    }

    @Override
    public void injectPurchaseReminderView(PurchaseReminderView purchaseReminderView) {
      injectPurchaseReminderView2(purchaseReminderView);
    }

    @Override
    public void injectQuestionnaireOverlay(QuestionnaireOverlay questionnaireOverlay) {
      injectQuestionnaireOverlay2(questionnaireOverlay);
    }

    @Override
    public void injectQuickClearOverlay(QuickClearOverlay quickClearOverlay) {
      injectQuickClearOverlay2(quickClearOverlay);
    }

    @Override
    public void injectReverseTrialEndView(ReverseTrialEndView reverseTrialEndView) {
      injectReverseTrialEndView2(reverseTrialEndView);
    }

    @Override
    public void injectReverseTrialStartView(ReverseTrialStartView reverseTrialStartView) {
      injectReverseTrialStartView2(reverseTrialStartView);
    }

    @Override
    public void injectSearchResultsPanel(SearchResultsPanel searchResultsPanel) {
      injectSearchResultsPanel2(searchResultsPanel);
    }

    @Override
    public void injectSettingsOptionView(SettingsOptionView settingsOptionView) {
      injectSettingsOptionView2(settingsOptionView);
    }

    @Override
    public void injectSettingsOverlayView(SettingsOverlayView settingsOverlayView) {
      injectSettingsOverlayView2(settingsOverlayView);
    }

    @Override
    public void injectStoreOverlayView(StoreOverlayView storeOverlayView) {
      injectStoreOverlayView2(storeOverlayView);
    }

    @Override
    public void injectStylusSettingsView(StylusSettingsView stylusSettingsView) {
      injectStylusSettingsView2(stylusSettingsView);
    }

    @Override
    public void injectWhatsNewView(WhatsNewView whatsNewView) {
      injectWhatsNewView2(whatsNewView);
    }

    /**
     * Sets seven members, drawing on two levels. Preferences, AppViewModel, palette and analytics
     * come from singletonCImpl. FragmentsViewModel, CanvasViewModel and ColorStates come from
     * activityCImpl, so settings views in different activities read those three from different
     * ActivityCImpl instances.
     */
    private SettingsOverlayView injectSettingsOverlayView2(SettingsOverlayView instance) {
      // The UserPreferences member is filled from provideSharedPrefsProvider. Each get() result is
      // cast to the member's type, and a mismatch throws ClassCastException at this point. Members
      // set on earlier lines stay set; later ones stay unset.
      SettingsOverlayView_MembersInjector.injectUserPreferences(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
      SettingsOverlayView_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      SettingsOverlayView_MembersInjector.injectFragmentsViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      SettingsOverlayView_MembersInjector.injectPalette(instance, (PaletteColors) singletonCImpl.providePaletteProvider.get());
      SettingsOverlayView_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      SettingsOverlayView_MembersInjector.injectCanvasViewModel(instance, (CanvasViewModel) activityCImpl.provideCanvasViewModelProvider.get());
      SettingsOverlayView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }

    /**
     * Sets seven members. Color states, host activity, FragmentsViewModel and
     * NotificationsViewModel come from the activity level. Upgrades, ConceptsLinks and UserSupport
     * come from the singleton level. The UserSupport member is filled from
     * helpShiftUserSupportProvider, so changing which object the view receives means changing that
     * singleton binding, not this method.
     */
    private StoreOverlayView injectStoreOverlayView2(StoreOverlayView instance) {
      StoreOverlayView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      StoreOverlayView_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      // The HostActivity member comes from activityCImpl.provideActivityProvider. The view
      // therefore holds a reference to its host activity for as long as it keeps this member.
      StoreOverlayView_MembersInjector.injectActivity(instance, (AppCompatActivity) activityCImpl.provideActivityProvider.get());
      StoreOverlayView_MembersInjector.injectFragmentsViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      StoreOverlayView_MembersInjector.injectNotificationsViewModel(instance, (NotificationsViewModel) activityCImpl.provideNotificationsViewModelProvider.get());
      StoreOverlayView_MembersInjector.injectConceptsLinks(instance, (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
      StoreOverlayView_MembersInjector.injectUserSupport(instance, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
      return instance;
    }

    /**
     * Sets seven members. The FragmentsViewModel is passed through injectViewModel, not a method
     * named after that type. VendorStylii comes from an activity-level provider, while
     * AppStylusManager, tool icons and the Bugsnag state recorder come from the singleton level.
     */
    private StylusSettingsView injectStylusSettingsView2(StylusSettingsView instance) {
      StylusSettingsView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      StylusSettingsView_MembersInjector.injectToolIcons(instance, (ToolIcons) singletonCImpl.provideToolIconsProvider.get());
      StylusSettingsView_MembersInjector.injectBugsnagStateRecorder(instance, (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get());
      StylusSettingsView_MembersInjector.injectViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      StylusSettingsView_MembersInjector.injectCanvasViewModel(instance, (CanvasViewModel) activityCImpl.provideCanvasViewModelProvider.get());
      StylusSettingsView_MembersInjector.injectAppStylusManager(instance, (AppStylusManager) singletonCImpl.provideAppStylusManagerProvider.get());
      // The vendor stylus list is read from activityCImpl.providesVendorStylusProvider, with the
      // providesVendor prefix as it stands. A StylusSettingsView therefore gets it from the
      // activity it belongs to.
      StylusSettingsView_MembersInjector.injectVendorStylii(instance, (VendorStylii) activityCImpl.providesVendorStylusProvider.get());
      return instance;
    }

    /**
     * Unlike the settings, store and stylus helpers, this one reads from activityRetainedCImpl:
     * the WhatsNewViewModel comes from the retained level. Its ColorStates member, set through
     * injectColors, comes from the activity level.
     */
    private WhatsNewView injectWhatsNewView2(WhatsNewView instance) {
      WhatsNewView_MembersInjector.injectViewModel(instance, (WhatsNewViewModel) activityRetainedCImpl.provideWhatsNewViewModelProvider.get());
      WhatsNewView_MembersInjector.injectColors(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      WhatsNewView_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      // StoreSubscriptionSource, like Analytics on the line before, is taken from the singleton
      // component. The view receives app-wide instances for both, while only ColorStates is
      // activity-specific.
      WhatsNewView_MembersInjector.injectStoreSubscriptionSource(instance, (StoreSubscriptionSource) singletonCImpl.provideStoreSubscriptionSourceProvider.get());
      return instance;
    }
  }

  /**
   * Component for one fragment. Each instance has its own provider fields, so two fragments get
   * separate FragmentCImpl objects with separate providers. Its parents reach every wider level:
   * singleton, activity-retained, then activity.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {

  /*
   * Fragment-level component: fills in the injected fields of the canvas fragment and of the
   * dialogs from the singleton, activity-retained, activity and fragment providers.
   */

  /**
   * Fragment-level component. Each fragment or dialog named in its inject methods gets its fields
   * from the parent components' providers, so every type injected here must be bound at singleton,
   * activity-retained or activity level. Moving a binding to another level means changing which of
   * the three fields the helper reads.
   */


  // Holds the fragment-level bindings as DependencyProvider fields. SwitchingProvider reads these
  // fields through its fragmentCImpl reference when one binding needs another.
    /**
     * This is the module instance the caller passed in. The field is private, so code outside the
     * class reads it through the static getCanvasApisModule accessor.
     */
    private final CanvasApisModule canvasApisModule;
    /**
     * Top of the chain. Most app-wide objects read below come from its providers: the engine,
     * preferences, analytics, repositories, store, upgrades, connectivity and startup.
     */

    /**
     * The three parent components are final and never reassigned, so every binding wider than
     * fragment scope always resolves through the same singleton, activity-retained and activity
     * instances.
     */

    /**
     * These are the parent components, from widest to narrowest lifetime. Fragment-level bindings
     * that need app-, retained- or activity-level objects reach them through these references.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Supplies the view models read through this field: interstitial, what's-new, reverse-trial
     * start and end, reengagement, purchase reminder and newsletter sign-up.
     */

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Supplies activity-bound objects such as the header bar, blanking view, color states, alert
     * dialogs, mini store, terms/privacy listener and dev-mode popup. It also supplies the
     * fragments, canvas, notifications and overlays view models, and it answers the factory lookup
     * that this component hands on.
     */

    private final ActivityCImpl activityCImpl;

    /**
     * Refers to the same object as this.
     */

    /**
     * Self reference, so the component can pass itself down next to its parents, as
     * viewWithFragmentComponentBuilder does.
     */

    /**
     * A field initializer sets this self reference. Java runs field initializers before the
     * constructor body, so it is already non-null when initialize passes it to every
     * SwitchingProvider.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Read by cases 2 and 5, which both need the CanvasController.
     */
    /**
     * The seventeen provider fields from here down are this component's own bindings. Only
     * injectCanvasFragment2 reads them, so they must all be non-null before that method is called,
     * or the first get() on an unset field throws NullPointerException.
     */

    /**
     * The provider slots are package-private so other classes in this package can read them. Each
     * one is null until initialize assigns it. The constructor always calls initialize before
     * returning, so no slot is null once construction finishes.
     */
    Provider provideCanvasControllerProvider;

    Provider provideColorWheelViewProvider;

    Provider provideControlsViewModelProvider;

    /**
     * Package-private and raw-typed, so SwitchingProvider can read it directly and cast each
     * result. Cases 1, 3 and 8 read it for the Canvas.
     */

    Provider provideCanvasProvider;

    Provider provideHapticsProvider;

    /**
     * Read by cases 19 and 22, so the objects repository and the PDF import view model draw
     * CanvasElements from the same provider.
     */

    Provider provideCanvasElementsProvider;

    /**
     * Read by case 1, where it is combined with the root's native engine to build the Canvas.
     */

    Provider provideDisplayWindowProvider;

    Provider provideLayoutDataPersistenceProvider;

    Provider provideLayersViewProvider;

    /**
     * Read by case 14 to build the brush presets view.
     */

    Provider provideOptionsPositioningProvider;

    Provider providePdfImportViewModelProvider;

    /**
     * Read by case 13 when building the tool wheel view.
     */

    Provider provideToolWheelBrushPresetsViewProvider;

    /**
     * Read by case 5, where it is combined with the root's DefaultGson.
     */

    Provider provideSnakeCaseGsonProvider;

    /**
     * Read by case 18, the objects view model.
     */

    Provider provideObjectsRepositoryProvider;

    Provider providePrecisionViewProvider;

    Provider provideObjectsViewModelProvider;

    /**
     * Read by case 18 alongside the repository.
     */

    Provider provideObjectsUIStatePersistenceProvider;

    /**
     * Read by both case 12 and case 13. Whether they receive the same view depends on this
     * provider.
     */

    Provider provideSelectedColorViewProvider;

    Provider provideToolBarViewProvider;

    /**
     * Read only by case 2, alongside the controller.
     */

    Provider provideToolControlsStateProvider;

    Provider provideToolWheelAnimationProvider;

    /**
     * Read by case 12 for the tool wheel animation.
     */

    Provider provideToolWheelViewProvider;

    Provider provideExportViewModelProvider;

    /**
     * Read by case 19 when building the objects repository.
     */

    Provider providePexelsApiProvider;

    /**
     * The three parent fields must be assigned before initialize runs. initialize passes the
     * fields, not the constructor parameters, into each SwitchingProvider, so calling it first
     * would hand those providers null parents. The module is stored here too, and fragmentParam is
     * only forwarded to initialize.
     */
    public FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        CanvasApisModule canvasApisModuleParam, Fragment fragmentParam) {
      this.canvasApisModule = canvasApisModuleParam;
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      initialize(canvasApisModuleParam, fragmentParam);
    }

    /**
     * This static accessor takes the component as an argument and returns the module stored at
     * construction. It returns null only if a null module was passed to the constructor.
     */
    public static CanvasApisModule getCanvasApisModule(FragmentCImpl impl) {
      return impl.canvasApisModule;
    }

    /**
     * Assigns each of the 24 provider fields exactly once. Each field wraps a SwitchingProvider
     * that carries the four component references and an integer id. The ids cover 0 through 23
     * with no gaps or repeats, but the statements are not in id order: 3 and 4 precede 2, 6
     * precedes 5, and 15, 14, 16, 13, 12 run in a mixed order. When adding a binding, give it an
     * unused id and keep each existing id paired with its field. Neither parameter is read in the
     * body.
     */
    private void initialize(final CanvasApisModule canvasApisModuleParam,
        final Fragment fragmentParam) {
      // Every line follows the same pattern: a new SwitchingProvider with all four components and
      // an id, passed to ScopedProvider.create, with the result stored in one field. Only the id
      // and the target field differ.
      this.provideDisplayWindowProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.provideCanvasProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.provideCanvasControllerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.provideToolControlsStateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      // Id 2 is created after ids 3 and 4. By the time this line runs,
      // provideCanvasControllerProvider and provideToolControlsStateProvider are already non-null.
      this.provideControlsViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.provideSnakeCaseGsonProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      // Id 5 follows id 6, so provideSnakeCaseGsonProvider is already assigned when this provider
      // is created.
      this.provideLayoutDataPersistenceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.provideHapticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.provideCanvasElementsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.provideToolBarViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.provideLayersViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.providePrecisionViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.provideOptionsPositioningProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      this.provideToolWheelBrushPresetsViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14));
      this.provideSelectedColorViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16));
      // Id 13 is created after ids 14, 15 and 16. The options-positioning, brush-presets and
      // selected-color fields are therefore set before it. Id 12 on the next line comes after all
      // of them.
      this.provideToolWheelViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13));
      this.provideToolWheelAnimationProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      this.provideColorWheelViewProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      this.providePexelsApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20));
      this.provideObjectsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19));
      this.provideObjectsUIStatePersistenceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21));
      // Id 18 comes after ids 19, 20 and 21. The repository, Pexels API and objects UI-state
      // persistence fields are therefore set before this one is created.
      this.provideObjectsViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18));
      this.providePdfImportViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
      // Id 23 is the highest id and the last assignment. After this line every provider field of
      // the fragment component is non-null.
      this.provideExportViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23));
    }

    /**
     * Sets the dialog's view model and alert dialogs from two activity-level providers, then
     * returns the same instance it was given. Each get() result is cast, and Java checks casts at
     * run time. If the view-model provider returns another type, a ClassCastException is thrown
     * before the alert dialogs are set, leaving the dialog partly injected.
     */
    private AcceptShareDialogFragment injectAcceptShareDialogFragment2(
        AcceptShareDialogFragment instance) {
      AcceptShareDialogFragment_MembersInjector.injectAcceptShareViewModel(instance, (AcceptShareViewModel) activityCImpl.acceptShareViewModelProvider.get());
      AcceptShareDialogFragment_MembersInjector.injectAlertDialogs(instance, (AlertDialogs) activityCImpl.provideAlertDialogsProvider.get());
      return instance;
    }

/*
 * Wires dependencies into a canvas fragment and three dialog fragments. Each value is pulled from
 * a provider with get(), cast to the declared type, and handed to the members-injector call for
 * that field. The nested component draws on four sources: its own provider fields, plus the
 * providers of the singleton, activity-retained and activity components it keeps references to.
 * Each inject method fills the instance it is given in a fixed order and returns that same object.
 * Every provider it reads is dereferenced without a null check, so those fields must be assigned
 * before the method runs.
 */

/**
 * The outer class declares no state or methods of its own and only holds the nested fragment-level
 * component.
 */

    /**
     * The sign-in dialog receives eight values, all from the singleton and activity components and
     * none from this component's own provider fields. It can therefore be filled even when those
     * fragment-level fields are still null.
     */
    private AccountSignInDialog injectAccountSignInDialog2(AccountSignInDialog instance) {
      AccountSignInDialog_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      AccountSignInDialog_MembersInjector.injectAccountAlertDialogs(instance, (AccountAlertDialogs) activityCImpl.provideAccountAlertDialogsProvider.get());
      AccountSignInDialog_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      // The same helpShiftUserSupportProvider also feeds the canvas fragment, where the value is
      // cast to the concrete HelpShiftUserSupport. Here only the UserSupport interface is
      // required, so a binding that returns another UserSupport would pass this line but fail the
      // fragment's cast.
      AccountSignInDialog_MembersInjector.injectUserSupport(instance, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
      AccountSignInDialog_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
      AccountSignInDialog_MembersInjector.injectAccountViewModel(instance, (AccountsViewModel) singletonCImpl.provideAccountsViewModelProvider.get());
      AccountSignInDialog_MembersInjector.injectFragmentsViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      AccountSignInDialog_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      // Returning the argument lets a caller inject and keep using the dialog in one expression;
      // no new object is created here.
      return instance;
    }

    /**
     * The canvas fragment receives sixty-seven values in the listed order. Each cast is checked at
     * run time, so a provider returning the wrong type throws ClassCastException at its own line.
     * In that case the fields injected above it stay set and the ones below stay unset. This is
     * the only method that reads activityRetainedCImpl.
     */
    private CanvasFragment injectCanvasFragment2(CanvasFragment instance) {
      CanvasFragment_MembersInjector.injectBytebotFlow(instance, (StateFlow) singletonCImpl.provideBytebotStateFlowProvider.get());
      // The display window comes from this component's provider while the display on the next line
      // comes from the singleton. Each fragment component can therefore hold its own window
      // binding while sharing one display source.
      CanvasFragment_MembersInjector.injectDisplayWindow(instance, (AppDisplayWindow) provideDisplayWindowProvider.get());
      CanvasFragment_MembersInjector.injectDisplay(instance, (AppDisplay) singletonCImpl.provideAppDisplayProvider.get());
      // Canvas and ControlsViewModel are taken from fragment-level providers rather than a parent.
      // Code that needs the same Canvas outside this fragment cannot reach it through the
      // singleton.
      CanvasFragment_MembersInjector.injectCanvas(instance, (Canvas) provideCanvasProvider.get());
      CanvasFragment_MembersInjector.injectControlsViewModel(instance, (ControlsViewModel) provideControlsViewModelProvider.get());
      CanvasFragment_MembersInjector.injectAccountsRepository(instance, (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
      CanvasFragment_MembersInjector.injectLayoutDataPersistence(instance, (LayoutDataPersistence) provideLayoutDataPersistenceProvider.get());
      CanvasFragment_MembersInjector.injectEngine(instance, (Engine) singletonCImpl.provideNativeEngineProvider.get());
      CanvasFragment_MembersInjector.injectAppDeveloper(instance, (AppDeveloper) singletonCImpl.provideAppDeveloperProvider.get());
      CanvasFragment_MembersInjector.injectUserPrefs(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
      CanvasFragment_MembersInjector.injectToolIcons(instance, (ToolIcons) singletonCImpl.provideToolIconsProvider.get());
      // The raw List cast checks only that the value is a List; element types are not verified. A
      // wrong element type shows up later, where the fragment reads the brush packs, not here.
      CanvasFragment_MembersInjector.injectBrushPacks(instance, (List) singletonCImpl.provideBrushPacksProvider.get());
      CanvasFragment_MembersInjector.injectPalette(instance, (PaletteColors) singletonCImpl.providePaletteProvider.get());
      CanvasFragment_MembersInjector.injectConnectivity(instance, (Connectivity) singletonCImpl.provideConnectivityProvider.get());
      CanvasFragment_MembersInjector.injectUserRating(instance, (UserRating) singletonCImpl.provideUserRatingProvider.get());
      CanvasFragment_MembersInjector.injectStartupBehavior(instance, (Startup) singletonCImpl.provideStartupProvider.get());
      CanvasFragment_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      CanvasFragment_MembersInjector.injectImportController(instance, (ImportController) singletonCImpl.provideImportControllerProvider.get());
      CanvasFragment_MembersInjector.injectAppClipboard(instance, (AppClipboard) singletonCImpl.provideAppClipboardProvider.get());
      CanvasFragment_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      // ColorStates comes from the activity component and is the one value injected into all four
      // targets: this fragment and the three dialogs.
      CanvasFragment_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      CanvasFragment_MembersInjector.injectOverlaysViewModel(instance, (OverlaysViewModel) activityCImpl.provideOverlaysViewModelProvider.get());
      CanvasFragment_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      // The reverse-trial, interstitial, what's-new, re-engagement and reminder view models all
      // come from activityRetainedCImpl. Moving any of them to another scope means changing which
      // parent field these lines read.
      CanvasFragment_MembersInjector.injectReverseTrialStartViewModel(instance, (ReverseTrialStartViewModel) activityRetainedCImpl.provideReverseTrialStartViewModelProvider.get());
      CanvasFragment_MembersInjector.injectReverseTrialEndViewModel(instance, (ReverseTrialEndViewModel) activityRetainedCImpl.provideReverseTrialEndViewModelProvider.get());
      CanvasFragment_MembersInjector.injectHeaderBar(instance, (HeaderBar) activityCImpl.provideHeaderBarProvider.get());
      CanvasFragment_MembersInjector.injectInterstitialViewModel(instance, (InterstitialViewModel) activityRetainedCImpl.provideInterstitialViewModelProvider.get());
      CanvasFragment_MembersInjector.injectBlankingView(instance, (BlankingView) activityCImpl.provideBlankingViewProvider.get());
      CanvasFragment_MembersInjector.injectStore(instance, (Store) singletonCImpl.providesStoreProvider.get());
      // Haptics, canvas controller and canvas elements are fragment-scoped, while the stylus
      // manager a few lines below comes from the singleton.
      CanvasFragment_MembersInjector.injectStylusHaptics(instance, (StylusHaptics) provideHapticsProvider.get());
      CanvasFragment_MembersInjector.injectCanvasController(instance, (CanvasController) provideCanvasControllerProvider.get());
      CanvasFragment_MembersInjector.injectCanvasElements(instance, (CanvasElements) provideCanvasElementsProvider.get());
      CanvasFragment_MembersInjector.injectStylusManager(instance, (StylusManager) singletonCImpl.provideAppStylusManagerProvider.get());
      CanvasFragment_MembersInjector.injectToolBarView(instance, (ToolBarView) provideToolBarViewProvider.get());
      CanvasFragment_MembersInjector.injectStoreViewModel(instance, (StoreViewModel) singletonCImpl.providesStoreViewModelProvider.get());
      CanvasFragment_MembersInjector.injectClipboardAdapter(instance, (ClipboardAdapter) singletonCImpl.provideClipboardAdapterProvider.get());
      CanvasFragment_MembersInjector.injectWhatsNewViewModel(instance, (WhatsNewViewModel) activityRetainedCImpl.provideWhatsNewViewModelProvider.get());
      CanvasFragment_MembersInjector.injectReengagementViewModel(instance, (ReengagementViewModel) activityRetainedCImpl.provideReengagementViewModelProvider.get());
      CanvasFragment_MembersInjector.injectReminderViewModel(instance, (PurchaseReminderViewModel) activityRetainedCImpl.provideReminderViewModelProvider.get());
      CanvasFragment_MembersInjector.injectMiniStore(instance, (MiniStore) activityCImpl.provideMiniStoreProvider.get());
      // Layers view, precision view, tool-wheel animation, color wheel, tool wheel and options
      // positioning all come from this component's own providers. Together they are six of the
      // seventeen fragment-level fields.
      CanvasFragment_MembersInjector.injectLayersView(instance, (LayersView) provideLayersViewProvider.get());
      CanvasFragment_MembersInjector.injectPrecisionView(instance, (PrecisionMenuView) providePrecisionViewProvider.get());
      CanvasFragment_MembersInjector.injectToolWheelAnimation(instance, (ToolWheelAnimation) provideToolWheelAnimationProvider.get());
      CanvasFragment_MembersInjector.injectColorWheelView(instance, (ColorWheelView) provideColorWheelViewProvider.get());
      CanvasFragment_MembersInjector.injectToolWheelView(instance, (ToolWheelView) provideToolWheelViewProvider.get());
      CanvasFragment_MembersInjector.injectOptionsPositioning(instance, (OptionsPositioning) provideOptionsPositioningProvider.get());
      CanvasFragment_MembersInjector.injectGalleryRepository(instance, (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get());
      CanvasFragment_MembersInjector.injectImportExport(instance, (ImportExport) singletonCImpl.provideImportExportSetupProvider.get());
      // The FragmentsViewModel goes in through injectViewModel. The provider is the same
      // activity-level one the sign-in dialog uses for injectFragmentsViewModel, so both targets
      // draw from one binding despite the different setter names.
      CanvasFragment_MembersInjector.injectViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      CanvasFragment_MembersInjector.injectNotificationsViewModel(instance, (NotificationsViewModel) activityCImpl.provideNotificationsViewModelProvider.get());
      CanvasFragment_MembersInjector.injectBugsnagStateRecorder(instance, (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get());
      CanvasFragment_MembersInjector.injectCanvasViewModel(instance, (CanvasViewModel) activityCImpl.provideCanvasViewModelProvider.get());
      CanvasFragment_MembersInjector.injectDevMode(instance, (DevModePopup) activityCImpl.devModePopupProvider.get());
      CanvasFragment_MembersInjector.injectKeyboardShortcutsViewModel(instance, (KeyboardShortcutsViewModel) activityCImpl.provideKeyboardShortcutsViewModelProvider.get());
      CanvasFragment_MembersInjector.injectOverlayPositioning(instance, (OverlayPositioning) activityCImpl.provideOverlayPositioningProvider.get());
      CanvasFragment_MembersInjector.injectAlertDialogs(instance, (AlertDialogs) activityCImpl.provideAlertDialogsProvider.get());
      CanvasFragment_MembersInjector.injectAccountAlertDialogs(instance, (AccountAlertDialogs) activityCImpl.provideAccountAlertDialogsProvider.get());
      // The objects, PDF-import and export view models are resolved from fragment-level providers,
      // unlike most view models here, which come from a parent component.
      CanvasFragment_MembersInjector.injectObjectsViewModel(instance, (ObjectsViewModel) provideObjectsViewModelProvider.get());
      CanvasFragment_MembersInjector.injectPdfImportViewModel(instance, (PdfImportViewModel) providePdfImportViewModelProvider.get());
      CanvasFragment_MembersInjector.injectExportViewModel(instance, (ExportViewModel) provideExportViewModelProvider.get());
      // Here the user-support value must be the concrete HelpShiftUserSupport, a stricter
      // requirement than the UserSupport interface taken by the sign-in dialog from the same
      // provider.
      CanvasFragment_MembersInjector.injectUserSupport(instance, (HelpShiftUserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
      CanvasFragment_MembersInjector.injectAirActionShortcuts(instance, (AirActionShortcuts) activityCImpl.provideAirActionsProvider.get());
      CanvasFragment_MembersInjector.injectBlurBackground(instance, (BlurBackground) singletonCImpl.provideBlurBackgroundProvider.get());
      // injectGson receives a JsonConverter from provideDefaultGsonProvider, so the setter name
      // and the value's type differ and a search by either will miss the other.
      CanvasFragment_MembersInjector.injectGson(instance, (Gson) singletonCImpl.provideDefaultGsonProvider.get());
      CanvasFragment_MembersInjector.injectConceptsLinks(instance, (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
      // injectIcons takes a second ToolIcons value from provideToolIconsProvider, the same
      // provider used by injectToolIcons above. Whether both fields hold one object depends on
      // that provider's scope, which this class does not decide.
      CanvasFragment_MembersInjector.injectIcons(instance, (ToolIcons) singletonCImpl.provideToolIconsProvider.get());
      // The XR feature comes from the activity component and is the last value set, so a
      // ClassCastException here would leave every other field already injected.
      CanvasFragment_MembersInjector.injectXrFeature(instance, (XRFeature) activityCImpl.provideXrFeatureProvider.get());
      return instance;
    }

    /**
     * DModeDialog takes seven values, six from the singleton and ColorStates from the activity.
     * Like the sign-in dialog, it never touches this component's own provider fields.
     */
    private DModeDialog injectDModeDialog2(DModeDialog instance) {
      DModeDialog_MembersInjector.injectUserRating(instance, (UserRating) singletonCImpl.provideUserRatingProvider.get());
      DModeDialog_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      DModeDialog_MembersInjector.injectUserPreferences(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
      DModeDialog_MembersInjector.injectWhatsNew(instance, (WhatsNew) singletonCImpl.provideWhatsNewVersionProvider.get());
      // The minimum disk size arrives as a UserPreferencesValue from its own singleton provider
      // rather than being read from the UserPreferences injected two lines above. The dialog
      // therefore ends up holding both handles.
      DModeDialog_MembersInjector.injectMinDiskSize(instance, (UserPreferencesValue) singletonCImpl.provideMinDiskRequiredPreferenceProvider.get());
      DModeDialog_MembersInjector.injectColors(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      DModeDialog_MembersInjector.injectDevOptions(instance, (DevOptions) singletonCImpl.providesDevOptionsProvider.get());
      return instance;
    }

    /**
     * The drive folder browser needs only ColorStates from the activity component, so it depends
     * on nothing at singleton, activity-retained or fragment scope.
     */
    private DriveFolderBrowserDialogFragment injectDriveFolderBrowserDialogFragment2(
        DriveFolderBrowserDialogFragment instance) {
      DriveFolderBrowserDialogFragment_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }

/*
 * Fills fragments and dialogs with their dependencies. A public inject method on FragmentCImpl
 * passes the object to a private helper, and the helper sets each field through the matching
 * MembersInjector class. Every dependency comes from get() on a provider that belongs to one of
 * three parent components: the singleton, activity-retained or activity component. FragmentCImpl
 * keeps a reference to each of them. It also builds ExportMemoryDiagnostics on demand, hands the
 * internal factory lookup to the activity component, and starts a view-with-fragment builder that
 * carries the whole component chain, including itself. SwitchingProvider holds the same chain plus
 * an int id.
 */

// This file is one piece of a larger class that wires dependency injection for the
// singleton-scoped component. This piece holds the fragment component's injectors
// and accessors.
// Members used here, declared in other parts of the class:
//   public static final class SingletonCImpl extends App_HiltComponents.SingletonC
//   public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC
//   public static final class ActivityCImpl extends App_HiltComponents.ActivityC
//   private AcceptShareDialogFragment injectAcceptShareDialogFragment2(AcceptShareDialogFragment fragment)
//   private AccountSignInDialog injectAccountSignInDialog2(AccountSignInDialog dialog)
//   private CanvasFragment injectCanvasFragment2(CanvasFragment fragment)
//   private DModeDialog injectDModeDialog2(DModeDialog dialog)
//   private DriveFolderBrowserDialogFragment injectDriveFolderBrowserDialogFragment2(DriveFolderBrowserDialogFragment fragment)
//   public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder

    /**
     * Builds a new ExportMemoryDiagnostics on every call; no field here caches it. The four
     * arguments, in constructor order, are process memory, memory budget, process-state summary
     * and app diagnostics, all read from singleton providers. Whether two calls share those parts
     * depends on how those singleton providers are bound.
     */
    public ExportMemoryDiagnostics exportMemoryDiagnostics() {
      return new ExportMemoryDiagnostics((ProcessMemory) singletonCImpl.provideProcessMemoryProvider.get(), (MemoryBudget) singletonCImpl.provideMemoryBudgetProvider.get(), (ProcessStateSummary) singletonCImpl.processStateSummaryProvider.get(), (Diagnostics) singletonCImpl.provideAppDiagnosticsProvider.get());
    }

    /**
     * Keeps no factory of its own. The fragment gets whatever the activity component returns, so
     * fragment-level and activity-level lookups go through the same source.
     */
    @Override
    public InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each public inject override forwards to a private helper named with the suffix 2. The
     * helpers return the instance, but these overrides discard it, so injection works only by
     * changing the object passed in. A new injectable fragment type needs both an override and a
     * helper.
     */
    @Override
    public void injectAcceptShareDialogFragment(AcceptShareDialogFragment fragment) {
      injectAcceptShareDialogFragment2(fragment);
    }

    @Override
    public void injectAccountSignInDialog(AccountSignInDialog dialog) {
      injectAccountSignInDialog2(dialog);
    }

    @Override
    public void injectCanvasFragment(CanvasFragment fragment) {
      injectCanvasFragment2(fragment);
    }

    @Override
    public void injectDModeDialog(DModeDialog dialog) {
      injectDModeDialog2(dialog);
    }

    @Override
    public void injectDriveFolderBrowserDialogFragment(DriveFolderBrowserDialogFragment fragment) {
      injectDriveFolderBrowserDialogFragment2(fragment);
    }

    /**
     * GalleryFragment goes through the largest helper below, the only one that reads from all
     * three parent components.
     */
    @Override
    public void injectGalleryFragment(GalleryFragment fragment) {
      injectGalleryFragment2(fragment);
    }

    @Override
    public void injectNewsletterDialogFragment(NewsletterDialogFragment fragment) {
      injectNewsletterDialogFragment2(fragment);
    }

    @Override
    public void injectOnboardingStoreSubscriptionsFragment(
        OnboardingStoreSubscriptionsFragment fragment) {
      injectOnboardingStoreSubscriptionsFragment2(fragment);
    }

    @Override
    public void injectPurchaseReminderDialogFragment(PurchaseReminderDialogFragment fragment) {
      injectPurchaseReminderDialogFragment2(fragment);
    }

    @Override
    public void injectReengagementDialogFragment(ReengagementDialogFragment fragment) {
      injectReengagementDialogFragment2(fragment);
    }

    @Override
    public void injectReverseTrialDialogFragment(ReverseTrialDialogFragment fragment) {
      injectReverseTrialDialogFragment2(fragment);
    }

    @Override
    public void injectOnboardingFragment(OnboardingFragment fragment) {
      injectOnboardingFragment2(fragment);
    }

    @Override
    public void injectStartFragment(StartFragment fragment) {
      injectStartFragment2(fragment);
    }

    @Override
    public void injectStoreDialogFragment(StoreDialogFragment fragment) {
      injectStoreDialogFragment2(fragment);
    }

    @Override
    public void injectStoreFreeFragment(StoreFreeFragment fragment) {
      injectStoreFreeFragment2(fragment);
    }

    @Override
    public void injectStoreOneOffsFragment(StoreOneOffsFragment fragment) {
      injectStoreOneOffsFragment2(fragment);
    }

    @Override
    public void injectStoreSubscriptionsFragment(StoreSubscriptionsFragment fragment) {
      injectStoreSubscriptionsFragment2(fragment);
    }

    @Override
    public void injectWhatsNewDialogFragment(WhatsNewDialogFragment fragment) {
      injectWhatsNewDialogFragment2(fragment);
    }

    /**
     * Starts the builder for the next component level down, so views hosted inside a fragment can
     * be given dependencies.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes every ancestor plus this component, in order from singleton to fragment, so the
      // child component can reach providers at any level.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0);
    }

    /**
     * Calls one MembersInjector setter per dependency in a fixed order and returns the same
     * instance. Each get() runs while its argument is built, so if a provider throws, only the
     * fields set before that line are filled and the rest stay as they were.
     */
    private GalleryFragment injectGalleryFragment2(GalleryFragment instance) {
      // The accounts view model comes from the singleton level, not the activity level like the
      // fragments view model further down.
      GalleryFragment_MembersInjector.injectAccountsViewModel(instance, (AccountsViewModel) singletonCImpl.provideAccountsViewModelProvider.get());
      GalleryFragment_MembersInjector.injectToastElement(instance, (GalleryToastElement) singletonCImpl.provideGalleryToastElementProvider.get());
      GalleryFragment_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      GalleryFragment_MembersInjector.injectConnectivity(instance, (Connectivity) singletonCImpl.provideConnectivityProvider.get());
      GalleryFragment_MembersInjector.injectStartup(instance, (Startup) singletonCImpl.provideStartupProvider.get());
      GalleryFragment_MembersInjector.injectBlurBackground(instance, (BlurBackground) singletonCImpl.provideBlurBackgroundProvider.get());
      // The reads now switch between components. Color states, header bar, blanking view and the
      // fragments, notifications and canvas view models all come from the activity component.
      GalleryFragment_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      GalleryFragment_MembersInjector.injectHeaderBar(instance, (HeaderBar) activityCImpl.provideHeaderBarProvider.get());
      GalleryFragment_MembersInjector.injectLastDrawing(instance, (LastDrawing) singletonCImpl.provideLastDrawingProvider.get());
      GalleryFragment_MembersInjector.injectBlankingView(instance, (BlankingView) activityCImpl.provideBlankingViewProvider.get());
      GalleryFragment_MembersInjector.injectViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      GalleryFragment_MembersInjector.injectNotificationsViewModel(instance, (NotificationsViewModel) activityCImpl.provideNotificationsViewModelProvider.get());
      GalleryFragment_MembersInjector.injectCanvasViewModel(instance, (CanvasViewModel) activityCImpl.provideCanvasViewModelProvider.get());
      // The interstitial view model is read from the activity-retained component, unlike
      // AppViewModel two lines below, which comes from the singleton.
      GalleryFragment_MembersInjector.injectInterstitialViewModel(instance, (InterstitialViewModel) activityRetainedCImpl.provideInterstitialViewModelProvider.get());
      GalleryFragment_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      GalleryFragment_MembersInjector.injectImportController(instance, (ImportController) singletonCImpl.provideImportControllerProvider.get());
      // This line, the next three and the reminder view model all come from activity-retained
      // providers, the same level as the interstitial view model.
      GalleryFragment_MembersInjector.injectWhatsNewViewModel(instance, (WhatsNewViewModel) activityRetainedCImpl.provideWhatsNewViewModelProvider.get());
      GalleryFragment_MembersInjector.injectReverseTrialStartViewModel(instance, (ReverseTrialStartViewModel) activityRetainedCImpl.provideReverseTrialStartViewModelProvider.get());
      GalleryFragment_MembersInjector.injectReengagementViewModel(instance, (ReengagementViewModel) activityRetainedCImpl.provideReengagementViewModelProvider.get());
      GalleryFragment_MembersInjector.injectReverseTrialEndViewModel(instance, (ReverseTrialEndViewModel) activityRetainedCImpl.provideReverseTrialEndViewModelProvider.get());
      GalleryFragment_MembersInjector.injectReminderViewModel(instance, (PurchaseReminderViewModel) activityRetainedCImpl.provideReminderViewModelProvider.get());
      // The mini store is activity-level, while the full Store used by the dialog helpers further
      // down comes from the singleton.
      GalleryFragment_MembersInjector.injectMiniStore(instance, (MiniStore) activityCImpl.provideMiniStoreProvider.get());
      // The Engine is read from the singleton's provideNativeEngineProvider.
      GalleryFragment_MembersInjector.injectEngine(instance, (Engine) singletonCImpl.provideNativeEngineProvider.get());
      // UserPreferences is injected twice: here as userPrefs and again as userPreferences further
      // down. Both calls read provideSharedPrefsProvider, and each calls get() on its own.
      GalleryFragment_MembersInjector.injectUserPrefs(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
      GalleryFragment_MembersInjector.injectAccountAlertDialogs(instance, (AccountAlertDialogs) activityCImpl.provideAccountAlertDialogsProvider.get());
      GalleryFragment_MembersInjector.injectAlertDialogs(instance, (AlertDialogs) activityCImpl.provideAlertDialogsProvider.get());
      GalleryFragment_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      GalleryFragment_MembersInjector.injectBugsnagStateRecorder(instance, (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get());
      GalleryFragment_MembersInjector.injectGalleryRepo(instance, (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get());
      GalleryFragment_MembersInjector.injectAccountRepo(instance, (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
      GalleryFragment_MembersInjector.injectUserRating(instance, (UserRating) singletonCImpl.provideUserRatingProvider.get());
      // UserSupport comes from the singleton field helpShiftUserSupportProvider;
      // StoreDialogFragment reads the same provider.
      GalleryFragment_MembersInjector.injectUserSupport(instance, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
      GalleryFragment_MembersInjector.injectUserPreferences(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
      // Overlay positioning and the overlays view model both come from the activity component.
      GalleryFragment_MembersInjector.injectOverlayPositioning(instance, (OverlayPositioning) activityCImpl.provideOverlayPositioningProvider.get());
      GalleryFragment_MembersInjector.injectOverlaysViewModel(instance, (OverlaysViewModel) activityCImpl.provideOverlaysViewModelProvider.get());
      GalleryFragment_MembersInjector.injectConceptsLinks(instance, (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
      GalleryFragment_MembersInjector.injectBackupViewModel(instance, (BackupViewModel) singletonCImpl.provideBackupViewModelProvider.get());
      // The dev-mode popup is read from devModePopupProvider, a field name without the provide
      // prefix most others use.
      GalleryFragment_MembersInjector.injectDevMode(instance, (DevModePopup) activityCImpl.devModePopupProvider.get());
      return instance;
    }

    /**
     * Three sources in one helper: the sign-up view model from activity-retained, the account
     * repository from singleton, and the terms/privacy listener from the activity's
     * showTermsPrivacyProvider.
     */
    private NewsletterDialogFragment injectNewsletterDialogFragment2(
        NewsletterDialogFragment instance) {
      NewsletterDialogFragment_MembersInjector.injectNewsletterSignUpViewModel(instance, (NewsletterSignUpViewModel) activityRetainedCImpl.provideNewsletterViewModelProvider.get());
      NewsletterDialogFragment_MembersInjector.injectAccountsRepository(instance, (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
      NewsletterDialogFragment_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());
      return instance;
    }

    /**
     * Mostly singleton-level dependencies. The one exception is the terms/privacy listener, which
     * comes from the activity component.
     */
    private OnboardingStoreSubscriptionsFragment injectOnboardingStoreSubscriptionsFragment2(
        OnboardingStoreSubscriptionsFragment instance) {
      OnboardingStoreSubscriptionsFragment_MembersInjector.injectViewModel(instance, (OnboardingStoreViewModel) singletonCImpl.provideOnboardingStoreViewModelProvider.get());
      // Brush packs arrive through a cast to a raw List, so the element type is not checked here;
      // the fragment gets whatever provideBrushPacksProvider returns.
      OnboardingStoreSubscriptionsFragment_MembersInjector.injectBrushPacks(instance, (List) singletonCImpl.provideBrushPacksProvider.get());
      OnboardingStoreSubscriptionsFragment_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      OnboardingStoreSubscriptionsFragment_MembersInjector.injectConnectivity(instance, (Connectivity) singletonCImpl.provideConnectivityProvider.get());
      OnboardingStoreSubscriptionsFragment_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());
      OnboardingStoreSubscriptionsFragment_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      OnboardingStoreSubscriptionsFragment_MembersInjector.injectStartup(instance, (Startup) singletonCImpl.provideStartupProvider.get());
      return instance;
    }

    /**
     * Needs only two singleton dependencies, the store and upgrades, which it shares with the
     * reengagement helper below.
     */
    private PurchaseReminderDialogFragment injectPurchaseReminderDialogFragment2(
        PurchaseReminderDialogFragment instance) {
      PurchaseReminderDialogFragment_MembersInjector.injectStore(instance, (Store) singletonCImpl.providesStoreProvider.get());
      PurchaseReminderDialogFragment_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      return instance;
    }

    /**
     * Uses the same newsletter sign-up view model provider as injectNewsletterDialogFragment2 and
     * the same store provider as injectPurchaseReminderDialogFragment2. It takes color states from
     * the activity level.
     */
    private ReengagementDialogFragment injectReengagementDialogFragment2(
        ReengagementDialogFragment instance) {
      ReengagementDialogFragment_MembersInjector.injectReengagementViewModel(instance, (ReengagementViewModel) activityRetainedCImpl.provideReengagementViewModelProvider.get());
      ReengagementDialogFragment_MembersInjector.injectNewsletterSignUpViewModel(instance, (NewsletterSignUpViewModel) activityRetainedCImpl.provideNewsletterViewModelProvider.get());
      ReengagementDialogFragment_MembersInjector.injectStore(instance, (Store) singletonCImpl.providesStoreProvider.get());
      ReengagementDialogFragment_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      ReengagementDialogFragment_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      ReengagementDialogFragment_MembersInjector.injectAccountsRepository(instance, (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
      ReengagementDialogFragment_MembersInjector.injectConceptsLinks(instance, (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
      return instance;
    }

    /**
     * Only the upgrades object is injected. The reverse-trial view models go to GalleryFragment
     * instead.
     */
    private ReverseTrialDialogFragment injectReverseTrialDialogFragment2(
        ReverseTrialDialogFragment instance) {
      ReverseTrialDialogFragment_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      return instance;
    }

    /**
     * The start screen gets the activity's fragments view model, the singleton app view model and
     * startup, a subset of what GalleryFragment receives.
     */
    /**
     * The onboarding pager takes singletons only, but for the terms/privacy listener, which is the
     * activity's.
     */
    private OnboardingFragment injectOnboardingFragment2(OnboardingFragment instance) {
      OnboardingFragment_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      OnboardingFragment_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      OnboardingFragment_MembersInjector.injectBytebotFlow(instance, (MutableStateFlow) singletonCImpl.provideBytebotFlowProvider.get());
      OnboardingFragment_MembersInjector.injectAccountsRepository(instance, (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
      OnboardingFragment_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());
      OnboardingFragment_MembersInjector.injectBugsnagStateRecorder(instance, (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get());
      return instance;
    }

    private StartFragment injectStartFragment2(StartFragment instance) {
      StartFragment_MembersInjector.injectViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      StartFragment_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      StartFragment_MembersInjector.injectStartup(instance, (Startup) singletonCImpl.provideStartupProvider.get());
      return instance;
    }

    /**
     * The store dialog takes StoreViewModel from providesStoreViewModelProvider. This is not the
     * onboarding store view model that the store tab fragments below receive.
     */
    private StoreDialogFragment injectStoreDialogFragment2(StoreDialogFragment instance) {
      StoreDialogFragment_MembersInjector.injectFragmentsViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      StoreDialogFragment_MembersInjector.injectConceptsLinks(instance, (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
      StoreDialogFragment_MembersInjector.injectViewModel(instance, (StoreViewModel) singletonCImpl.providesStoreViewModelProvider.get());
      StoreDialogFragment_MembersInjector.injectUserSupport(instance, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
      StoreDialogFragment_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      return instance;
    }

    /**
     * StoreFreeFragment, StoreOneOffsFragment and StoreSubscriptionsFragment each receive only an
     * OnboardingStoreViewModel, read from the same singleton provider as the onboarding
     * subscriptions fragment.
     */
    private StoreFreeFragment injectStoreFreeFragment2(StoreFreeFragment instance) {
      StoreFreeFragment_MembersInjector.injectViewModel(instance, (OnboardingStoreViewModel) singletonCImpl.provideOnboardingStoreViewModelProvider.get());
      return instance;
    }

    private StoreOneOffsFragment injectStoreOneOffsFragment2(StoreOneOffsFragment instance) {
      StoreOneOffsFragment_MembersInjector.injectViewModel(instance, (OnboardingStoreViewModel) singletonCImpl.provideOnboardingStoreViewModelProvider.get());
      return instance;
    }

    private StoreSubscriptionsFragment injectStoreSubscriptionsFragment2(
        StoreSubscriptionsFragment instance) {
      StoreSubscriptionsFragment_MembersInjector.injectViewModel(instance, (OnboardingStoreViewModel) singletonCImpl.provideOnboardingStoreViewModelProvider.get());
      return instance;
    }

    /**
     * Only upgrades is injected here; WhatsNewViewModel is injected into GalleryFragment instead.
     */
    private WhatsNewDialogFragment injectWhatsNewDialogFragment2(WhatsNewDialogFragment instance) {
      WhatsNewDialogFragment_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      return instance;
    }

    // Fragment-scoped provider whose binding is selected by id.
    public static final class SwitchingProvider<T> implements Provider {


    // Creates the fragment-scoped binding selected by id.
      /**
       * Root reference, used by cases that need engine, icons, preferences, analytics and similar
       * bindings.
       */
      /**
       * Keeps the same four component references as FragmentCImpl, so the binding it serves can
       * read providers at any level.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
       * Fixed at construction and checked on every get(). Only 0 to 23 select a branch.
       */

      /**
       * Final, so the id cannot change after construction and a given provider instance stays tied
       * to one binding.
       */
      private final int id;

/*
 * Builds a tree of nested dependency containers. A singleton component sits at the root, an
 * activity-retained component hangs off it, and activity and fragment components hang below that,
 * with view, view-with-fragment, service and view-model components branching from the matching
 * level. Each builder receives references to every enclosing component, takes its required runtime
 * object through a setter that rejects null, and checks that requirement in build() before
 * constructing the implementation with fresh module instances. The fragment component's
 * SwitchingProvider creates each binding by integer id, pulling inputs from the singleton,
 * activity and fragment levels.
 */

/**
 * The raw DependencyProvider results are cast to concrete types and to T throughout, so the
 * unchecked, rawtypes and cast warnings are silenced for every nested class at once.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The (T) casts are unchecked and erased at runtime. If a caller declares the wrong T, the
        // ClassCastException appears at the caller's use of the value, not inside this method.
        switch (id) {
          case 0: { // com.dalvavel.concepts.core.AppDisplayWindow
            // The context is read from the root's application-context module and null-checked
            // before use. The same steps repeat in cases 7, 19 and 20.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) CanvasModule_ProvideDisplayWindowFactory.provideDisplayWindow(context);
          }

          case 1: // com.dalvavel.concepts.core.Canvas
            // Both inputs are fetched by calling get() at this moment, so the engine and display
            // window are obtained before the Canvas factory runs.
            return (T) CanvasModule_ProvideCanvasFactory.provideCanvas((Engine) singletonCImpl.provideNativeEngineProvider.get(), (AppDisplayWindow) fragmentCImpl.provideDisplayWindowProvider.get());

          case 2:
            // Takes inputs from three places: controller and tool state from the fragment level,
            // and the canvas view model and XR feature from the activity level.
            return (T) CanvasModule_ProvideControlsViewModelFactory.provideControlsViewModel((CanvasController) fragmentCImpl.provideCanvasControllerProvider.get(), (ToolControlsState) fragmentCImpl.provideToolControlsStateProvider.get(), (CanvasViewModel) activityCImpl.provideCanvasViewModelProvider.get(), (XRFeature) activityCImpl.provideXrFeatureProvider.get());

          case 3: // com.dalvavel.concepts.core.CanvasController
            // Trace for id 3: provideCanvasProvider.get() yields a Canvas, which is cast and
            // passed to provideCanvasController. Building a controller therefore always requests a
            // Canvas first.
            return (T) CanvasModule_ProvideCanvasControllerFactory.provideCanvasController((Canvas) fragmentCImpl.provideCanvasProvider.get());

          case 4: // com.dalvavel.concepts.toolwheel.ToolControlsState
            // Takes no inputs at all.
            return (T) CanvasModule_ProvideToolControlsStateFactory.provideToolControlsState();

          case 5:
            // Receives two differently configured Gson holders, the default one from the root and
            // the snake-case one from this fragment level, plus the controller.
            return (T) CanvasModule_ProvideLayoutDataPersistenceFactory.provideLayoutDataPersistence((Gson) singletonCImpl.provideDefaultGsonProvider.get(), (SnakeCaseGson) fragmentCImpl.provideSnakeCaseGsonProvider.get(), (CanvasController) fragmentCImpl.provideCanvasControllerProvider.get());

          case 6: // com.dalvavel.concepts.di.SnakeCaseGson
            return (T) CanvasModule_ProvideSnakeCaseGsonFactory.provideSnakeCaseGson();

          case 7: {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Depends only on the checked context.
            return (T) HapticsModule_ProvideHapticsFactory.provideHaptics(context);
          }

          case 8: // com.dalvavel.concepts.core.ui.CanvasElements
            return (T) CanvasModule_ProvideCanvasElementsFactory.provideCanvasElements((Canvas) fragmentCImpl.provideCanvasProvider.get());

          case 9:
            // Takes the activity from ActivityCImpl.getActivity rather than the application
            // context, plus tool icons from the root.
            return (T) CanvasFragmentUIModule_ProvideToolBarViewFactory.provideToolBarView(ActivityCImpl.getActivity(activityCImpl), (ToolIcons) singletonCImpl.provideToolIconsProvider.get());

          case 10:
            return (T) CanvasFragmentUIModule_ProvideLayersViewFactory.provideLayersView(ActivityCImpl.getActivity(activityCImpl));

          case 11:
            return (T) CanvasFragmentUIModule_ProvidePrecisionViewFactory.providePrecisionView(ActivityCImpl.getActivity(activityCImpl));

          case 12:
            // Needs the tool wheel view and the selected color view. Requesting id 12 therefore
            // pulls in the chain behind the tool wheel view as well.
            return (T) CanvasFragmentUIModule_ProvideToolWheelAnimationFactory.provideToolWheelAnimation((ToolWheelView) fragmentCImpl.provideToolWheelViewProvider.get(), (SelectedColorView) fragmentCImpl.provideSelectedColorViewProvider.get());

          case 13: // com.dalvavel.concepts.toolwheel.view.ToolWheelView
            // Needs the activity, icons from the root, the presets view and the selected color
            // view, in that positional order.
            return (T) CanvasFragmentUIModule_ProvideToolWheelViewFactory.provideToolWheelView(ActivityCImpl.getActivity(activityCImpl), (ToolIcons) singletonCImpl.provideToolIconsProvider.get(), (ToolWheelBrushPresetsView) fragmentCImpl.provideToolWheelBrushPresetsViewProvider.get(), (SelectedColorView) fragmentCImpl.provideSelectedColorViewProvider.get());

          case 14: // com.dalvavel.concepts.toolwheel.brushoptions.view.ToolWheelBrushPresetsView
            // The presets view depends on OptionsPositioning, read through the fragment-level
            // provider.
            return (T) CanvasFragmentUIModule_ProvideToolWheelBrushPresetsViewFactory.provideToolWheelBrushPresetsView(ActivityCImpl.getActivity(activityCImpl), (OptionsPositioning) fragmentCImpl.provideOptionsPositioningProvider.get());

          case 15: // com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning
            // Depends only on the activity.
            return (T) CanvasFragmentUIModule_ProvideOptionsPositioningFactory.provideOptionsPositioning(ActivityCImpl.getActivity(activityCImpl));

          case 16: // com.dalvavel.concepts.toolwheel.view.SelectedColorView
            return (T) CanvasFragmentUIModule_ProvideSelectedColorViewFactory.provideSelectedColorView(ActivityCImpl.getActivity(activityCImpl));

          case 17:
            // Palette colors come from the root, and the activity from the activity level.
            return (T) CanvasFragmentUIModule_ProvideColorWheelViewFactory.provideColorWheelView(ActivityCImpl.getActivity(activityCImpl), (PaletteColors) singletonCImpl.providePaletteProvider.get());

          case 18:
            // Twelve arguments drawn from all three levels are passed positionally. Both ValueFlow
            // casts are unchecked, so the two flows are told apart only by which provider supplies
            // them.
            return (T) CanvasModule_ProvideObjectsViewModelFactory.provideObjectsViewModel(ActivityCImpl.getActivity(activityCImpl), (ObjectsRepository) fragmentCImpl.provideObjectsRepositoryProvider.get(), (ColorStates) activityCImpl.provideColorStatesProvider.get(), (Upgrades) singletonCImpl.provideUpgradesProvider.get(), (OverlaysViewModel) activityCImpl.provideOverlaysViewModelProvider.get(), (ObjectsUIStatePersistence) fragmentCImpl.provideObjectsUIStatePersistenceProvider.get(), (Flow) singletonCImpl.provideAccountStateProvider.get(), (Analytics) singletonCImpl.provideAnalyticsProvider.get(), (StateFlow) singletonCImpl.provideConnectionAvailabilityProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (AgeChecker) activityCImpl.providesAgeCheckerProvider.get(), (StoreContentConfiguration) singletonCImpl.provideStoreConfigProvider.get());

          case 19: { // com.dalvavel.concepts.objects.data.ObjectsRepository
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            // Combines the checked application context with CanvasElements and PexelsApi, both
            // read from fragment-level providers.
            return (T) ObjectsModule_ProvideObjectsRepositoryFactory.provideObjectsRepository(context, (CanvasElements) fragmentCImpl.provideCanvasElementsProvider.get(), (PexelsApi) fragmentCImpl.providePexelsApiProvider.get());
          }

          case 20: { // com.dalvavel.concepts.objects.api.PexelsApi
            // The CanvasApisModule comes through FragmentCImpl.getCanvasApisModule and is passed
            // to the factory together with the checked context.
            CanvasApisModule module = FragmentCImpl.getCanvasApisModule(fragmentCImpl);
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl));
            Preconditions.checkNotNull(context);
            return (T) CanvasApisModule_ProvidePexelsApiFactory.providePexelsApi(module, context);
          }

          case 21: // com.dalvavel.concepts.objects.data.ObjectsUIStatePersistence
            // Depends only on the shared preferences binding from the root.
            return (T) CanvasModule_ProvideObjectsUIStatePersistenceFactory.provideObjectsUIStatePersistence((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 22:
            // Shares the CanvasElements provider with case 19, and the color states and overlays
            // providers with case 18.
            return (T) CanvasModule_ProvidePdfImportViewModelFactory.providePdfImportViewModel((CanvasElements) fragmentCImpl.provideCanvasElementsProvider.get(), (ColorStates) activityCImpl.provideColorStatesProvider.get(), (OverlaysViewModel) activityCImpl.provideOverlaysViewModelProvider.get());

          case 23:
            // exportMemoryDiagnostics() is called directly on the fragment component each time
            // this case runs rather than read from a provider field. The activity is the last of
            // seven positional arguments.
            return (T) CanvasModule_ProvideExportViewModelFactory.provideExportViewModel((FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get(), (AppViewModel) singletonCImpl.provideAppViewModelProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (StateFlow) activityCImpl.provideDrawingNameProvider.get(), (ImportExport) singletonCImpl.provideImportExportSetupProvider.get(), fragmentCImpl.exportMemoryDiagnostics(), ActivityCImpl.getActivity(activityCImpl));

          // Any id outside 0 to 23 lands here. For example, a provider built with id 24 throws
          // AssertionError carrying 24 on its first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }
  // Needs a SavedStateHolder before build(). Each build() creates a new InterstitialModule, so no
  // two activity-retained components share a module instance.
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    /**
     * Passed unchanged into the built component so it can reach bindings held at the root.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays null until savedStateHandleHolder() is called. build() hands it to
     * NullChecks.checkBuilderRequirement before it is used.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    // Entry point that takes an extra, unused argument.
    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int unused) {
      this(singletonCImpl);
    }

    /**
     * The public overload routes here, so this is the only place the parent reference is assigned.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // Objects.requireNonNull throws NullPointerException at once on null, so a null holder fails
      // at this setter rather than later inside build().
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      // Returning the builder lets the setter and build() be chained in one expression.
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Every call creates a separate component. Calling build() twice yields two components that
      // share the same root and the same holder.
      return new ActivityRetainedCImpl(singletonCImpl, new InterstitialModule(), savedStateHandleHolder);
    }
  }

  // Sits one level below the activity-retained component and carries both ancestors so the
  // activity component can reach bindings at either level.
  public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * The enclosing activity-retained component, forwarded unchanged to every ActivityCImpl this
     * builder creates.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required input. It is null until activity() is called, and build() checks it before use.
     */
    private Activity activity;

    // Entry point that takes an extra, unused argument.
    public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        int unused) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null with NullPointerException here, so the requirement check in build() only
      // catches a setter that was never called.
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Four modules are instantiated fresh for each activity component. The activity is passed
      // last, after the ancestors and modules, matching the constructor's positional order.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new ActivityModule(), new OverlayModule(), new ThemeModule(), new XRModule(), activity);
    }
  }

  // Hangs directly off the root, so a service component holds no reference to any
  // activity-retained or activity component.
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    // Entry point that takes an extra, unused argument.
    public ServiceCBuilder(SingletonCImpl singletonCImpl, int unused) {
      this(singletonCImpl);
    }

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws NullPointerException here instead of being stored.
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // No modules are created here: the service component is built from the root reference and
      // the service alone.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Carries all four enclosing levels so the component it builds can reach root, retained,
  // activity and fragment bindings.
  public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    // Entry point that takes an extra, unused argument.
    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // The view is the only runtime input, and null is rejected immediately.
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Arguments follow the hierarchy from root to fragment, with the view last.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Holds a reference to each ancestor so lookups from this level can reach any enclosing scope.
  public static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Refers to the same object as this, kept beside the ancestor references.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Sits below the activity component and needs a Fragment before build().
  public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    // Entry point that takes an extra, unused argument.
    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected with NullPointerException here, before build() can be reached with it.
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A fresh CanvasApisModule is created for each fragment component, and case 20 later reads
      // it from that component.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, new CanvasApisModule(), fragment);
    }
  }

  // Carries the root, retained and activity levels but no fragment, so its component cannot reach
  // fragment-level bindings.
  public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    // Entry point that takes an extra, unused argument.
    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view fails here with NullPointerException.
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Passes the three ancestors and the view in hierarchy order.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Hangs off the activity-retained level and needs two inputs, a saved-state store and a
  // lifecycle handle, before build().
  public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle() is called, and checked first in build().
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Null until viewModelLifecycle() is called, and checked second in build().
     */
    private ViewModelLifecycle viewModelLifecycle;

    // Entry point that takes an extra, unused argument.
    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = Objects.requireNonNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Rejects null at once, so the later requirement check only detects a setter that was never
      // called.
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // The saved-state store is checked before the lifecycle handle, so when both are missing the
      // store is the one reported.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Both inputs go to the constructor after the two ancestor references, in the same order
      // they were checked.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }
}
