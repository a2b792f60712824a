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
package com.dalvavel.concepts;

import android.app.Service;
import android.content.Context;
import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.CouponRepository;
import com.dalvavel.concepts.accounts.viewmodel.QuestionnaireModel;
import com.dalvavel.concepts.analytics.AppAnalytics;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.brushes.BrushPackLoader;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.AppPreferences;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.di.AccountsModule_ProvideAccountSignedInFactory;
import com.dalvavel.concepts.di.AccountsModule_ProvideAccountStateFactory;
import com.dalvavel.concepts.di.AccountsModule_ProvideAccountsViewModelFactory;
import com.dalvavel.concepts.di.AccountsModule_ProvideCouponRepoFactory;
import com.dalvavel.concepts.di.AccountsModule_ProvideRestoreKeyApiFactory;
import com.dalvavel.concepts.di.AppModule;
import com.dalvavel.concepts.di.AppModule_ProvideAssetsImageLoaderFactory;
import com.dalvavel.concepts.di.AppModule_ProvideBlurBackgroundFactory;
import com.dalvavel.concepts.di.AppModule_ProvideConnectionAvailabilityFactory;
import com.dalvavel.concepts.di.AppModule_ProvideImportExportSetupFactory;
import com.dalvavel.concepts.di.AppModule_ProvidePaletteFactory;
import com.dalvavel.concepts.di.AppModule_ProvidePowerSaveModeFactory;
import com.dalvavel.concepts.di.BrushesModule_ProvideAssetsBrushPackLoaderFactory;
import com.dalvavel.concepts.di.BrushesModule_ProvideBrushPacksFactory;
import com.dalvavel.concepts.di.BrushesModule_ProvideToolIconsFactory;
import com.dalvavel.concepts.di.CachingModule_ProvideCachingFactory;
import com.dalvavel.concepts.di.CoroutineModule_ProvideApplicationScopeFactory;
import com.dalvavel.concepts.di.DevOptionsModule;
import com.dalvavel.concepts.di.EncryptionModule;
import com.dalvavel.concepts.di.EncryptionModule_ProvideEncryptedPrefsFactory;
import com.dalvavel.concepts.di.EngineModule_ProvideAppStylusManagerFactory;
import com.dalvavel.concepts.di.EngineModule_ProvideGalleryToastElementFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideDateGetterFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideIODispatcherFactory;
import com.dalvavel.concepts.di.GalleryModule_ProvideSidePanelWidthFactory;
import com.dalvavel.concepts.di.GoogleAuthModule_ProvideRestoreCredentialStoreFactory;
import com.dalvavel.concepts.di.GooglePlayStoreModule_ProvidesGooglePlayStoreFactory;
import com.dalvavel.concepts.di.InterstitialModule;
import com.dalvavel.concepts.di.QualityModule;
import com.dalvavel.concepts.di.QualityModule_ProvideAppAnalyticsFactory;
import com.dalvavel.concepts.di.QualityModule_ProvidePurchaseReminderStateModelFactory;
import com.dalvavel.concepts.di.QualityModule_ProvideUsageAnalyticsFactory;
import com.dalvavel.concepts.di.RulesModule_ProvideInterstitialRulesFactory;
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
import com.dalvavel.concepts.google.GoogleAccountWrapper;
import com.dalvavel.concepts.googledrive.DriveScopeResolver;
import com.dalvavel.concepts.googledrive.GoogleDriveAuthenticator;
import com.dalvavel.concepts.googledrive.GoogleDriveClientProvider;
import com.dalvavel.concepts.googledrive.di.GoogleDriveModule_ProvideCloudAuthenticatorFactory;
import com.dalvavel.concepts.googledrive.di.GoogleDriveModule_ProvideDriveFolderListerFactory;
import com.dalvavel.concepts.googledrive.di.GoogleDriveModule_ProvideGoogleDriveAuthenticatorFactory;
import com.dalvavel.concepts.importsupport.ImportFileCopy;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementStateModel;
import com.dalvavel.concepts.reminder.model.PurchaseReminderStateModel;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.storage.Versioning;
import com.dalvavel.concepts.store.Caching;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.store.StoreContentConfiguration;
import com.dalvavel.concepts.store.Trials;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;
import com.dalvavel.concepts.support.HelpshiftPushHandler;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;

