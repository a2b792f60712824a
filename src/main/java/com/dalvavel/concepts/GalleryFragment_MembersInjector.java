/*
 * Fills the dependency fields of a GalleryFragment from a fixed set of 38 javax.inject Providers,
 * implementing Dagger's MembersInjector. The constructor is private, so the static create factory
 * is the only way to build an injector; it hands all providers to the constructor, which stores
 * each in its own final field. Each later call to injectMembers pulls one value from every
 * provider and writes it into the matching fragment field through a static inject helper. The
 * helpers are public, so other code can set a single field without building the whole injector.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.account.dialog.AccountAlertDialogs;
import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.controller.ImportController;
import com.dalvavel.concepts.controller.OverlayPositioning;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.ui.GalleryToastElement;
import com.dalvavel.concepts.devmode.DevModePopup;
import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.effects.BlurBackground;
import com.dalvavel.concepts.interstitial.InterstitialViewModel;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementViewModel;
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.storage.model.LastDrawing;
import com.dalvavel.concepts.store.MiniStore;
import com.dalvavel.concepts.store.Upgrades;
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
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The providers are its only state, so one injector can serve any number of fragments. Each
 * injectMembers call stands on its own and shares nothing with earlier calls except the providers.
 */
public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
  /**
   * Fields are declared alphabetically by the fragment field they feed, while the constructor,
   * create and injectMembers use another order. The field name, not its position, links a provider
   * to its target.
   */
  private final Provider<AccountAlertDialogs> accountAlertDialogsProvider;

  private final Provider<AccountRepository> accountRepoProvider;

  private final Provider<AccountsViewModel> accountsViewModelProvider;

  private final Provider<AlertDialogs> alertDialogsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<BackupViewModel> backupViewModelProvider;

  private final Provider<BlankingView> blankingViewProvider;

  private final Provider<BlurBackground> blurBackgroundProvider;

  private final Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider;

  private final Provider<CanvasViewModel> canvasViewModelProvider;

  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<ConceptsLinks> conceptsLinksProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<DevModePopup> devModeProvider;

  private final Provider<Engine> engineProvider;

  private final Provider<GalleryRepository> galleryRepoProvider;

  private final Provider<HeaderBar> headerBarProvider;

  private final Provider<ImportController> importControllerProvider;

  private final Provider<InterstitialViewModel> interstitialViewModelProvider;

  private final Provider<LastDrawing> lastDrawingProvider;

  private final Provider<MiniStore> miniStoreProvider;

  private final Provider<NotificationsViewModel> notificationsViewModelProvider;

  private final Provider<OverlayPositioning> overlayPositioningProvider;

  private final Provider<OverlaysViewModel> overlaysViewModelProvider;

  private final Provider<ReengagementViewModel> reengagementViewModelProvider;

  private final Provider<PurchaseReminderViewModel> reminderViewModelProvider;

  private final Provider<ReverseTrialEndViewModel> reverseTrialEndViewModelProvider;

  private final Provider<ReverseTrialStartViewModel> reverseTrialStartViewModelProvider;

  private final Provider<Startup> startupProvider;

  private final Provider<GalleryToastElement> toastElementProvider;

  private final Provider<Upgrades> upgradesProvider;

  /**
   * Kept apart from userPreferencesProvider below although both yield UserPreferences: this one
   * feeds the fragment's userPrefs field and that one its userPreferences field. Whether both hand
   * back the same object depends only on how the two providers were bound.
   */
  private final Provider<UserPreferences> userPrefsProvider;

  /**
   * Feeds the userPreferences field; see userPrefsProvider for why the two are separate.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<UserRating> userRatingProvider;

  private final Provider<UserSupport> userSupportProvider;

  /**
   * Named after the fragment field it feeds, viewModel, rather than after its FragmentsViewModel
   * type; devModeProvider, toastElementProvider and reminderViewModelProvider follow the same
   * rule.
   */
  private final Provider<FragmentsViewModel> viewModelProvider;

  private final Provider<WhatsNewViewModel> whatsNewViewModelProvider;

  /**
   * Parameter order matters: create forwards its arguments in this order, and injectMembers later
   * injects in the same order. Every type differs except the two UserPreferences providers, at
   * positions 24 and 33, so swapping those two would still compile and silently cross the two
   * fields.
   */
  private GalleryFragment_MembersInjector(
      Provider<AccountsViewModel> accountsViewModelProvider,
      Provider<GalleryToastElement> toastElementProvider, Provider<Upgrades> upgradesProvider,
      Provider<Connectivity> connectivityProvider, Provider<Startup> startupProvider,
      Provider<BlurBackground> blurBackgroundProvider, Provider<ColorStates> colorStatesProvider,
      Provider<HeaderBar> headerBarProvider, Provider<LastDrawing> lastDrawingProvider,
      Provider<BlankingView> blankingViewProvider, Provider<FragmentsViewModel> viewModelProvider,
      Provider<NotificationsViewModel> notificationsViewModelProvider,
      Provider<CanvasViewModel> canvasViewModelProvider,
      Provider<InterstitialViewModel> interstitialViewModelProvider,
      Provider<AppViewModel> appViewModelProvider,
      Provider<ImportController> importControllerProvider,
      Provider<WhatsNewViewModel> whatsNewViewModelProvider,
      Provider<ReverseTrialStartViewModel> reverseTrialStartViewModelProvider,
      Provider<ReengagementViewModel> reengagementViewModelProvider,
      Provider<ReverseTrialEndViewModel> reverseTrialEndViewModelProvider,
      Provider<PurchaseReminderViewModel> reminderViewModelProvider,
      Provider<MiniStore> miniStoreProvider, Provider<Engine> engineProvider,
      Provider<UserPreferences> userPrefsProvider,
      Provider<AccountAlertDialogs> accountAlertDialogsProvider,
      Provider<AlertDialogs> alertDialogsProvider, Provider<Analytics> analyticsProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<GalleryRepository> galleryRepoProvider,
      Provider<AccountRepository> accountRepoProvider, Provider<UserRating> userRatingProvider,
      Provider<UserSupport> userSupportProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OverlayPositioning> overlayPositioningProvider,
      Provider<OverlaysViewModel> overlaysViewModelProvider,
      Provider<ConceptsLinks> conceptsLinksProvider,
      Provider<BackupViewModel> backupViewModelProvider, Provider<DevModePopup> devModeProvider) {
    // Stores each provider without calling get, so no dependency is created or looked up here. A
    // null provider is accepted at this point and only fails with a NullPointerException when
    // injectMembers reaches it.
    this.accountsViewModelProvider = accountsViewModelProvider;
    this.toastElementProvider = toastElementProvider;
    this.upgradesProvider = upgradesProvider;
    this.connectivityProvider = connectivityProvider;
    this.startupProvider = startupProvider;
    this.blurBackgroundProvider = blurBackgroundProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.headerBarProvider = headerBarProvider;
    this.lastDrawingProvider = lastDrawingProvider;
    this.blankingViewProvider = blankingViewProvider;
    this.viewModelProvider = viewModelProvider;
    this.notificationsViewModelProvider = notificationsViewModelProvider;
    this.canvasViewModelProvider = canvasViewModelProvider;
    this.interstitialViewModelProvider = interstitialViewModelProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.importControllerProvider = importControllerProvider;
    this.whatsNewViewModelProvider = whatsNewViewModelProvider;
    this.reverseTrialStartViewModelProvider = reverseTrialStartViewModelProvider;
    this.reengagementViewModelProvider = reengagementViewModelProvider;
    this.reverseTrialEndViewModelProvider = reverseTrialEndViewModelProvider;
    this.reminderViewModelProvider = reminderViewModelProvider;
    this.miniStoreProvider = miniStoreProvider;
    this.engineProvider = engineProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.accountAlertDialogsProvider = accountAlertDialogsProvider;
    this.alertDialogsProvider = alertDialogsProvider;
    this.analyticsProvider = analyticsProvider;
    this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
    this.galleryRepoProvider = galleryRepoProvider;
    this.accountRepoProvider = accountRepoProvider;
    this.userRatingProvider = userRatingProvider;
    this.userSupportProvider = userSupportProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.overlayPositioningProvider = overlayPositioningProvider;
    this.overlaysViewModelProvider = overlaysViewModelProvider;
    this.conceptsLinksProvider = conceptsLinksProvider;
    this.backupViewModelProvider = backupViewModelProvider;
    this.devModeProvider = devModeProvider;
  }

  /**
   * Public way to build the injector. It takes the same 38 providers in the same order as the
   * constructor and adds no checks or defaults, so callers must pass them by position in exactly
   * this sequence.
   */
  public static MembersInjector<GalleryFragment> create(
      Provider<AccountsViewModel> accountsViewModelProvider,
      Provider<GalleryToastElement> toastElementProvider, Provider<Upgrades> upgradesProvider,
      Provider<Connectivity> connectivityProvider, Provider<Startup> startupProvider,
      Provider<BlurBackground> blurBackgroundProvider, Provider<ColorStates> colorStatesProvider,
      Provider<HeaderBar> headerBarProvider, Provider<LastDrawing> lastDrawingProvider,
      Provider<BlankingView> blankingViewProvider, Provider<FragmentsViewModel> viewModelProvider,
      Provider<NotificationsViewModel> notificationsViewModelProvider,
      Provider<CanvasViewModel> canvasViewModelProvider,
      Provider<InterstitialViewModel> interstitialViewModelProvider,
      Provider<AppViewModel> appViewModelProvider,
      Provider<ImportController> importControllerProvider,
      Provider<WhatsNewViewModel> whatsNewViewModelProvider,
      Provider<ReverseTrialStartViewModel> reverseTrialStartViewModelProvider,
      Provider<ReengagementViewModel> reengagementViewModelProvider,
      Provider<ReverseTrialEndViewModel> reverseTrialEndViewModelProvider,
      Provider<PurchaseReminderViewModel> reminderViewModelProvider,
      Provider<MiniStore> miniStoreProvider, Provider<Engine> engineProvider,
      Provider<UserPreferences> userPrefsProvider,
      Provider<AccountAlertDialogs> accountAlertDialogsProvider,
      Provider<AlertDialogs> alertDialogsProvider, Provider<Analytics> analyticsProvider,
      Provider<BugsnagStateRecorder> bugsnagStateRecorderProvider,
      Provider<GalleryRepository> galleryRepoProvider,
      Provider<AccountRepository> accountRepoProvider, Provider<UserRating> userRatingProvider,
      Provider<UserSupport> userSupportProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<OverlayPositioning> overlayPositioningProvider,
      Provider<OverlaysViewModel> overlaysViewModelProvider,
      Provider<ConceptsLinks> conceptsLinksProvider,
      Provider<BackupViewModel> backupViewModelProvider, Provider<DevModePopup> devModeProvider) {
    // Forwards the arguments unchanged and in order. For example, the 24th argument,
    // userPrefsProvider, becomes the 24th constructor parameter and ends up feeding the fragment's
    // userPrefs field, while the 33rd feeds userPreferences.
    return new GalleryFragment_MembersInjector(accountsViewModelProvider, toastElementProvider, upgradesProvider, connectivityProvider, startupProvider, blurBackgroundProvider, colorStatesProvider, headerBarProvider, lastDrawingProvider, blankingViewProvider, viewModelProvider, notificationsViewModelProvider, canvasViewModelProvider, interstitialViewModelProvider, appViewModelProvider, importControllerProvider, whatsNewViewModelProvider, reverseTrialStartViewModelProvider, reengagementViewModelProvider, reverseTrialEndViewModelProvider, reminderViewModelProvider, miniStoreProvider, engineProvider, userPrefsProvider, accountAlertDialogsProvider, alertDialogsProvider, analyticsProvider, bugsnagStateRecorderProvider, galleryRepoProvider, accountRepoProvider, userRatingProvider, userSupportProvider, userPreferencesProvider, overlayPositioningProvider, overlaysViewModelProvider, conceptsLinksProvider, backupViewModelProvider, devModeProvider);
  }

  /**
   * Each static helper assigns one value straight to a field of the fragment, so the target fields
   * must be visible from this package. Values are stored as given with no null check, and calling
   * a helper again overwrites the earlier value. injectMembers makes every assignment through
   * these helpers rather than writing the fields itself.
   */
  public static void injectAccountAlertDialogs(GalleryFragment instance,
      AccountAlertDialogs accountAlertDialogs) {
    instance.accountAlertDialogs = accountAlertDialogs;
  }

  public static void injectAccountRepo(GalleryFragment instance, AccountRepository accountRepo) {
    instance.accountRepo = accountRepo;
  }

  public static void injectAccountsViewModel(GalleryFragment instance,
      AccountsViewModel accountsViewModel) {
    instance.accountsViewModel = accountsViewModel;
  }

  public static void injectAlertDialogs(GalleryFragment instance, AlertDialogs alertDialogs) {
    instance.alertDialogs = alertDialogs;
  }

  public static void injectAnalytics(GalleryFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppViewModel(GalleryFragment instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  public static void injectBackupViewModel(GalleryFragment instance,
      BackupViewModel backupViewModel) {
    instance.backupViewModel = backupViewModel;
  }

  public static void injectBlankingView(GalleryFragment instance, BlankingView blankingView) {
    instance.blankingView = blankingView;
  }

  public static void injectBlurBackground(GalleryFragment instance, BlurBackground blurBackground) {
    instance.blurBackground = blurBackground;
  }

  public static void injectBugsnagStateRecorder(GalleryFragment instance,
      BugsnagStateRecorder bugsnagStateRecorder) {
    instance.bugsnagStateRecorder = bugsnagStateRecorder;
  }

  public static void injectCanvasViewModel(GalleryFragment instance,
      CanvasViewModel canvasViewModel) {
    instance.canvasViewModel = canvasViewModel;
  }

  public static void injectColorStates(GalleryFragment instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectConceptsLinks(GalleryFragment instance, ConceptsLinks conceptsLinks) {
    instance.conceptsLinks = conceptsLinks;
  }

  public static void injectConnectivity(GalleryFragment instance, Connectivity connectivity) {
    instance.connectivity = connectivity;
  }

  /**
   * The field is devMode although the value is a DevModePopup; the provider field is
   * devModeProvider to match.
   */
  public static void injectDevMode(GalleryFragment instance, DevModePopup devMode) {
    instance.devMode = devMode;
  }

  public static void injectEngine(GalleryFragment instance, Engine engine) {
    instance.engine = engine;
  }

  public static void injectGalleryRepo(GalleryFragment instance, GalleryRepository galleryRepo) {
    instance.galleryRepo = galleryRepo;
  }

  public static void injectHeaderBar(GalleryFragment instance, HeaderBar headerBar) {
    instance.headerBar = headerBar;
  }

  public static void injectImportController(GalleryFragment instance,
      ImportController importController) {
    instance.importController = importController;
  }

  public static void injectInterstitialViewModel(GalleryFragment instance,
      InterstitialViewModel interstitialViewModel) {
    instance.interstitialViewModel = interstitialViewModel;
  }

  public static void injectLastDrawing(GalleryFragment instance, LastDrawing lastDrawing) {
    instance.lastDrawing = lastDrawing;
  }

  public static void injectMiniStore(GalleryFragment instance, MiniStore miniStore) {
    instance.miniStore = miniStore;
  }

  public static void injectNotificationsViewModel(GalleryFragment instance,
      NotificationsViewModel notificationsViewModel) {
    instance.notificationsViewModel = notificationsViewModel;
  }

  public static void injectOverlayPositioning(GalleryFragment instance,
      OverlayPositioning overlayPositioning) {
    instance.overlayPositioning = overlayPositioning;
  }

  public static void injectOverlaysViewModel(GalleryFragment instance,
      OverlaysViewModel overlaysViewModel) {
    instance.overlaysViewModel = overlaysViewModel;
  }

  public static void injectReengagementViewModel(GalleryFragment instance,
      ReengagementViewModel reengagementViewModel) {
    instance.reengagementViewModel = reengagementViewModel;
  }

  /**
   * The reminderViewModel field takes a PurchaseReminderViewModel, so search by type when looking
   * for where purchase reminders are wired in.
   */
  public static void injectReminderViewModel(GalleryFragment instance,
      PurchaseReminderViewModel reminderViewModel) {
    instance.reminderViewModel = reminderViewModel;
  }

  public static void injectReverseTrialEndViewModel(GalleryFragment instance,
      ReverseTrialEndViewModel reverseTrialEndViewModel) {
    instance.reverseTrialEndViewModel = reverseTrialEndViewModel;
  }

  public static void injectReverseTrialStartViewModel(GalleryFragment instance,
      ReverseTrialStartViewModel reverseTrialStartViewModel) {
    instance.reverseTrialStartViewModel = reverseTrialStartViewModel;
  }

  public static void injectStartup(GalleryFragment instance, Startup startup) {
    instance.startup = startup;
  }

  public static void injectToastElement(GalleryFragment instance,
      GalleryToastElement toastElement) {
    instance.toastElement = toastElement;
  }

  public static void injectUpgrades(GalleryFragment instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }

  /**
   * Writes userPreferences, not userPrefs. The two helpers share a parameter type, so calling the
   * wrong one compiles but sets the other field.
   */
  public static void injectUserPreferences(GalleryFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectUserPrefs(GalleryFragment instance, UserPreferences userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectUserRating(GalleryFragment instance, UserRating userRating) {
    instance.userRating = userRating;
  }

  public static void injectUserSupport(GalleryFragment instance, UserSupport userSupport) {
    instance.userSupport = userSupport;
  }

  /**
   * The generically named viewModel field receives the FragmentsViewModel value. No other helper
   * writes a FragmentsViewModel, so this is the only place that field is set here.
   */
  public static void injectViewModel(GalleryFragment instance, FragmentsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectWhatsNewViewModel(GalleryFragment instance,
      WhatsNewViewModel whatsNewViewModel) {
    instance.whatsNewViewModel = whatsNewViewModel;
  }

  /**
   * Injects one fragment by calling get on every provider in turn and passing each result to the
   * matching static helper. The order is the constructor's, from accountsViewModel first to
   * devMode last. Injecting the same fragment twice calls every get again and reassigns all 38
   * fields with whatever the providers return then. If any get throws, the method stops at that
   * point: fields earlier in the sequence are already set and later ones keep their old values.
   */
  @Override
  public void injectMembers(GalleryFragment instance) {
    // A null instance fails here with a NullPointerException at the first assignment, after
    // accountsViewModelProvider.get has already run.
    injectAccountsViewModel(instance, accountsViewModelProvider.get());
    injectToastElement(instance, toastElementProvider.get());
    injectUpgrades(instance, upgradesProvider.get());
    injectConnectivity(instance, connectivityProvider.get());
    injectStartup(instance, startupProvider.get());
    injectBlurBackground(instance, blurBackgroundProvider.get());
    injectColorStates(instance, colorStatesProvider.get());
    injectHeaderBar(instance, headerBarProvider.get());
    injectLastDrawing(instance, lastDrawingProvider.get());
    injectBlankingView(instance, blankingViewProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectNotificationsViewModel(instance, notificationsViewModelProvider.get());
    injectCanvasViewModel(instance, canvasViewModelProvider.get());
    injectInterstitialViewModel(instance, interstitialViewModelProvider.get());
    injectAppViewModel(instance, appViewModelProvider.get());
    injectImportController(instance, importControllerProvider.get());
    injectWhatsNewViewModel(instance, whatsNewViewModelProvider.get());
    injectReverseTrialStartViewModel(instance, reverseTrialStartViewModelProvider.get());
    injectReengagementViewModel(instance, reengagementViewModelProvider.get());
    injectReverseTrialEndViewModel(instance, reverseTrialEndViewModelProvider.get());
    injectReminderViewModel(instance, reminderViewModelProvider.get());
    injectMiniStore(instance, miniStoreProvider.get());
    injectEngine(instance, engineProvider.get());
    // userPrefs is filled here from its own provider, and userPreferences only later from a
    // separate one. Code that needs both must wait for injectMembers to return.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectAccountAlertDialogs(instance, accountAlertDialogsProvider.get());
    injectAlertDialogs(instance, alertDialogsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectBugsnagStateRecorder(instance, bugsnagStateRecorderProvider.get());
    injectGalleryRepo(instance, galleryRepoProvider.get());
    injectAccountRepo(instance, accountRepoProvider.get());
    injectUserRating(instance, userRatingProvider.get());
    injectUserSupport(instance, userSupportProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectOverlayPositioning(instance, overlayPositioningProvider.get());
    injectOverlaysViewModel(instance, overlaysViewModelProvider.get());
    injectConceptsLinks(instance, conceptsLinksProvider.get());
    injectBackupViewModel(instance, backupViewModelProvider.get());
    // This is the last assignment, so the fragment has every field this injector covers only once
    // this line completes.
    injectDevMode(instance, devModeProvider.get());
  }
}
