/*
 * Fills the dependency fields of a MainActivity instance from javax.inject Provider objects,
 * implementing Dagger's MembersInjector contract. A caller obtains an injector through the static
 * create method, which hands every provider to the private constructor to be kept in final fields.
 * Each later call to injectMembers asks every provider for a value with get() and writes it into
 * the matching MainActivity field through a small public static setter. The providers are the
 * injector's only state and are fixed at construction, so one injector can fill any number of
 * activities, querying the providers again on every call. The static setters can also be called on
 * their own to set a single field directly, without going through any provider.
 */
package com.dalvavel.concepts;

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
import com.dalvavel.concepts.diagnostics.ProcessStateSummary;
import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.google.GoogleAccountWrapper;
import com.dalvavel.concepts.importsupport.ClipboardAdapter;
import com.dalvavel.concepts.importsupport.ImportExport;
import com.dalvavel.concepts.interstitial.InterstitialViewModel;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementStateModel;
import com.dalvavel.concepts.reengagement.ReengagementViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrial;
import com.dalvavel.concepts.reversetrial.ReverseTrialAnalytics;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.sharing.di.SignedInFlow;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel;
import com.dalvavel.concepts.store.Bytebot;
import com.dalvavel.concepts.store.MiniStore;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.stylus.VendorStylii;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.view.BlankingView;
import com.dalvavel.concepts.view.HeaderBar;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;
import com.dalvavel.concepts.viewmodel.NotificationsViewModel;
import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel;

