/*
 * Wires the activity level of a Hilt/Dagger dependency graph and injects LaunchActivity and
 * MainActivity from it. ActivityCImpl fills thirty DependencyProvider fields, each a
 * SwitchingProvider tagged with an integer id and passed through ScopedProvider.of. Injection then
 * reads from three levels: the app-wide SingletonCImpl, the ActivityRetainedCImpl parent, and this
 * component's own fields. Those fields must therefore be set by initialize and initialize2 before
 * any inject call. The component also creates the child builders for view models, fragments and
 * views, and a view model key map that feeds a ViewModelFactorySource.
 */
package com.dalvavel.concepts;

import android.app.Activity;
import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.analytics.AppAnalytics;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.analytics.Logs;
import com.dalvavel.concepts.analytics.UsageAnalytics;
import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.common.utility.ImmersiveBehavior;
import com.dalvavel.concepts.controller.AirActionShortcuts;
import com.dalvavel.concepts.controller.ImportController;
import com.dalvavel.concepts.controller.LoadingManager;
import com.dalvavel.concepts.core.AppPlatform;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.ui.GalleryDeveloperElement;
import com.dalvavel.concepts.core.ui.GalleryToastElement;
import com.dalvavel.concepts.core.ui.SubscribeElement;
import com.dalvavel.concepts.device.PowerSaveMode;
import com.dalvavel.concepts.devmode.DevModePopup;
import com.dalvavel.concepts.di.ActivityModule;
import com.dalvavel.concepts.di.OverlayModule;
import com.dalvavel.concepts.di.ThemeModule;
import com.dalvavel.concepts.di.XRModule;
import com.dalvavel.concepts.diagnostics.ProcessStateSummary;
import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.google.GoogleAccountWrapper;
import com.dalvavel.concepts.importsupport.ClipboardAdapter;
import com.dalvavel.concepts.importsupport.ImportExport;
import com.dalvavel.concepts.interstitial.InterstitialViewModel;
import com.dalvavel.concepts.ml.MLSettingsEventListener;
import com.dalvavel.concepts.ml.MLSettingsEventListener_MembersInjector;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementStateModel;
import com.dalvavel.concepts.reengagement.ReengagementViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.reversetrial.ReverseTrialAnalytics;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel_MembersInjector;
import com.dalvavel.concepts.store.Bytebot;
import com.dalvavel.concepts.store.MiniStore;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.stylus.VendorStylii;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.LaunchStartup;
import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.view.BlankingView;
import com.dalvavel.concepts.view.HeaderBar;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;
import com.dalvavel.concepts.viewmodel.DriveFolderBrowserViewModel_HiltModules;
import com.dalvavel.concepts.viewmodel.DriveFolderBrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;
import com.dalvavel.concepts.viewmodel.GalleryViewModel_HiltModules;
import com.dalvavel.concepts.viewmodel.GalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dalvavel.concepts.viewmodel.NotificationsViewModel;
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel;
import java.util.Map;

import unnamed.AccountStatusFlow;
import unnamed.ArrayBackedMap;
import unnamed.ClassNameKeyMap;
import unnamed.DependencyProvider;
import unnamed.EntryValidation;
import unnamed.FragmentScopeBuilder;
import unnamed.JsonMapper;
import unnamed.ObservableState;
import unnamed.ScopedProvider;
import unnamed.ViewModelFactorySource;
import unnamed.ViewModelScopeBuilder;
import unnamed.ViewScopeBuilder;

/**
 * Encloses the component implementation classes. ActivityCImpl refers to SingletonCImpl and
 * ActivityRetainedCImpl by simple name through this enclosing type.
 */
public final class DaggerApp_HiltComponents_SingletonC {

