/*
 * Wires the app's objects together with Dagger/Hilt at three scopes: activity-retained, ViewModel
 * and activity. Each component holds references to its parent components and the module instances
 * passed to its constructor, and fills its DependencyProvider fields during construction. A
 * provider's get() builds its value from the module methods and from providers on the parent
 * components, so a request at a lower scope can reach up to the SingletonCImpl. The providers must
 * be assigned before any get() call, because the switch branches read sibling provider fields
 * directly.
 */
package com.dalvavel.concepts;

import android.app.Activity;
import com.dalvavel.concepts.accounts.QuestionnaireViewModel;
import com.dalvavel.concepts.accounts.viewmodel.QuestionnaireModel;
import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.backup.CloudAuthenticator;
import com.dalvavel.concepts.backup.DriveFolderLister;
import com.dalvavel.concepts.controller.LoadingManager;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.di.ActivityModule;
import com.dalvavel.concepts.di.InterstitialModule;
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
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.analytics.GallerySearchAnalytics;
import com.dalvavel.concepts.importsupport.ImportExport;
import com.dalvavel.concepts.interstitial.model.InterstitialRules;
import com.dalvavel.concepts.ml.MLSettingsEventListener;
import com.dalvavel.concepts.newsletter.NewsletterSignUpViewModel;
import com.dalvavel.concepts.prefs.SharedPrefs;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementAnalytics;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel;
import com.dalvavel.concepts.store.StoreContentConfiguration;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.utility.DateGetter;
import com.dalvavel.concepts.viewmodel.DriveFolderBrowserViewModel;
import com.dalvavel.concepts.viewmodel.DriveFolderBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dalvavel.concepts.viewmodel.GalleryViewModel;
import com.dalvavel.concepts.viewmodel.GalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dalvavel.concepts.viewmodel.SidePanelWidth;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;
import java.util.Map;

import unnamed.AccountStatusFlow;
import unnamed.ActivityComponentBuilder;
import unnamed.ActivityRetainedHolder;
import unnamed.ActivityRetainedLifecycle;
import unnamed.ActivityRetainedLifecycleImpl;
import unnamed.ApplicationContextHelper;
import unnamed.DependencyProvider;
import unnamed.DoubleCheck;
import unnamed.IoDispatcher;
import unnamed.MapBuilder;
import unnamed.MapHelper;
import unnamed.Provider2;
import unnamed.SavedStateHandleHolder;
import unnamed.SavedStateRegistryHolder;
import unnamed.ViewModelMap;

/**
 * Groups the scoped component implementations that all share one SingletonCImpl instance as their
 * root.
 */
public final class DaggerApp_HiltComponents_SingletonC {

      /**
       * Component that outlives one activity instance and supplies the interstitial, trial,
       * newsletter and questionnaire view models, created lazily through its SwitchingProvider.
       */
      public static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
        /**
         * Package-private rather than private so the nested SwitchingProvider can read it when one
         * binding depends on another.
         */
        DependencyProvider provideActivityRetainedLifecycleProvider;

        DependencyProvider provideInterstitialViewModelProvider;

        DependencyProvider provideNewsletterViewModelProvider;

        DependencyProvider provideReengagementViewModelProvider;

        DependencyProvider provideReminderViewModelProvider;

        DependencyProvider provideReverseTrialAnalyticsProvider;

        DependencyProvider provideReverseTrialEndViewModelProvider;

        DependencyProvider provideReverseTrialStartViewModelProvider;

        DependencyProvider provideWhatsNewViewModelProvider;

        DependencyProvider questionnaireViewModelProvider;