import com.google.gson.Gson;
import kotlinx.coroutines.flow.Flow;
import dagger.MembersInjector;
import javax.inject.Provider;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Final and obtainable only through create, because the constructor is private. It keeps no
 * per-activity state, so reusing one injector for several activities carries nothing from one
 * injection into the next.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider field feeds exactly one MainActivity field, named like the provider without its
   * Provider suffix. The fields are final and assigned once in the constructor, so the set of
   * sources cannot change after create returns.
   */
  private final Provider<ConceptsLinks> conceptsLinksProvider;

  private final Provider<AlertDialogs> alertDialogsProvider;

  private final Provider<Logs> logsProvider;

  private final Provider<IntentProcessing> intentProcessingProvider;

  private final Provider<ReengagementStateModel> reengagementStateModelProvider;

  private final Provider<ReengagementViewModel> reengagementViewModelProvider;

  private final Provider<UsageAnalytics> usageAnalyticsProvider;

  private final Provider<InterstitialViewModel> interstitialViewModelProvider;

  private final Provider<Connectivity> connectivityProvider;

  /**
   * The name follows the target field platform rather than the AppPlatform type name; the same
   * holds for analyticsProvider and AppAnalytics, and startupBehaviorProvider and Startup.
   */
  private final Provider<AppPlatform> platformProvider;

  private final Provider<ProcessStateSummary> processStateSummaryProvider;

  private final Provider<Engine> engineProvider;

  private final Provider<SubscribeElement> subscribeElementProvider;

  private final Provider<GalleryToastElement> toastElementProvider;

  private final Provider<GalleryDeveloperElement> developerElementProvider;

  private final Provider<ImportController> importControllerProvider;

  private final Provider<Bytebot> bytebotProvider;

  private final Provider<BackupViewModel> backupViewModelProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<ReverseTrialStartViewModel> reverseTrialStartViewModelProvider;

  private final Provider<ReverseTrialEndViewModel> reverseTrialEndViewModelProvider;

  private final Provider<OnboardingStoreViewModel> onboardingStoreViewModelProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPreferences> userPrefsProvider;

  private final Provider<Startup> startupBehaviorProvider;

  private final Provider<UserSupport> userSupportProvider;

  private final Provider<UserRating> userRatingProvider;

  private final Provider<AppAnalytics> analyticsProvider;

  private final Provider<Upgrades> upgradesProvider;

  private final Provider<MiniStore> miniStoreProvider;

  /**
   * Declared with the raw StateFlow type, so no element type is checked here; whatever the
   * provider yields is stored unchanged in bytebotFlow.
   */
  private final Provider<StateFlow> bytebotFlowProvider;

  private final Provider<GoogleAccountWrapper> googleAccountProvider;

  private final Provider<HeaderBar> headerBarProvider;

  private final Provider<BlankingView> blankingViewProvider;

  private final Provider<ImmersiveBehavior> immersivenessProvider;

  private final Provider<FragmentsViewModel> fragmentsViewModelProvider;

  private final Provider<CanvasViewModel> canvasViewModelProvider;

  private final Provider<NotificationsViewModel> notificationsViewModelProvider;

  private final Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider;

  private final Provider<AcceptShareViewModel> acceptShareViewModelProvider;

  private final Provider<OverlaysViewModel> overlaysViewModelProvider;

  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<AirActionShortcuts> airActionsProvider;

  private final Provider<AccountsViewModel> accountsViewModelProvider;

  private final Provider<AccountRepository> accountsRepositoryProvider;

  /**
   * Also a raw type, here Flow. This is the source for the signedInFlow field, whose setter
   * carries the SignedInFlow annotation.
   */
  private final Provider<Flow> signedInFlowProvider;

  private final Provider<ClipboardAdapter> clipboardAdapterProvider;

  private final Provider<VendorStylii> vendorStyliiProvider;

  private final Provider<ImportExport> importExportProvider;

  private final Provider<XRFeature> xrFeatureProvider;

  private final Provider<PowerSaveMode> powerSaveModeProvider;

  private final Provider<DevModePopup> devModeProvider;

  private final Provider<LoadingManager> loadingManagerProvider;

  private final Provider<ReverseTrialAnalytics> reverseTrialAnalyticsProvider;

  private final Provider<ReverseTrial> reverseTrialProvider;

  /**
   * Private, so instances come only from create. It only stores references and calls no provider.
   * A null provider therefore goes unnoticed here and fails later with a NullPointerException at
   * its get() call inside injectMembers, and any work a provider does is also deferred to that
   * point.
   */
  private MainActivity_MembersInjector(Provider<ConceptsLinks> conceptsLinksProvider,
      Provider<AlertDialogs> alertDialogsProvider, Provider<Logs> logsProvider,
      Provider<IntentProcessing> intentProcessingProvider,
      Provider<ReengagementStateModel> reengagementStateModelProvider,
      Provider<ReengagementViewModel> reengagementViewModelProvider,
      Provider<UsageAnalytics> usageAnalyticsProvider,
      Provider<InterstitialViewModel> interstitialViewModelProvider,
      Provider<Connectivity> connectivityProvider, Provider<AppPlatform> platformProvider,
      Provider<ProcessStateSummary> processStateSummaryProvider, Provider<Engine> engineProvider,
      Provider<SubscribeElement> subscribeElementProvider,
      Provider<GalleryToastElement> toastElementProvider,
      Provider<GalleryDeveloperElement> developerElementProvider,
      Provider<ImportController> importControllerProvider, Provider<Bytebot> bytebotProvider,
      Provider<BackupViewModel> backupViewModelProvider, Provider<AppViewModel> appViewModelProvider,
      Provider<ReverseTrialStartViewModel> reverseTrialStartViewModelProvider,
      Provider<ReverseTrialEndViewModel> reverseTrialEndViewModelProvider,
      Provider<OnboardingStoreViewModel> onboardingStoreViewModelProvider,
      Provider<Gson> gsonProvider, Provider<UserPreferences> userPrefsProvider,
      Provider<Startup> startupBehaviorProvider, Provider<UserSupport> userSupportProvider,
      Provider<UserRating> userRatingProvider, Provider<AppAnalytics> analyticsProvider,
      Provider<Upgrades> upgradesProvider, Provider<MiniStore> miniStoreProvider,
      Provider<StateFlow> bytebotFlowProvider,
      Provider<GoogleAccountWrapper> googleAccountProvider, Provider<HeaderBar> headerBarProvider,
      Provider<BlankingView> blankingViewProvider,
      Provider<ImmersiveBehavior> immersivenessProvider,
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<CanvasViewModel> canvasViewModelProvider,
      Provider<NotificationsViewModel> notificationsViewModelProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<AcceptShareViewModel> acceptShareViewModelProvider,
      Provider<OverlaysViewModel> overlaysViewModelProvider,
      Provider<ColorStates> colorStatesProvider, Provider<AirActionShortcuts> airActionsProvider,
      Provider<AccountsViewModel> accountsViewModelProvider,
      Provider<AccountRepository> accountsRepositoryProvider,
      Provider<Flow> signedInFlowProvider, Provider<ClipboardAdapter> clipboardAdapterProvider,
      Provider<VendorStylii> vendorStyliiProvider, Provider<ImportExport> importExportProvider,
      Provider<XRFeature> xrFeatureProvider, Provider<PowerSaveMode> powerSaveModeProvider,
      Provider<DevModePopup> devModeProvider, Provider<LoadingManager> loadingManagerProvider,
      Provider<ReverseTrialAnalytics> reverseTrialAnalyticsProvider,
      Provider<ReverseTrial> reverseTrialProvider) {
    // Assignments follow the parameter order, which is also the order injectMembers uses. Every
    // field is final, so leaving out one assignment, for example while adding a dependency, fails
    // to compile instead of leaving a field silently null.
    this.conceptsLinksProvider = conceptsLinksProvider;
    this.alertDialogsProvider = alertDialogsProvider;
    this.logsProvider = logsProvider;
    this.intentProcessingProvider = intentProcessingProvider;
    this.reengagementStateModelProvider = reengagementStateModelProvider;
    this.reengagementViewModelProvider = reengagementViewModelProvider;
    this.usageAnalyticsProvider = usageAnalyticsProvider;
    this.interstitialViewModelProvider = interstitialViewModelProvider;
    this.connectivityProvider = connectivityProvider;
    this.platformProvider = platformProvider;
    this.processStateSummaryProvider = processStateSummaryProvider;
    this.engineProvider = engineProvider;
    this.subscribeElementProvider = subscribeElementProvider;
    this.toastElementProvider = toastElementProvider;
    this.developerElementProvider = developerElementProvider;
    this.importControllerProvider = importControllerProvider;
    this.bytebotProvider = bytebotProvider;
    this.backupViewModelProvider = backupViewModelProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.reverseTrialStartViewModelProvider = reverseTrialStartViewModelProvider;
    this.reverseTrialEndViewModelProvider = reverseTrialEndViewModelProvider;
    this.onboardingStoreViewModelProvider = onboardingStoreViewModelProvider;
    this.gsonProvider = gsonProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.startupBehaviorProvider = startupBehaviorProvider;
    this.userSupportProvider = userSupportProvider;
    this.userRatingProvider = userRatingProvider;
    this.analyticsProvider = analyticsProvider;
    this.upgradesProvider = upgradesProvider;
    this.miniStoreProvider = miniStoreProvider;
    this.bytebotFlowProvider = bytebotFlowProvider;
    this.googleAccountProvider = googleAccountProvider;
    this.headerBarProvider = headerBarProvider;
    this.blankingViewProvider = blankingViewProvider;
    this.immersivenessProvider = immersivenessProvider;
    this.fragmentsViewModelProvider = fragmentsViewModelProvider;
    this.canvasViewModelProvider = canvasViewModelProvider;
    this.notificationsViewModelProvider = notificationsViewModelProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.acceptShareViewModelProvider = acceptShareViewModelProvider;
    this.overlaysViewModelProvider = overlaysViewModelProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.airActionsProvider = airActionsProvider;
    this.accountsViewModelProvider = accountsViewModelProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.signedInFlowProvider = signedInFlowProvider;
    this.clipboardAdapterProvider = clipboardAdapterProvider;
    this.vendorStyliiProvider = vendorStyliiProvider;
    this.importExportProvider = importExportProvider;
    this.xrFeatureProvider = xrFeatureProvider;
    this.powerSaveModeProvider = powerSaveModeProvider;
    this.devModeProvider = devModeProvider;
    this.loadingManagerProvider = loadingManagerProvider;
    this.reverseTrialAnalyticsProvider = reverseTrialAnalyticsProvider;
    this.reverseTrialProvider = reverseTrialProvider;
  }

  /**
   * Static factory and the only public way to get an injector. It takes the same providers in the
   * same order as the constructor and returns the result typed as the MembersInjector interface,
   * so callers depend only on injectMembers. Each parameter has its own Provider type, so
   * arguments passed in the wrong order fail to compile rather than wiring a value into the wrong
   * field.
   */
  public static MembersInjector<MainActivity> create(Provider<ConceptsLinks> conceptsLinksProvider,
      Provider<AlertDialogs> alertDialogsProvider, Provider<Logs> logsProvider,
      Provider<IntentProcessing> intentProcessingProvider,
      Provider<ReengagementStateModel> reengagementStateModelProvider,
      Provider<ReengagementViewModel> reengagementViewModelProvider,
      Provider<UsageAnalytics> usageAnalyticsProvider,
      Provider<InterstitialViewModel> interstitialViewModelProvider,
      Provider<Connectivity> connectivityProvider, Provider<AppPlatform> platformProvider,
      Provider<ProcessStateSummary> processStateSummaryProvider, Provider<Engine> engineProvider,
      Provider<SubscribeElement> subscribeElementProvider,
      Provider<GalleryToastElement> toastElementProvider,
      Provider<GalleryDeveloperElement> developerElementProvider,
      Provider<ImportController> importControllerProvider, Provider<Bytebot> bytebotProvider,
      Provider<BackupViewModel> backupViewModelProvider, Provider<AppViewModel> appViewModelProvider,
      Provider<ReverseTrialStartViewModel> reverseTrialStartViewModelProvider,
      Provider<ReverseTrialEndViewModel> reverseTrialEndViewModelProvider,
      Provider<OnboardingStoreViewModel> onboardingStoreViewModelProvider,
      Provider<Gson> gsonProvider, Provider<UserPreferences> userPrefsProvider,
      Provider<Startup> startupBehaviorProvider, Provider<UserSupport> userSupportProvider,
      Provider<UserRating> userRatingProvider, Provider<AppAnalytics> analyticsProvider,
      Provider<Upgrades> upgradesProvider, Provider<MiniStore> miniStoreProvider,
      Provider<StateFlow> bytebotFlowProvider,
      Provider<GoogleAccountWrapper> googleAccountProvider, Provider<HeaderBar> headerBarProvider,
      Provider<BlankingView> blankingViewProvider,
      Provider<ImmersiveBehavior> immersivenessProvider,
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<CanvasViewModel> canvasViewModelProvider,
      Provider<NotificationsViewModel> notificationsViewModelProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<AcceptShareViewModel> acceptShareViewModelProvider,
      Provider<OverlaysViewModel> overlaysViewModelProvider,
      Provider<ColorStates> colorStatesProvider, Provider<AirActionShortcuts> airActionsProvider,
      Provider<AccountsViewModel> accountsViewModelProvider,
      Provider<AccountRepository> accountsRepositoryProvider,
      Provider<Flow> signedInFlowProvider, Provider<ClipboardAdapter> clipboardAdapterProvider,
      Provider<VendorStylii> vendorStyliiProvider, Provider<ImportExport> importExportProvider,
      Provider<XRFeature> xrFeatureProvider, Provider<PowerSaveMode> powerSaveModeProvider,
      Provider<DevModePopup> devModeProvider, Provider<LoadingManager> loadingManagerProvider,
      Provider<ReverseTrialAnalytics> reverseTrialAnalyticsProvider,
      Provider<ReverseTrial> reverseTrialProvider) {
    // Plain forwarding with no validation: the exact provider references given here end up in the
    // fields, and nothing is called on them yet.
    return new MainActivity_MembersInjector(conceptsLinksProvider, alertDialogsProvider, logsProvider, intentProcessingProvider, reengagementStateModelProvider, reengagementViewModelProvider, usageAnalyticsProvider, interstitialViewModelProvider, connectivityProvider, platformProvider, processStateSummaryProvider, engineProvider, subscribeElementProvider, toastElementProvider, developerElementProvider, importControllerProvider, bytebotProvider, backupViewModelProvider, appViewModelProvider, reverseTrialStartViewModelProvider, reverseTrialEndViewModelProvider, onboardingStoreViewModelProvider, gsonProvider, userPrefsProvider, startupBehaviorProvider, userSupportProvider, userRatingProvider, analyticsProvider, upgradesProvider, miniStoreProvider, bytebotFlowProvider, googleAccountProvider, headerBarProvider, blankingViewProvider, immersivenessProvider, fragmentsViewModelProvider, canvasViewModelProvider, notificationsViewModelProvider, bugsnagStateRecorderProvider, acceptShareViewModelProvider, overlaysViewModelProvider, colorStatesProvider, airActionsProvider, accountsViewModelProvider, accountsRepositoryProvider, signedInFlowProvider, clipboardAdapterProvider, vendorStyliiProvider, importExportProvider, xrFeatureProvider, powerSaveModeProvider, devModeProvider, loadingManagerProvider, reverseTrialAnalyticsProvider, reverseTrialProvider);
  }

  /**
   * Each static setter writes one MainActivity field directly. That requires the field to be
   * visible from this package, and MainActivity to be in it, since it is used without an import.
   * Making a field private, or moving the class, breaks these assignments at compile time.
   */
  public static void injectAcceptShareViewModel(MainActivity instance,
      AcceptShareViewModel acceptShareViewModel) {
    // No null check. A null argument stores null, and any value already in the field is
    // overwritten, not merged.
    instance.acceptShareViewModel = acceptShareViewModel;
  }

  public static void injectAccountsRepository(MainActivity instance,
      AccountRepository accountsRepository) {
    // Stores the repository only. The accounts view model set by injectAccountsViewModel comes
    // from a separate provider, and nothing here links the two objects.
    instance.accountsRepository = accountsRepository;
  }

  public static void injectAccountsViewModel(MainActivity instance,
      AccountsViewModel accountsViewModel) {
    instance.accountsViewModel = accountsViewModel;
  }

  public static void injectAirActions(MainActivity instance, AirActionShortcuts airActions) {
    instance.airActions = airActions;
  }

  public static void injectAlertDialogs(MainActivity instance, AlertDialogs alertDialogs) {
    instance.alertDialogs = alertDialogs;
  }

  public static void injectAnalytics(MainActivity instance, AppAnalytics analytics) {
    // AppAnalytics goes only into analytics. usageAnalytics and reverseTrialAnalytics are filled
    // by their own setters from their own providers.
    instance.analytics = analytics;
  }

  public static void injectAppViewModel(MainActivity instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectBackupViewModel(MainActivity instance,
      BackupViewModel backupViewModel) {
    instance.backupViewModel = backupViewModel;
  }

  public static void injectBlankingView(MainActivity instance, BlankingView blankingView) {
    instance.blankingView = blankingView;
  }

  public static void injectBugsnagStateRecorder(MainActivity instance,
      BugsnagStateRecorder bugsnagStateRecorder) {
    instance.bugsnagStateRecorder = bugsnagStateRecorder;
  }

  public static void injectBytebot(MainActivity instance, Bytebot bytebot) {
    // Independent of injectBytebotFlow: the Bytebot object and the StateFlow come from different
    // providers, so replacing one through its setter leaves the other untouched.
    instance.bytebot = bytebot;
  }

  public static void injectBytebotFlow(MainActivity instance, StateFlow bytebotFlow) {
    // Takes the raw StateFlow and assigns it as given, so any element type is checked only where
    // MainActivity reads bytebotFlow.
    instance.bytebotFlow = bytebotFlow;
  }

  public static void injectCanvasViewModel(MainActivity instance,
      CanvasViewModel canvasViewModel) {
    instance.canvasViewModel = canvasViewModel;
  }

  public static void injectClipboardAdapter(MainActivity instance,
      ClipboardAdapter clipboardAdapter) {
    instance.clipboardAdapter = clipboardAdapter;
  }

  public static void injectColorStates(MainActivity instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectConceptsLinks(MainActivity instance, ConceptsLinks conceptsLinks) {
    instance.conceptsLinks = conceptsLinks;
  }

  public static void injectConnectivity(MainActivity instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectDevMode(MainActivity instance, DevModePopup devMode) {
    instance.devMode = devMode;
  }

  public static void injectDeveloperElement(MainActivity instance,
      GalleryDeveloperElement developerElement) {
    instance.developerElement = developerElement;
  }

  public static void injectEngine(MainActivity instance, Engine engine) {
    // When called from injectMembers, engine is set after platform and processStateSummary and
    // before the gallery elements, following constructor order.
    instance.engine = engine;
  }

  public static void injectFragmentsViewModel(MainActivity instance,
      FragmentsViewModel fragmentsViewModel) {
    instance.fragmentsViewModel = fragmentsViewModel;
  }

  public static void injectGoogleAccount(MainActivity instance,
      GoogleAccountWrapper googleAccount) {
    instance.googleAccount = googleAccount;
  }

  public static void injectGson(MainActivity instance, Gson gson) {
    // The activity receives whichever Gson instance the provider returns; no instance is created
    // in this class.
    instance.gson = gson;
  }

  public static void injectHeaderBar(MainActivity instance, HeaderBar headerBar) {
    instance.headerBar = headerBar;
  }

  public static void injectImmersiveness(MainActivity instance, ImmersiveBehavior immersiveness) {
    instance.immersiveness = immersiveness;
  }

  public static void injectImportController(MainActivity instance,
      ImportController importController) {
    instance.importController = importController;
  }

  public static void injectImportExport(MainActivity instance, ImportExport importExport) {
    instance.importExport = importExport;
  }

  public static void injectIntentProcessing(MainActivity instance,
      IntentProcessing intentProcessing) {
    // IntentProcessing is used without an import, so it belongs to this same package.
    // injectMembers sets it fourth, right after logs.
    instance.intentProcessing = intentProcessing;
  }

  public static void injectInterstitialViewModel(MainActivity instance,
      InterstitialViewModel interstitialViewModel) {
    instance.interstitialViewModel = interstitialViewModel;
  }

  public static void injectLoadingManager(MainActivity instance,
      LoadingManager loadingManager) {
    instance.loadingManager = loadingManager;
  }

  public static void injectLogs(MainActivity instance, Logs logs) {
    instance.logs = logs;
  }

  public static void injectMiniStore(MainActivity instance, MiniStore miniStore) {
    instance.miniStore = miniStore;
  }

  public static void injectNotificationsViewModel(MainActivity instance,
      NotificationsViewModel notificationsViewModel) {
    instance.notificationsViewModel = notificationsViewModel;
  }

  public static void injectOnboardingStoreViewModel(MainActivity instance,
      OnboardingStoreViewModel onboardingStoreViewModel) {
    instance.onboardingStoreViewModel = onboardingStoreViewModel;
  }

  public static void injectOverlaysViewModel(MainActivity instance,
      OverlaysViewModel overlaysViewModel) {
    instance.overlaysViewModel = overlaysViewModel;
  }

  public static void injectPlatform(MainActivity instance, AppPlatform platform) {
    // Assigns the AppPlatform value to the field named platform. The setter is named after the
    // field, not the type, like injectAnalytics and injectStartupBehavior.
    instance.platform = platform;
  }

  public static void injectPowerSaveMode(MainActivity instance, PowerSaveMode powerSaveMode) {
    instance.powerSaveMode = powerSaveMode;
  }

  public static void injectProcessStateSummary(MainActivity instance,
      ProcessStateSummary processStateSummary) {
    instance.processStateSummary = processStateSummary;
  }

  public static void injectReengagementStateModel(MainActivity instance,
      ReengagementStateModel reengagementStateModel) {
    instance.reengagementStateModel = reengagementStateModel;
  }

  public static void injectReengagementViewModel(MainActivity instance,
      ReengagementViewModel reengagementViewModel) {
    instance.reengagementViewModel = reengagementViewModel;
  }

  /**
   * Called last by injectMembers. By then reverseTrialStartViewModel, reverseTrialEndViewModel and
   * reverseTrialAnalytics are already set on the instance.
   */
  public static void injectReverseTrial(MainActivity instance, ReverseTrial reverseTrial) {
    instance.reverseTrial = reverseTrial;
  }

  public static void injectReverseTrialAnalytics(MainActivity instance,
      ReverseTrialAnalytics reverseTrialAnalytics) {
    instance.reverseTrialAnalytics = reverseTrialAnalytics;
  }

  public static void injectReverseTrialEndViewModel(MainActivity instance,
      ReverseTrialEndViewModel reverseTrialEndViewModel) {
    instance.reverseTrialEndViewModel = reverseTrialEndViewModel;
  }

  public static void injectReverseTrialStartViewModel(MainActivity instance,
      ReverseTrialStartViewModel reverseTrialStartViewModel) {
    instance.reverseTrialStartViewModel = reverseTrialStartViewModel;
  }

  /**
   * The SignedInFlow annotation sits on this setter. The value it receives is already chosen: from
   * signedInFlowProvider when injectMembers calls it, or from the caller when it is used directly.
   */
  @SignedInFlow
  public static void injectSignedInFlow(MainActivity instance, Flow signedInFlow) {
    instance.signedInFlow = signedInFlow;
  }

  public static void injectStartupBehavior(MainActivity instance, Startup startupBehavior) {
    instance.startupBehavior = startupBehavior;
  }

  public static void injectSubscribeElement(MainActivity instance,
      SubscribeElement subscribeElement) {
    instance.subscribeElement = subscribeElement;
  }

  public static void injectToastElement(MainActivity instance,
      GalleryToastElement toastElement) {
    // Assigns the GalleryToastElement to toastElement, the field name without the Gallery prefix;
    // developerElement follows the same pattern.
    instance.toastElement = toastElement;
  }

  public static void injectUpgrades(MainActivity instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }

  public static void injectUsageAnalytics(MainActivity instance,
      UsageAnalytics usageAnalytics) {
    instance.usageAnalytics = usageAnalytics;
  }

  public static void injectUserPrefs(MainActivity instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserRating(MainActivity instance, UserRating userRating) {
    instance.userRating = userRating;
  }

  public static void injectUserSupport(MainActivity instance, UserSupport userSupport) {
    instance.userSupport = userSupport;
  }

  public static void injectVendorStylii(MainActivity instance, VendorStylii vendorStylii) {
    instance.vendorStylii = vendorStylii;
  }

  /**
   * Last setter by name but not last in injectMembers. The setters are sorted by name while
   * injectMembers follows constructor order, so adding a dependency means editing the field, the
   * constructor, create, a setter and injectMembers.
   */
  public static void injectXrFeature(MainActivity instance, XRFeature xrFeature) {
    instance.xrFeature = xrFeature;
  }

  /**
   * Asks each provider for a value exactly once per call, in constructor order, and stores it
   * through the matching setter. If a get() throws, fields set earlier in this call keep their new
   * values and later ones keep what they had before. A null instance fails at the first
   * assignment, after conceptsLinksProvider.get() has already run.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // Calling injectMembers twice on one activity replaces every field with a second round of
    // provider results. Whether these are new objects or the same ones depends on the providers,
    // not on this class.
    injectConceptsLinks(instance, conceptsLinksProvider.get());
    injectAlertDialogs(instance, alertDialogsProvider.get());
    injectLogs(instance, logsProvider.get());
    injectIntentProcessing(instance, intentProcessingProvider.get());
    injectReengagementStateModel(instance, reengagementStateModelProvider.get());
    // The reengagement state model is set just before this view model. Anything that reads one
    // while the other is being built would see them in that order.
    injectReengagementViewModel(instance, reengagementViewModelProvider.get());
    injectUsageAnalytics(instance, usageAnalyticsProvider.get());
    injectInterstitialViewModel(instance, interstitialViewModelProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectPlatform(instance, platformProvider.get());
    injectProcessStateSummary(instance, processStateSummaryProvider.get());
    injectEngine(instance, engineProvider.get());
    injectSubscribeElement(instance, subscribeElementProvider.get());
    injectToastElement(instance, toastElementProvider.get());
    injectDeveloperElement(instance, developerElementProvider.get());
    injectImportController(instance, importControllerProvider.get());
    injectBytebot(instance, bytebotProvider.get());
    injectBackupViewModel(instance, backupViewModelProvider.get());
    // appViewModel is set after the backup view model and before both reverse-trial view models,
    // as the constructor order dictates.
    injectAppViewModel(instance, appViewModelProvider.get());
    injectReverseTrialStartViewModel(instance, reverseTrialStartViewModelProvider.get());
    injectReverseTrialEndViewModel(instance, reverseTrialEndViewModelProvider.get());
    injectOnboardingStoreViewModel(instance, onboardingStoreViewModelProvider.get());
    injectGson(instance, gsonProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectStartupBehavior(instance, startupBehaviorProvider.get());
    injectUserSupport(instance, userSupportProvider.get());
    injectUserRating(instance, userRatingProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUpgrades(instance, upgradesProvider.get());
    injectMiniStore(instance, miniStoreProvider.get());
    // The raw StateFlow passes straight from its provider into the field; bytebot was set earlier
    // in this call from its own provider.
    injectBytebotFlow(instance, bytebotFlowProvider.get());
    injectGoogleAccount(instance, googleAccountProvider.get());
    injectHeaderBar(instance, headerBarProvider.get());
    injectBlankingView(instance, blankingViewProvider.get());
    injectImmersiveness(instance, immersivenessProvider.get());
    injectFragmentsViewModel(instance, fragmentsViewModelProvider.get());
    injectCanvasViewModel(instance, canvasViewModelProvider.get());
    injectNotificationsViewModel(instance, notificationsViewModelProvider.get());
    injectBugsnagStateRecorder(instance, bugsnagStateRecorderProvider.get());
    injectAcceptShareViewModel(instance, acceptShareViewModelProvider.get());
    injectOverlaysViewModel(instance, overlaysViewModelProvider.get());
    injectColorStates(instance, colorStatesProvider.get());
    injectAirActions(instance, airActionsProvider.get());
    injectAccountsViewModel(instance, accountsViewModelProvider.get());
    injectAccountsRepository(instance, accountsRepositoryProvider.get());
    // The Flow is fetched after accountsViewModel and accountsRepository have been stored on the
    // instance.
    injectSignedInFlow(instance, signedInFlowProvider.get());
    injectClipboardAdapter(instance, clipboardAdapterProvider.get());
    injectVendorStylii(instance, vendorStyliiProvider.get());
    injectImportExport(instance, importExportProvider.get());
    injectXrFeature(instance, xrFeatureProvider.get());
    injectPowerSaveMode(instance, powerSaveModeProvider.get());
    injectDevMode(instance, devModeProvider.get());
    injectLoadingManager(instance, loadingManagerProvider.get());
    injectReverseTrialAnalytics(instance, reverseTrialAnalyticsProvider.get());
    // Final step. Once it returns without throwing, every field listed above holds the value its
    // provider returned during this call.
    injectReverseTrial(instance, reverseTrialProvider.get());
  }
}