import java.util.List;
import unnamed.AccountStatusFlow;
import unnamed.AppCoroutineScope;
import unnamed.DependencyProvider;
import unnamed.JsonConverter;
import unnamed.NullChecks;
import unnamed.ValueFlow;

/**
 * Groups the component implementations as static nested classes, so each can be created without an
 * instance of this outer class.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Application-lifetime component. Its provider fields are package-visible so that
   * SwitchingProvider and the narrower components can call get() on them directly.
   */
  public static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * A self-reference under the same name that SwitchingProvider and the other components use, so
     * code reads singletonCImpl.x the same way everywhere.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Supplies the UserPreferences that cases 100, 104, 105, 106, 111, 114, 115, 116 and 121 and
     * the service component's push handler all cast and use, so whatever this provider yields
     * affects all of them.
     */
    DependencyProvider provideSharedPrefsProvider;

    DependencyProvider provideAppPreferencesProvider;

    DependencyProvider provideConnectivityProvider;

    DependencyProvider helpShiftUserSupportProvider;

    DependencyProvider provideUserRatingProvider;

    DependencyProvider provideAnalyticsProvider;

    /**
     * Cases 108, 109, 111 and 127 cast its result to Engine, so this provider must yield an
     * Engine.
     */
    DependencyProvider provideNativeEngineProvider;

    DependencyProvider providesStoreProvider;

    DependencyProvider provideBugsnagStateRecorderProvider;

    DependencyProvider providesGooglePlayStoreProvider;

    DependencyProvider provideReengagementStateModelProvider;

    DependencyProvider provideReverseTrialProvider;

    DependencyProvider provideTrialsProvider;

    DependencyProvider provideBrushPacksProvider;

    /**
     * Case 100 casts its result to AppCoroutineScope when it builds the encrypted preferences.
     */
    DependencyProvider provideApplicationScopeProvider;

    DependencyProvider provideAccountRepoProvider;

    DependencyProvider provideAppAnalyticsProvider;

    DependencyProvider provideCachingProvider;

    DependencyProvider provideAssetsBrushPackLoaderProvider;

    DependencyProvider provideDefaultGsonProvider;

    /**
     * Case 110 casts its result to AccountStatusFlow, so this provider must yield that type.
     */
    DependencyProvider provideConnectionAvailabilityProvider;

    DependencyProvider provideStoreConfigProvider;

    DependencyProvider provideVersioningProvider;

    DependencyProvider provideWhatsNewVersionProvider;

    DependencyProvider providePurchaseReminderStateModelProvider;

    DependencyProvider provideAccountStateProvider;

    DependencyProvider provideCouponRepoProvider;

    DependencyProvider provideGoogleAuthProvider;

    DependencyProvider provideGoogleDriveClientProvider;

    DependencyProvider provideDriveScopeResolverProvider;

    DependencyProvider provideGoogleDriveAuthenticatorProvider;

    DependencyProvider provideStoreSubscriptionSourceProvider;

    DependencyProvider provideUpgradesProvider;

    DependencyProvider questionnaireModelProvider;

    /**
     * Case 112 casts its result to ValueFlow and passes it to the upgrades factory.
     */
    DependencyProvider provideBytebotStateFlowProvider;

    DependencyProvider provideImportFileCopyProvider;

    /**
     * One class serves many dependencies. The id given at construction decides which factory call
     * get() makes, and T is whatever that case returns. Because of erasure, the cast to T is not
     * checked, so an id that does not match the type the caller expects surfaces as a
     * ClassCastException where the caller uses the value.
     */
    public static final class SwitchingProvider<T> implements DependencyProvider {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed for the provider's lifetime. The id picks both the block (id / 100) and the case
       * within that block.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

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
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
            return (T) EncryptionModule_ProvideEncryptedPrefsFactory.provideEncryptedPrefs(module, context, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (AppCoroutineScope) singletonCImpl.provideApplicationScopeProvider.get());
          }

          case 101:
          // Takes no inputs, because the factory call creates the scope on its own.
          return (T) CoroutineModule_ProvideApplicationScopeFactory.provideApplicationScope();

          case 102: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
            return (T) GoogleAuthModule_ProvideRestoreCredentialStoreFactory.provideRestoreCredentialStore(context);
          }

          case 103:
          return (T) AccountsModule_ProvideRestoreKeyApiFactory.provideRestoreKeyApi();

          case 104: {
            // Usage analytics combine the quality module, the context, the preferences, the user
            // rating and the analytics sink. The same rating and analytics providers also feed
            // cases 105, 115 and 133.
            QualityModule module = getQualityModule(singletonCImpl);
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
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
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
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
          return (T) UpgradesModule_ProvideOnboardingStoreViewModelFactory.provideOnboardingStoreViewModel((CouponRepository) singletonCImpl.provideCouponRepoProvider.get(), (Upgrades) singletonCImpl.provideUpgradesProvider.get(), (List) singletonCImpl.provideBrushPacksProvider.get(), (AccountStatusFlow) singletonCImpl.provideConnectionAvailabilityProvider.get(), (StoreContentConfiguration) singletonCImpl.provideStoreConfigProvider.get());

          case 111:
          return (T) AccountsModule_ProvideCouponRepoFactory.provideCouponRepo((Engine) singletonCImpl.provideNativeEngineProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 112:
          // Upgrades combine the store, accounts, coupons, a value flow, caching and trials. Case
          // 133 reads the same Upgrades, coupon, trials and store-config providers, so these cases
          // share their inputs through those fields.
          return (T) UpgradesModule_ProvideUpgradesFactory.provideUpgrades((Store) singletonCImpl.providesStoreProvider.get(), (AccountRepository) singletonCImpl.provideAccountRepoProvider.get(), (CouponRepository) singletonCImpl.provideCouponRepoProvider.get(), (ValueFlow) singletonCImpl.provideBytebotStateFlowProvider.get(), (Caching) singletonCImpl.provideCachingProvider.get(), (Trials) singletonCImpl.provideTrialsProvider.get());

          case 113:
          // Builds the Store from whatever providesGooglePlayStoreProvider yields, cast to
          // GooglePlayStore.
          return (T) StoreModule_ProvidesStoreFactory.providesStore((GooglePlayStore) singletonCImpl.providesGooglePlayStoreProvider.get());

          case 114: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
            // Resolves analytics, user support, preferences and the state recorder, in that order,
            // before the store factory receives them with the context.
            return (T) GooglePlayStoreModule_ProvidesGooglePlayStoreFactory.providesGooglePlayStore(context, (AppAnalytics) singletonCImpl.provideAppAnalyticsProvider.get(), (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get());
          }

          case 115:
          // App analytics wrap the analytics sink with the preferences. Case 114 reads app
          // analytics through provideAppAnalyticsProvider.
          return (T) QualityModule_ProvideAppAnalyticsFactory.provideAppAnalytics(getQualityModule(singletonCImpl), (Analytics) singletonCImpl.provideAnalyticsProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 116:
          return (T) CachingModule_ProvideCachingFactory.provideCaching((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 117:
          // Trials are derived from the re-engagement and reverse-trial state, the same two
          // providers that case 105 reads.
          return (T) TrialsModule_ProvideTrialsFactory.provideTrials((ReengagementStateModel) singletonCImpl.provideReengagementStateModelProvider.get(), (ReverseTrial) singletonCImpl.provideReverseTrialProvider.get());

          case 118:
          // Produces the brush-pack list through a loader. Cases 110 and 131 read the list through
          // provideBrushPacksProvider and cast it to a raw List.
          return (T) BrushesModule_ProvideBrushPacksFactory.provideBrushPacks((BrushPackLoader) singletonCImpl.provideAssetsBrushPackLoaderProvider.get());

          case 119: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
            // The asset loader needs the context and a JSON converter, so brush packs cannot load
            // until the converter provider is usable.
            return (T) BrushesModule_ProvideAssetsBrushPackLoaderFactory.provideAssetsBrushPackLoader(context, (JsonConverter) singletonCImpl.provideDefaultGsonProvider.get());
          }

          case 120:
          return (T) AppModule_ProvideConnectionAvailabilityFactory.provideConnectionAvailability((Connectivity) singletonCImpl.provideConnectivityProvider.get());

          case 121:
          return (T) StoreModule_ProvideStoreConfigFactory.provideStoreConfig((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 122: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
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
          return (T) AccountsModule_ProvideAccountSignedInFactory.provideAccountSignedIn((AccountStatusFlow) singletonCImpl.provideAccountStateProvider.get());

          case 126:
          return (T) AccountsModule_ProvideAccountStateFactory.provideAccountState((AccountRepository) singletonCImpl.provideAccountRepoProvider.get());

          case 127: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
            // The stylus manager needs the context, the engine and the app preferences, the last
            // of which is a different provider from the UserPreferences used elsewhere.
            return (T) EngineModule_ProvideAppStylusManagerFactory.provideAppStylusManager(context, (Engine) singletonCImpl.provideNativeEngineProvider.get(), (AppPreferences) singletonCImpl.provideAppPreferencesProvider.get());
          }

          case 128: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
            // Import and export setup needs the context, the file-copy helper and analytics.
            return (T) AppModule_ProvideImportExportSetupFactory.provideImportExportSetup(context, (ImportFileCopy) singletonCImpl.provideImportFileCopyProvider.get(), (Analytics) singletonCImpl.provideAnalyticsProvider.get());
          }

          case 129: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
            return (T) AppModule_ProvidePowerSaveModeFactory.providePowerSaveMode(context);
          }

          case 130:
          // The subscription config reads the Store, so it depends on the store chain that case
          // 113 uses.
          return (T) UpgradesModule_ProvideSubscriptionsConfigFactory.provideSubscriptionsConfig((Store) singletonCImpl.providesStoreProvider.get());

          case 131: {
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
            // Tool icons are built from the context and the same brush-pack list that case 110
            // reads.
            return (T) BrushesModule_ProvideToolIconsFactory.provideToolIcons(context, (List) singletonCImpl.provideBrushPacksProvider.get());
          }

          case 132:
          return (T) AppModule_ProvidePaletteFactory.providePalette();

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
            Context context = getApplicationContextModule(singletonCImpl).context;
            NullChecks.checkNotNull(context);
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
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final InterstitialModule interstitialModule;

    DependencyProvider provideActivityRetainedLifecycleProvider;

    DependencyProvider provideNewsletterViewModelProvider;

    DependencyProvider provideReminderViewModelProvider;

    DependencyProvider provideWhatsNewViewModelProvider;

    /**
     * The reverse-trial analytics provider sits next to the start and end view-model providers
     * that follow it.
     */
    DependencyProvider provideReverseTrialAnalyticsProvider;

    DependencyProvider provideReverseTrialStartViewModelProvider;

    DependencyProvider provideReverseTrialEndViewModelProvider;

    DependencyProvider reengagementAnalyticsProvider;

    DependencyProvider provideReengagementViewModelProvider;

    DependencyProvider provideInterstitialViewModelProvider;

    DependencyProvider questionnaireViewModelProvider;
  }
}
