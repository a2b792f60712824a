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
package com.dalvavel.concepts;

import com.dalvavel.concepts.account.dialog.AccountAlertDialogs;
import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.controller.ImportController;
import com.dalvavel.concepts.controller.OverlayPositioning;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.Diagnostics;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.memory.MemoryBudget;
import com.dalvavel.concepts.core.memory.ProcessMemory;
import com.dalvavel.concepts.core.ui.GalleryToastElement;
import com.dalvavel.concepts.devmode.DevModePopup;
import com.dalvavel.concepts.diagnostics.ExportMemoryDiagnostics;
import com.dalvavel.concepts.diagnostics.ProcessStateSummary;
import com.dalvavel.concepts.dialog.AccountSignInDialog;
import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.dialog.DModeDialog;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.effects.BlurBackground;
import com.dalvavel.concepts.interstitial.InterstitialViewModel;
import com.dalvavel.concepts.newsletter.NewsletterDialogFragment;
import com.dalvavel.concepts.newsletter.NewsletterDialogFragment_MembersInjector;
import com.dalvavel.concepts.newsletter.NewsletterSignUpViewModel;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reengagement.ReengagementDialogFragment;
import com.dalvavel.concepts.reengagement.ReengagementDialogFragment_MembersInjector;
import com.dalvavel.concepts.reengagement.ReengagementViewModel;
import com.dalvavel.concepts.reminder.PurchaseReminderDialogFragment;
import com.dalvavel.concepts.reminder.PurchaseReminderDialogFragment_MembersInjector;
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialDialogFragment;
import com.dalvavel.concepts.reversetrial.ReverseTrialDialogFragment_MembersInjector;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.sharing.AcceptShareDialogFragment;
import com.dalvavel.concepts.storage.model.LastDrawing;
import com.dalvavel.concepts.store.MiniStore;
import com.dalvavel.concepts.store.OnboardingStoreSubscriptionsFragment;
import com.dalvavel.concepts.store.OnboardingStoreSubscriptionsFragment_MembersInjector;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.store.StoreDialogFragment;
import com.dalvavel.concepts.store.StoreDialogFragment_MembersInjector;
import com.dalvavel.concepts.store.StoreFreeFragment;
import com.dalvavel.concepts.store.StoreFreeFragment_MembersInjector;
import com.dalvavel.concepts.store.StoreOneOffsFragment;
import com.dalvavel.concepts.store.StoreOneOffsFragment_MembersInjector;
import com.dalvavel.concepts.store.StoreSubscriptionsFragment;
import com.dalvavel.concepts.store.StoreSubscriptionsFragment_MembersInjector;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.store.model.StoreViewModel;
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
import com.dalvavel.concepts.whatsnew.WhatsNewDialogFragment;
import com.dalvavel.concepts.whatsnew.WhatsNewDialogFragment_MembersInjector;
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel;

import java.util.List;
import unnamed.DependencyProvider;
import unnamed.InternalFactoryFactory;
import unnamed.ViewWithFragmentComponentBuilder;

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
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Fragment-level component. Each fragment or dialog named in its inject methods gets its fields
   * from the parent components' providers, so every type injected here must be bound at singleton,
   * activity-retained or activity level. Moving a binding to another level means changing which of
   * the three fields the helper reads.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * Top of the chain. Most app-wide objects read below come from its providers: the engine,
     * preferences, analytics, repositories, store, upgrades, connectivity and startup.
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
     * Self reference, so the component can pass itself down next to its parents, as
     * viewWithFragmentComponentBuilder does.
     */
    private final FragmentCImpl fragmentCImpl = this;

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
      ReengagementDialogFragment_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());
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
    public static final class SwitchingProvider<T> implements DependencyProvider {
      /**
       * Keeps the same four component references as FragmentCImpl, so the binding it serves can
       * read providers at any level.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
       * Final, so the id cannot change after construction and a given provider instance stays tied
       * to one binding.
       */
      private final int id;
    }
  }
}