        DependencyProvider reengagementAnalyticsProvider;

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
         * Both references are stored before initialize runs, because the providers it creates
         * capture this component and later read these fields.
         */
        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, InterstitialModule interstitialModule,
            ActivityRetainedHolder activityRetainedHolder) {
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
            final ActivityRetainedHolder activityRetainedHolderParam) {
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
        public static final class SwitchingProvider<T> implements DependencyProvider {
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
              return (T) new ActivityRetainedLifecycleImpl();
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
              return (T) InterstitialModule_ProvideNewsletterViewModelFactory.provideNewsletterViewModel(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (AccountStatusFlow) singletonCImpl.provideEngineAccountEmailStateProvider.get());
              case 4:
              return (T) InterstitialModule_ProvideInterstitialViewModelFactory.provideInterstitialViewModel(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (InterstitialRules) singletonCImpl.provideInterstitialRulesProvider.get());
              case 5:
              // Uses two singleton values, the account status flow and the reverse-trial object,
              // and passes them to the module factory.
              return (T) InterstitialModule_ProvideReverseTrialStartViewModelFactory.provideReverseTrialStartViewModel(ActivityRetainedCImpl.getInterstitialModule(activityRetainedCImpl), (AccountStatusFlow) singletonCImpl.provideEngineAccountEmailStateProvider.get(), (ReverseTrial) singletonCImpl.provideReverseTrialProvider.get());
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
        DependencyProvider driveFolderBrowserViewModelProvider;

        DependencyProvider galleryViewModelProvider;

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
            SavedStateHandleHolder savedStateHandleHolder,
            SavedStateRegistryHolder savedStateRegistryHolder) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;


          initialize(savedStateHandleHolder, savedStateRegistryHolder);

        }

        private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam,
            final SavedStateRegistryHolder savedStateRegistryHolderParam) {
          // Ids 0 and 1 correspond to the two cases in this SwitchingProvider's switch.
          this.driveFolderBrowserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
          this.galleryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        }

        /**
         * No assisted-injection view models are offered; callers always get the shared empty map.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
          return MapBuilder.EMPTY;
        }

        /**
         * Builds a fresh map on every call, mapping each view model's key name to its provider.
         * The providers themselves are the fields set in initialize.
         */
        @Override
        public Map<Class<?>, Provider2> getHiltViewModelMap() {
          // Keys and providers alternate in the array.
          Object[] keysAndValues = new Object[4];
          // The key is a class-name string taken from a key holder, not a Class object. This keeps
          // the view model class itself out of the key.
          String driveFolderBrowserKey = DriveFolderBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName;
          keysAndValues[0] = driveFolderBrowserKey;
          DependencyProvider driveFolderBrowserProvider = driveFolderBrowserViewModelProvider;
          keysAndValues[1] = driveFolderBrowserProvider;
          String galleryKey = GalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName;
          keysAndValues[2] = galleryKey;
          DependencyProvider galleryProvider = galleryViewModelProvider;
          keysAndValues[3] = galleryProvider;
          // Each key and provider is passed to MapHelper.checkEntryNotNull before the array is
          // turned into a map.
          MapHelper.checkEntryNotNull(driveFolderBrowserKey, driveFolderBrowserProvider);
          MapHelper.checkEntryNotNull(galleryKey, galleryProvider);
          // The 2 is the entry count, which is half the array length of 4, because each entry
          // takes a key slot and a provider slot.
          MapBuilder map = MapBuilder.create(2, keysAndValues, null);
          return new ViewModelMap(map, (byte) 1);
        }

        /**
         * Per-ViewModel-component counterpart of the retained SwitchingProvider; id 0 builds
         * DriveFolderBrowserViewModel and id 1 builds GalleryViewModel.
         */
        public static final class SwitchingProvider<T> implements DependencyProvider {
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
              return (T) new DriveFolderBrowserViewModel((DriveFolderLister) singletonCImpl.provideDriveFolderListerProvider.get(), (IoDispatcher) singletonCImpl.provideIODispatcherProvider.get());
              case 1:
              // Takes sixteen constructor arguments, all but the context read from the singleton
              // component. sidePanelDao() is called directly rather than through a provider. The
              // debounce time and the two feature flags are unboxed, so a null Long or Boolean
              // from those providers would throw a NullPointerException here.
              return (T) new GalleryViewModel(ApplicationContextHelper.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl).context), (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get(), (SharedPrefs) singletonCImpl.provideSharedPrefsProvider.get(), (SidePanelWidth) singletonCImpl.provideSidePanelWidthProvider.get(), singletonCImpl.sidePanelDao(), (BackupViewModel) singletonCImpl.provideBackupViewModelProvider.get(), (CloudAuthenticator) singletonCImpl.provideCloudAuthenticatorProvider.get(), (ImportExport) singletonCImpl.provideImportExportSetupProvider.get(), (Analytics) singletonCImpl.provideAnalyticsProvider.get(), (GallerySearchAnalytics) singletonCImpl.gallerySearchAnalyticsProvider.get(), (LoadingManager) singletonCImpl.loadingManagerProvider.get(), (DateGetter) singletonCImpl.provideDateGetterProvider.get(), ((Long) singletonCImpl.provideDebounceTimeProvider.get()).longValue(), ((Boolean) singletonCImpl.providePublicFilesAccessEnabledProvider.get()).booleanValue(), ((Boolean) singletonCImpl.provideGoogleDriveGalleryEnabledProvider.get()).booleanValue(), (IoDispatcher) singletonCImpl.provideIODispatcherProvider.get());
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
         * These provider fields are package-private so provider code in this component can read
         * them when one binding depends on another.
         */
        DependencyProvider acceptShareViewModelProvider;

        DependencyProvider devModePopupProvider;

        DependencyProvider deviceAccelerometerProvider;

        DependencyProvider mLSettingsEventListenerProvider;

        DependencyProvider provideAccountAlertDialogsProvider;

        DependencyProvider provideActivityProvider;

        DependencyProvider provideAirActionsProvider;

        DependencyProvider provideAlertDialogsProvider;

        DependencyProvider provideBlankingViewProvider;

        DependencyProvider provideCanvasViewModelProvider;

        DependencyProvider provideColorStatesProvider;

        DependencyProvider provideDeveloperElementProvider;

        DependencyProvider provideDrawingNameProvider;

        DependencyProvider provideFragmentsViewModelProvider;

        DependencyProvider provideHeaderBarProvider;

        DependencyProvider provideImmersivenessProvider;

        DependencyProvider provideKeyboardShortcutsProvider;

        DependencyProvider provideKeyboardShortcutsViewModelProvider;

        DependencyProvider provideMiniStoreProvider;

        DependencyProvider provideNotificationsViewModelProvider;

        DependencyProvider provideOverlayPositioningProvider;

        DependencyProvider provideOverlaySizingProvider;

        DependencyProvider provideOverlaysViewModelProvider;

        DependencyProvider provideShortcutEntryProvider;

        DependencyProvider provideThemeFlowProvider;

        DependencyProvider provideXrFeatureProvider;

        DependencyProvider providesAgeCheckerProvider;

        DependencyProvider providesBytebotProvider;

        DependencyProvider providesVendorStylusProvider;

        DependencyProvider showTermsPrivacyProvider;

        private final ActivityCImpl activityCImpl = this;

        private final SingletonCImpl singletonCImpl;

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
      }
}
