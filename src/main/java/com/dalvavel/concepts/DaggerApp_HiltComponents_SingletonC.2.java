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
package com.dalvavel.concepts;

import android.content.Context;
import com.dalvavel.concepts.accounts.RestoreCredentialInstallMarkers;
import com.dalvavel.concepts.di.EncryptionModule;
import com.dalvavel.concepts.di.LocalModule;
import com.dalvavel.concepts.di.MLModule;
import com.dalvavel.concepts.di.QualityModule;
import com.dalvavel.concepts.di.StartupModule;
import com.dalvavel.concepts.di.StorageModule_ProvideGallerySideBarSectionStateFactory;
import com.dalvavel.concepts.di.UserModule;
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
import java.util.Objects;
import java.util.Set;

import unnamed.ActivityRetainedComponentBuilder;
import unnamed.ApplicationContextModule;
import unnamed.CollectionInit;
import unnamed.DependencyProvider;
import unnamed.DoubleCheck;
import unnamed.EntryChecks;
import unnamed.HiltWorkerFactory;
import unnamed.Lazy;
import unnamed.MapUtil;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.ServiceComponentBuilder;
import unnamed.SetConstants;
import unnamed.WorkerConfiguration;

/**
 * Outer holder type. Only its nested SingletonCImpl carries state and behaviour, and this code
 * never instantiates the outer class itself.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Singleton component implementation. Provider fields are package-private and stay null until
   * the initialize methods assign them. The public factory methods build a new object on every
   * call rather than caching it in a field.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Source of the application Context. Every Context-taking factory method below reads its
     * context field at call time instead of capturing it once.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to every SwitchingProvider and child builder, so all of them resolve
     * against this one component instance.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every DependencyProvider field below starts as null. Calling get on one before an initialize
     * method has assigned it throws NullPointerException.
     */
    DependencyProvider provideBytebotFlowProvider;

    DependencyProvider provideBytebotStateFlowProvider;

    DependencyProvider helpShiftUserSupportProvider;

    DependencyProvider logsProvider;

    DependencyProvider provideUserRatingProvider;

    DependencyProvider providesWebsiteUrlProvider;

    DependencyProvider providesConceptsLinksProvider;

    DependencyProvider provideImportControllerProvider;

    DependencyProvider provideImportExportSetupProvider;

    /**
     * These three worker factory providers become the values of the map built in
     * mapOfStringAndProviderOfWorkerAssistedFactoryOf, keyed by their worker class names.
     */
    DependencyProvider backupWorker_AssistedFactoryProvider;

    DependencyProvider gDriveSyncWorker_AssistedFactoryProvider;

    DependencyProvider mLIndexingWorker_AssistedFactoryProvider;

    DependencyProvider provideVersioningProvider;

    DependencyProvider provideMigrationsProvider;

    /**
     * Unlike the other fields read in injectApp2, this one is never called with get there. It is
     * handed to App as a Lazy, either directly or wrapped in a new DoubleCheck.
     */
    DependencyProvider provideMLImplementationProvider;

    DependencyProvider provideGalleryRepositoryProvider;

    DependencyProvider provideLaunchStartupProvider;

    DependencyProvider provideProcessExitSourceProvider;

    DependencyProvider provideProcessExitSinkProvider;

    DependencyProvider provideBugsnagProvider;

    DependencyProvider appMemoryTrimmerProvider;

    DependencyProvider processStateSummaryProvider;

    DependencyProvider providePowerSaveModeProvider;

    DependencyProvider provideAssetsBrushPackLoaderProvider;

    DependencyProvider provideBrushPacksProvider;

    DependencyProvider provideReverseTrialVersionProvider;

    DependencyProvider provideReverseTrialProvider;

    DependencyProvider provideReengagementStateModelProvider;

    DependencyProvider provideApplicationScopeProvider;

    DependencyProvider provideEncryptedPrefsProvider;

    DependencyProvider provideAnalyticsProvider;

    DependencyProvider questionnaireModelProvider;

    DependencyProvider providesDevOptionsProvider;

    DependencyProvider provideRestoreCredentialStoreProvider;

    DependencyProvider provideRestoreKeyApiProvider;

    DependencyProvider provideAccountStateProvider;

    DependencyProvider providePurchaseReminderStateModelProvider;

    DependencyProvider provideInterstitialRulesProvider;

    DependencyProvider provideStoreSubscriptionSourceProvider;

    DependencyProvider provideAppAnalyticsProvider;

    DependencyProvider provideBlurBackgroundProvider;

    DependencyProvider provideAssetsImageLoaderProvider;

    DependencyProvider provideAccountRepoProvider;

    DependencyProvider provideCouponRepoProvider;

    DependencyProvider provideUpgradesProvider;

    DependencyProvider provideAccountsViewModelProvider;

    DependencyProvider provideToolIconsProvider;

    DependencyProvider providePaletteProvider;

    DependencyProvider provideSubscriptionsConfigProvider;

    DependencyProvider providesGooglePlayStoreProvider;

    DependencyProvider providesStoreProvider;

    DependencyProvider provideCachingProvider;

    DependencyProvider provideTrialsProvider;

    DependencyProvider provideIODispatcherProvider;

    DependencyProvider provideConnectionAvailabilityProvider;

    DependencyProvider provideStoreConfigProvider;

    DependencyProvider provideOnboardingStoreViewModelProvider;

    DependencyProvider provideIntentProcessingProvider;

    DependencyProvider provideMediaImportControllerProvider;

    DependencyProvider fileTypeCheckerProvider;

    DependencyProvider provideAppViewModelProvider;

    DependencyProvider provideImageFreeUsageProvider;

    DependencyProvider loadingManagerProvider;

    DependencyProvider provideSubscribeElementProvider;

    DependencyProvider provideGalleryToastElementProvider;

    DependencyProvider provideEngineAccountEmailStateProvider;

    DependencyProvider providesStoreViewModelProvider;

    DependencyProvider provideSortingGroupingDbProvider;

    DependencyProvider provideAccountSignedInProvider;

    DependencyProvider provideAppStylusManagerProvider;

    /**
     * Read with get both by injectApp2, for the user preferences member, and by
     * processExitReporter. Both need it assigned before they run.
     */
    DependencyProvider provideSharedPrefsProvider;

    DependencyProvider provideSidePanelWidthProvider;

    DependencyProvider provideDriveFolderListerProvider;

    DependencyProvider provideGoogleDriveAuthenticatorProvider;

    DependencyProvider provideCloudAuthenticatorProvider;

    DependencyProvider provideDateGetterProvider;

    DependencyProvider provideDebounceTimeProvider;

    DependencyProvider providePublicFilesAccessEnabledProvider;

    DependencyProvider gallerySearchAnalyticsProvider;

    DependencyProvider provideUsageAnalyticsProvider;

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
      int initValue = CollectionInit.VALUE;
      return SetConstants.EMPTY;
    }

    /**
     * Builds a new, uncached source on each call. The context is first passed through
     * NullChecks.checkNotNull and only then given to the constructor.
     */
    public AndroidProcessExitSource androidProcessExitSource() {
      Context context = applicationContextModule.context;
      NullChecks.checkNotNull(context);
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
      Context context = applicationContextModule.context;
      NullChecks.checkNotNull(context);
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
      DependencyProvider mlImplementationProvider = this.provideMLImplementationProvider;
      App_MembersInjector.injectMlSegmentation(app,
          mlImplementationProvider instanceof Lazy ? (Lazy) mlImplementationProvider
          : new DoubleCheck(Objects.requireNonNull(mlImplementationProvider)));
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
    public Map<String, Provider> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      // Keys and values alternate: worker class name, then its assisted factory provider.
      Object[] keysAndValues = new Object[6];
      keysAndValues[0] = "com.dalvavel.concepts.backup.BackupWorker";
      DependencyProvider backupWorkerFactory = backupWorker_AssistedFactoryProvider;
      keysAndValues[1] = backupWorkerFactory;
      keysAndValues[2] = "com.dalvavel.concepts.googledrive.GDriveSyncWorker";
      DependencyProvider gDriveSyncWorkerFactory = gDriveSyncWorker_AssistedFactoryProvider;
      keysAndValues[3] = gDriveSyncWorkerFactory;
      keysAndValues[4] = "com.dalvavel.concepts.ml.background.MLIndexingWorker";
      DependencyProvider mlIndexingWorkerFactory = mLIndexingWorker_AssistedFactoryProvider;
      keysAndValues[5] = mlIndexingWorkerFactory;
      // The null checks run after the array is filled. A null factory provider fails here together
      // with its worker name, before the map is created.
      EntryChecks.checkEntryNotNull("com.dalvavel.concepts.backup.BackupWorker", backupWorkerFactory);
      EntryChecks.checkEntryNotNull("com.dalvavel.concepts.googledrive.GDriveSyncWorker", gDriveSyncWorkerFactory);
      EntryChecks.checkEntryNotNull("com.dalvavel.concepts.ml.background.MLIndexingWorker", mlIndexingWorkerFactory);
      // 3 is the entry count, matching the six array slots read as three key/value pairs (slots
      // 0/1, 2/3 and 4/5).
      return MapUtil.create(3, keysAndValues, null);
    }

    /**
     * Creates a new factory and a new map on every call. Nothing is cached, so two calls give two
     * independent factories.
     */
    public HiltWorkerFactory hiltWorkerFactory() {
      return new HiltWorkerFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Same context-check pattern as the other Context-based factories, with a new checker on each
     * call.
     */
    public PlayStoreUpdateChecker playStoreUpdateChecker() {
      Context context = applicationContextModule.context;
      NullChecks.checkNotNull(context);
      return new PlayStoreUpdateChecker(context);
    }

    /**
     * Builds a fresh HiltWorkerFactory and hands it to the worker module's factory method. Each
     * call therefore yields a configuration around its own factory instance.
     */
    public WorkerConfiguration configuration() {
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
    public static final class SwitchingProvider<T> implements DependencyProvider {
      private final SingletonCImpl singletonCImpl;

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
      public static SingletonCImpl singletonCImplOf(SwitchingProvider provider) {
        return provider.singletonCImpl;
      }
    }
  }
}
