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
import unnamed.ApplicationContextModule;
import unnamed.AssistedFactoryProviders;
import unnamed.DependencyProvider;
import unnamed.NullChecks;
import unnamed.ProviderFactory;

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
      NullChecks.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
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
     * These provider fields are package-private and non-final. Each is null until the
     * constructor's initialize step that assigns it has run; those shown in initialize,
     * initialize2 and initialize3 are each assigned once there.
     */
    DependencyProvider appDocumentFileSourceProvider;
    DependencyProvider appMemoryTrimmerProvider;
    DependencyProvider backupWorker_AssistedFactoryProvider;
    DependencyProvider fileTypeCheckerProvider;
    DependencyProvider gDriveSyncManagerProvider;
    DependencyProvider gDriveSyncWorker_AssistedFactoryProvider;
    DependencyProvider galleryIdMapperProvider;
    DependencyProvider gallerySearchAnalyticsProvider;
    DependencyProvider helpShiftUserSupportProvider;
    DependencyProvider loadingManagerProvider;
    DependencyProvider logsProvider;
    DependencyProvider mLIndexingWorker_AssistedFactoryProvider;
    DependencyProvider processStateSummaryProvider;
    DependencyProvider provideAccountRepoProvider;
    DependencyProvider provideAccountSignedInProvider;
    DependencyProvider provideAccountStateProvider;
    DependencyProvider provideAccountsViewModelProvider;
    DependencyProvider provideAnalyticsProvider;
    DependencyProvider provideAppAnalyticsProvider;
    DependencyProvider provideAppApplicationProvider;
    DependencyProvider provideAppBuildProvider;
    DependencyProvider provideAppClipboardProvider;
    DependencyProvider provideAppDeveloperProvider;
    DependencyProvider provideAppDeviceProvider;
    DependencyProvider provideAppDiagnosticsProvider;
    DependencyProvider provideAppDisplayProvider;
    DependencyProvider provideAppNetworkProvider;
    DependencyProvider provideAppPlatformProvider;
    DependencyProvider provideAppPreferencesProvider;
    DependencyProvider provideAppPurchasesProvider;
    DependencyProvider provideAppStylusManagerProvider;
    DependencyProvider provideAppViewModelProvider;
    DependencyProvider provideApplicationScopeProvider;
    DependencyProvider provideAssetsBrushPackLoaderProvider;
    DependencyProvider provideAssetsImageLoaderProvider;
    DependencyProvider provideBackupDeviceInfoProvider;
    DependencyProvider provideBackupLogProvider;
    DependencyProvider provideBackupViewModelProvider;
    DependencyProvider provideBlurBackgroundProvider;
    DependencyProvider provideBrushPacksProvider;
    DependencyProvider provideBugsnagProvider;
    DependencyProvider provideBugsnagStateRecorderProvider;
    DependencyProvider provideBytebotFlowProvider;
    DependencyProvider provideBytebotStateFlowProvider;
    DependencyProvider provideCachingProvider;
    DependencyProvider provideClipboardAdapterProvider;
    DependencyProvider provideCloudAuthenticatorProvider;
    DependencyProvider provideConnectionAvailabilityProvider;
    DependencyProvider provideConnectivityProvider;
    DependencyProvider provideCouponRepoProvider;
    DependencyProvider provideDateGetterProvider;
    DependencyProvider provideDebounceTimeProvider;
    DependencyProvider provideDefaultGsonProvider;
    DependencyProvider provideDrawingFileStorageProvider;
    DependencyProvider provideDriveFolderListerProvider;
    DependencyProvider provideDriveScopeResolverProvider;
    DependencyProvider provideEncryptedPrefsProvider;
    DependencyProvider provideEngineAccountEmailStateProvider;
    DependencyProvider provideGDriveIndexDaoProvider;
    DependencyProvider provideGDriveSyncDaoProvider;
    DependencyProvider provideGDriveSyncDbProvider;
    DependencyProvider provideGalleryBackupDbProvider;
    DependencyProvider provideGalleryContentGroupingProvider;
    DependencyProvider provideGalleryDefaultNamesProvider;
    DependencyProvider provideGalleryIdDbProvider;
    DependencyProvider provideGalleryIdMappingProvider;
    DependencyProvider provideGalleryRepositoryProvider;
    DependencyProvider provideGalleryToastElementProvider;
    DependencyProvider provideGoogleAuthProvider;
    DependencyProvider provideGoogleDriveAuthenticatorProvider;
    DependencyProvider provideGoogleDriveAvailabilityProvider;
    DependencyProvider provideGoogleDriveClientProvider;
    DependencyProvider provideGoogleDriveDiskSpaceCheckerProvider;
    DependencyProvider provideGoogleDriveFileSystemProvider;
    DependencyProvider provideGoogleDriveGalleryEnabledProvider;
    DependencyProvider provideGoogleDriveIndexerProvider;
    DependencyProvider provideHasReverseTrialProvider;
    DependencyProvider provideHttpClientProvider;
    DependencyProvider provideIODispatcherProvider;
    DependencyProvider provideImageFreeUsageProvider;
    DependencyProvider provideImportControllerProvider;
    DependencyProvider provideImportExportSetupProvider;
    DependencyProvider provideImportFileCopyProvider;
    DependencyProvider provideIntentProcessingProvider;
    DependencyProvider provideInterstitialRulesProvider;
    DependencyProvider provideLastDrawingProvider;
    DependencyProvider provideLaunchStartupProvider;
    DependencyProvider provideLocalDiskSpaceCheckerPublicProvider;
    DependencyProvider provideLocalPrivateFileSystemProvider;
    /**
     * A separate field from provideLocalPrivateFileSystemProvider: it is wired with id 55 rather
     * than 10, so it holds a distinct provider, not an alias.
     */
    DependencyProvider provideLocalPrivateFileSystemProvider2;
    DependencyProvider provideLocalPublicFileSystemProvider;
    /**
     * Likewise distinct from provideLocalPublicFileSystemProvider: id 56 here versus 19 there.
     */
    DependencyProvider provideLocalPublicFileSystemProvider2;
    DependencyProvider provideMLImplementationProvider;
    DependencyProvider provideMediaImportControllerProvider;
    DependencyProvider provideMemoryBudgetProvider;
    DependencyProvider provideMemoryInfoProvider;
    DependencyProvider provideMigrationsProvider;
    DependencyProvider provideMinDiskRequiredPreferenceProvider;
    DependencyProvider provideNativeEngineProvider;
    DependencyProvider provideOnboardingStoreViewModelProvider;
    DependencyProvider providePaletteProvider;
    DependencyProvider providePowerSaveModeProvider;
    DependencyProvider provideProcessExitSinkProvider;
    DependencyProvider provideProcessExitSourceProvider;
    DependencyProvider provideProcessMemoryProvider;
    DependencyProvider providePublicFilesAccessEnabledProvider;
    DependencyProvider providePurchaseReminderStateModelProvider;
    DependencyProvider provideRandomGeneratorProvider;
    DependencyProvider provideReengagementStateModelProvider;
    DependencyProvider provideRestoreCredentialStoreProvider;
    DependencyProvider provideRestoreKeyApiProvider;
    DependencyProvider provideReverseTrialProvider;
    DependencyProvider provideReverseTrialVersionProvider;
    DependencyProvider provideRootFolderProvider;
    DependencyProvider provideSharedPrefsProvider;
    DependencyProvider provideSidePanelWidthProvider;
    DependencyProvider provideSortingGroupingDbProvider;
    DependencyProvider provideStaleMappingCleanupProvider;
    DependencyProvider provideStartupProvider;
    DependencyProvider provideStartupRulesProvider;
    DependencyProvider provideStoreConfigProvider;
    DependencyProvider provideStoreSubscriptionSourceProvider;
    DependencyProvider provideSubscribeElementProvider;
    DependencyProvider provideSubscriptionsConfigProvider;
    DependencyProvider provideThumbnailCacheProvider;
    DependencyProvider provideToolIconsProvider;
    DependencyProvider provideTrashAutoDeleteMinDateProvider;
    DependencyProvider provideTrashFileNameMappingProvider;
    DependencyProvider provideTrashFileSystemProvider;
    DependencyProvider provideTrialsProvider;
    DependencyProvider provideUpgradesProvider;
    DependencyProvider provideUsageAnalyticsProvider;
    DependencyProvider provideUserIdProvider;
    DependencyProvider provideUserRatingProvider;
    DependencyProvider provideVersioningProvider;
    DependencyProvider provideWhatsNewVersionProvider;
    DependencyProvider provideZipMetadataLoaderProvider;
    DependencyProvider providesBackupProvider;
    DependencyProvider providesConceptsLinksProvider;
    DependencyProvider providesDevOptionsProvider;
    DependencyProvider providesGooglePlayStoreProvider;
    DependencyProvider providesStoreProvider;
    DependencyProvider providesStoreViewModelProvider;
    DependencyProvider providesWebsiteUrlProvider;
    DependencyProvider questionnaireModelProvider;

    /**
     * Set by a field initializer, which runs before the constructor body, so it already equals
     * this when the initialize steps pass it to each SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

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
    public static ApplicationContextModule applicationContextModuleOf(SingletonCImpl impl) {
      // Returns the module stored at construction; it is non-null whenever the component came from
      // Builder.build(), since build() fills every module.
      return impl.applicationContextModule;
    }

    public static EncryptionModule encryptionModuleOf(SingletonCImpl impl) {
      return impl.encryptionModule;
    }

    public static LocalModule localModuleOf(SingletonCImpl impl) {
      return impl.localModule;
    }

    public static MLModule mLModuleOf(SingletonCImpl impl) {
      return impl.mLModule;
    }

    public static QualityModule qualityModuleOf(SingletonCImpl impl) {
      return impl.qualityModule;
    }

    public static StartupModule startupModuleOf(SingletonCImpl impl) {
      return impl.startupModule;
    }

    public static UserModule userModuleOf(SingletonCImpl impl) {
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
      provideSharedPrefsProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 0));
      provideVersioningProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 1));
      // Ids are paired with fields line by line, not by position. Here id 3 follows id 1, id 2 is
      // assigned later in initialize2, and id 5 comes after 6, 7 and 8. Moving a line keeps each
      // field's id, but changing a number changes what that field's SwitchingProvider is asked
      // for.
      provideLastDrawingProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 3));
      provideGalleryDefaultNamesProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 4));
      provideRootFolderProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 6));
      provideDefaultGsonProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 7));
      provideZipMetadataLoaderProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 8));
      provideDrawingFileStorageProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 5));
      provideWhatsNewVersionProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 15));
      provideHasReverseTrialProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 16));
      provideStartupRulesProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 14));
      provideStartupProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 13));
      provideUserIdProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 17));
      provideBugsnagProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 12));
      provideBugsnagStateRecorderProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 11));
      provideLocalDiskSpaceCheckerPublicProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 18));
      provideLocalPrivateFileSystemProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 10));
      provideLocalPublicFileSystemProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 19));
      provideGoogleDriveClientProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 22));
      provideGDriveSyncDbProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 24));
      provideGDriveSyncDaoProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 23));
      provideGDriveIndexDaoProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 25));
      gDriveSyncManagerProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 26));
      provideConnectivityProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 27));
      // Id 21 is assigned after ids 22 to 27 in this batch, the same out-of-sequence pattern as id
      // 5 coming after 6 to 8.
      provideGoogleDriveIndexerProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 21));
    }

    /**
     * Second batch. It continues the id sequence from 28 and also assigns the lower ids 20, 9 and
     * 2 that the first batch skipped.
     */
    private void initialize2(ApplicationContextModule contextModule, EncryptionModule encryption, LocalModule local, MLModule ml,
        QualityModule quality, StartupModule startup, UserModule user) {
      provideGoogleDriveDiskSpaceCheckerProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 28));
      provideGoogleDriveAvailabilityProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 29));
      provideGoogleDriveGalleryEnabledProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 30));
      // Id 20 is placed after ids 28 to 30, which were assigned just above it.
      provideGoogleDriveFileSystemProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 20));
      provideSortingGroupingDbProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 33));
      provideRandomGeneratorProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 34));
      provideTrashFileNameMappingProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 32));
      provideTrashFileSystemProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 31));
      provideGalleryIdDbProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 37));
      provideGalleryIdMappingProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 36));
      galleryIdMapperProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 35));
      provideGalleryContentGroupingProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 38));
      provideProcessMemoryProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 41));
      provideMemoryBudgetProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 40));
      provideThumbnailCacheProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 39));
      provideMinDiskRequiredPreferenceProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 42));
      provideTrashAutoDeleteMinDateProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 43));
      provideGalleryBackupDbProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 45));
      provideStaleMappingCleanupProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 44));
      // Id 9 comes near the end of this batch, after ids 31 to 45 above it, and id 2 follows right
      // after.
      provideGalleryRepositoryProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 9));
      provideMigrationsProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 2));
      provideGoogleAuthProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 49));
      provideBackupLogProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 50));
      provideDriveScopeResolverProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 51));
      providesBackupProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 48));
    }

    /**
     * Third batch, covering ids 46 to 74. It mixes ProviderFactory.cached wrappers with
     * AssistedFactoryProviders.single wrappers for the three worker factory fields.
     */
    private void initialize3(ApplicationContextModule contextModule, EncryptionModule encryption, LocalModule local, MLModule ml,
        QualityModule quality, StartupModule startup, UserModule user) {
      provideBackupDeviceInfoProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 52));
      provideBackupViewModelProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 47));
      // Wrapped by AssistedFactoryProviders.single instead of ProviderFactory.cached; the
      // gDriveSyncWorker and mLIndexingWorker factory fields (ids 53 and 54) use the same wrapper.
      backupWorker_AssistedFactoryProvider = AssistedFactoryProviders.single(new SwitchingProvider<>(singletonCImpl, 46));
      gDriveSyncWorker_AssistedFactoryProvider = AssistedFactoryProviders.single(new SwitchingProvider<>(singletonCImpl, 53));
      provideLocalPrivateFileSystemProvider2 = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 55));
      provideLocalPublicFileSystemProvider2 = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 56));
      mLIndexingWorker_AssistedFactoryProvider = AssistedFactoryProviders.single(new SwitchingProvider<>(singletonCImpl, 54));
      provideImportFileCopyProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 62));
      // Id 61 is assigned between 62 and 60, again showing that the assignment order does not
      // follow the ids.
      provideClipboardAdapterProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 61));
      provideAppClipboardProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 60));
      provideAppDiagnosticsProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 63));
      provideHttpClientProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 65));
      provideAppNetworkProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 64));
      provideAppDisplayProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 66));
      provideMemoryInfoProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 68));
      provideAppDeviceProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 67));
      provideAppApplicationProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 69));
      provideAppBuildProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 70));
      provideAppDeveloperProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 71));
      provideAppPreferencesProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 72));
      provideAppPurchasesProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 73));
      provideAppPlatformProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 59));
      appDocumentFileSourceProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 74));
      provideNativeEngineProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 58));
      // The last assignment in this batch, id 57, made after ids 58 to 74 have all been wired.
      provideMLImplementationProvider = ProviderFactory.cached(new SwitchingProvider<>(singletonCImpl, 57));
    }
  }
}