    /**
     * Implements the activity component. It owns providers for activity-level objects such as
     * dialogs, overlay helpers and several view models. Everything it does not own is read
     * straight from the provider fields of its two parent references.
     */
    public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
        /**
         * Application-wide parent, whose provider fields are read directly, for example
         * logsProvider and provideSubscribeElementProvider.
         */
        private final SingletonCImpl singletonCImpl;
        /**
         * Retained parent, which supplies the reengagement, interstitial and reverse trial objects
         * that MainActivity receives.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Self reference, so that providers and child builders receive this component the same way
         * they receive the two parent references.
         */
        private final ActivityCImpl activityCImpl = this;
        /**
         * Raw, package-private provider fields, so every get result is cast where it is used. Each
         * field stays null until its initializer has assigned it.
         */
        DependencyProvider provideColorStatesProvider;
        DependencyProvider provideAlertDialogsProvider;
        DependencyProvider provideDeveloperElementProvider;
        DependencyProvider providesBytebotProvider;
        DependencyProvider provideNotificationsViewModelProvider;
        DependencyProvider provideFragmentsViewModelProvider;
        DependencyProvider showTermsPrivacyProvider;
        DependencyProvider provideMiniStoreProvider;
        DependencyProvider provideXrFeatureProvider;
        DependencyProvider provideHeaderBarProvider;
        DependencyProvider provideBlankingViewProvider;
        DependencyProvider provideImmersivenessProvider;
        DependencyProvider provideCanvasViewModelProvider;
        DependencyProvider acceptShareViewModelProvider;
        DependencyProvider provideOverlaysViewModelProvider;
        DependencyProvider provideAirActionsProvider;
        DependencyProvider providesVendorStylusProvider;
        DependencyProvider devModePopupProvider;
        DependencyProvider provideKeyboardShortcutsProvider;
        DependencyProvider provideShortcutEntryProvider;
        DependencyProvider provideKeyboardShortcutsViewModelProvider;
        DependencyProvider provideOverlaySizingProvider;
        DependencyProvider provideOverlayPositioningProvider;
        DependencyProvider provideAccountAlertDialogsProvider;
        DependencyProvider providesAgeCheckerProvider;
        DependencyProvider provideDrawingNameProvider;
        DependencyProvider provideActivityProvider;
        DependencyProvider deviceAccelerometerProvider;
        DependencyProvider mLSettingsEventListenerProvider;
        DependencyProvider provideThemeFlowProvider;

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
            this.provideColorStatesProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
            this.provideAlertDialogsProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
            this.provideDeveloperElementProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
            this.providesBytebotProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
            this.provideNotificationsViewModelProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 5));
            this.provideFragmentsViewModelProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 6));
            this.showTermsPrivacyProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 7));
            // MiniStore gets id 4 even though it is assigned after ids 5, 6 and 7. Ids do not
            // follow field order, so a new provider needs an id not already in use, not the next
            // position in this list.
            this.provideMiniStoreProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 4));
            this.provideXrFeatureProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 9));
            this.provideHeaderBarProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 8));
            this.provideBlankingViewProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 10));
            this.provideImmersivenessProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 11));
            this.provideCanvasViewModelProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 12));
            this.acceptShareViewModelProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 13));
            this.provideOverlaysViewModelProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 14));
            this.provideAirActionsProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 15));
            this.providesVendorStylusProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 16));
            this.devModePopupProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 17));
            // The three keyboard shortcut providers take ids 20, 19 and 18 in descending order,
            // and the two overlay providers below take 22 then 21. This is another case where
            // assignment order and id order differ.
            this.provideKeyboardShortcutsProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 20));
            this.provideShortcutEntryProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 19));
            this.provideKeyboardShortcutsViewModelProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 18));
            this.provideOverlaySizingProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 22));
            this.provideOverlayPositioningProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 21));
            this.provideAccountAlertDialogsProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 23));
            this.providesAgeCheckerProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 24));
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
            this.provideDrawingNameProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 25));
            this.provideActivityProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 26));
            this.deviceAccelerometerProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 27));
            this.mLSettingsEventListenerProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 28));
            this.provideThemeFlowProvider = ScopedProvider.of(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 29));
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
            MainActivity_MembersInjector.injectGson(instance, (JsonMapper) singletonCImpl.provideDefaultGsonProvider.get());
            MainActivity_MembersInjector.injectUserPrefs(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
            MainActivity_MembersInjector.injectStartupBehavior(instance, (Startup) singletonCImpl.provideStartupProvider.get());
            MainActivity_MembersInjector.injectUserSupport(instance, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
            MainActivity_MembersInjector.injectUserRating(instance, (UserRating) singletonCImpl.provideUserRatingProvider.get());
            MainActivity_MembersInjector.injectAnalytics(instance, (AppAnalytics) singletonCImpl.provideAppAnalyticsProvider.get());
            MainActivity_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
            MainActivity_MembersInjector.injectMiniStore(instance, (MiniStore) provideMiniStoreProvider.get());
            // Bytebot state is supplied as an ObservableState from the singleton level. The
            // Bytebot object itself comes from this component's providesBytebotProvider.
            MainActivity_MembersInjector.injectBytebotFlow(instance, (ObservableState) singletonCImpl.provideBytebotStateFlowProvider.get());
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
            MainActivity_MembersInjector.injectSignedInFlow(instance, (AccountStatusFlow) singletonCImpl.provideAccountSignedInProvider.get());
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
            EntryValidation.checkEntry(driveFolderKey, driveFolderValue);
            EntryValidation.checkEntry(galleryKey, galleryValue);
            // Two entries over a four-slot array: entry i uses slots 2i and 2i+1. For example, the
            // gallery entry is entry 1 and uses slots 2 and 3.
            ArrayBackedMap keyMap = ArrayBackedMap.create(2, keysAndValues, null);
            // The string-keyed map is wrapped so that it can be returned under the Class-keyed Map
            // signature.
            return new ClassNameKeyMap(keyMap, (byte) 1);
        }

        /**
         * The view model builder is given only the singleton and retained references. View model
         * scopes built this way therefore cannot reach this component's providers.
         */
        @Override
        public ViewModelScopeBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
        }

        /**
         * Fragment builders receive this component as well, so fragment scopes can draw on the
         * activity-level providers.
         */
        @Override
        public FragmentScopeBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }

        /**
         * View builders get the same three references as fragment builders, each with a trailing
         * 0.
         */
        @Override
        public ViewScopeBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
        }

        /**
         * Pairs a freshly built key map with a new view model builder on each call. It constructs
         * the builder the same way as getViewModelComponentBuilder, so it also has no activity
         * reference.
         */
        @Override
        public ViewModelFactorySource getHiltInternalFactoryFactory() {
            Map viewModelKeys = getViewModelKeys();
            ViewModelCBuilder builder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
            return new ViewModelFactorySource(viewModelKeys, builder);
        }

        /**
         * One class serves all thirty activity providers. Each instance carries the three
         * component references and the id it was created with.
         */
        public static final class SwitchingProvider<T> implements DependencyProvider {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ActivityCImpl activityCImpl;

            /**
             * Holds a value from 0 to 29 as assigned by the two initializers, and is fixed at
             * construction.
             */
            private final int id;
        }
    }
}
