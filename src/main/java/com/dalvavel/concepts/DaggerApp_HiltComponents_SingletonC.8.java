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
package com.dalvavel.concepts;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.accounts.QuestionnaireViewModel;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.analytics.Logs;
import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.controls.GalleryOverlaysContainerView;
import com.dalvavel.concepts.controls.GalleryOverlaysContainerView_MembersInjector;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay;
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay_MembersInjector;
import com.dalvavel.concepts.dialog.InAppBrowserOverlay;
import com.dalvavel.concepts.dialog.InAppBrowserOverlay_MembersInjector;
import com.dalvavel.concepts.dialog.QuestionnaireOverlay;
import com.dalvavel.concepts.dialog.QuestionnaireOverlay_MembersInjector;
import com.dalvavel.concepts.dialog.QuickClearOverlay;
import com.dalvavel.concepts.dialog.QuickClearOverlay_MembersInjector;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.view.GalleryMainPane;
import com.dalvavel.concepts.gallery.view.GalleryMainPane_MembersInjector;
import com.dalvavel.concepts.gallery.view.ModalActionsView;
import com.dalvavel.concepts.gallery.view.ModalActionsView_MembersInjector;
import com.dalvavel.concepts.gallery.view.SearchResultsPanel;
import com.dalvavel.concepts.gallery.view.SearchResultsPanel_MembersInjector;
import com.dalvavel.concepts.importsupport.ClipboardAdapter;
import com.dalvavel.concepts.keyboard.shortcuts.KeyboardShortcutsFormatter;
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel;
import com.dalvavel.concepts.ml.MLSettingsEventListener;
import com.dalvavel.concepts.newsletter.NewsletterSignUpViewModel;
import com.dalvavel.concepts.newsletter.NewsletterSignupView;
import com.dalvavel.concepts.newsletter.NewsletterSignupView_MembersInjector;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel;
import com.dalvavel.concepts.reminder.view.PurchaseReminderView;
import com.dalvavel.concepts.reminder.view.PurchaseReminderView_MembersInjector;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndView;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndView_MembersInjector;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartView;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartView_MembersInjector;
import com.dalvavel.concepts.sensors.Accelerometer;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;
import com.dalvavel.concepts.store.view.ParallaxBackgroundView;
import com.dalvavel.concepts.store.view.ParallaxBackgroundView_MembersInjector;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.utility.Connectivity;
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
import com.dalvavel.concepts.view.HeaderBar;
import com.dalvavel.concepts.view.KeyboardSettingsView;
import com.dalvavel.concepts.view.KeyboardSettingsView_MembersInjector;
import com.dalvavel.concepts.view.KeyboardShortcutsView;
import com.dalvavel.concepts.view.KeyboardShortcutsView_MembersInjector;
import com.dalvavel.concepts.view.LoadingView;
import com.dalvavel.concepts.view.LoadingView_MembersInjector;
import com.dalvavel.concepts.view.SettingsOptionView;
import com.dalvavel.concepts.view.SettingsOptionView_MembersInjector;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;
import unnamed.StateFlowSource;
import unnamed.ValueFlow;

/**
 * Container class for the component implementations; its nested ViewCImpl reaches into
 * SingletonCImpl, ActivityRetainedCImpl and ActivityCImpl through their fields.
 */
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * View-level component extending App_HiltComponents.ViewC. It holds no providers of its own:
   * every dependency it hands to a view comes from a parent component. Whether a view gets a
   * shared or a fresh object is decided by the parent's provider, not here.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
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
      DialogAbout_MembersInjector.injectConnectivityFlow(instance, (ValueFlow) singletonCImpl.provideConnectionAvailabilityProvider.get());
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
      DialogAccount_MembersInjector.injectConnectivityFlow(instance, (ValueFlow) singletonCImpl.provideConnectionAvailabilityProvider.get());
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
      DialogBackup_MembersInjector.injectConnectivityFlow(instance, (ValueFlow) singletonCImpl.provideConnectionAvailabilityProvider.get());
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
      DialogHelp_MembersInjector.injectConnectivityFlow(instance, (ValueFlow) singletonCImpl.provideConnectionAvailabilityProvider.get());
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
      DialogWorkspace_MembersInjector.injectBytebotFlow(instance, (StateFlowSource) singletonCImpl.provideBytebotStateFlowProvider.get());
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
      LoadingView_MembersInjector.injectThemeFlow(instance, (ValueFlow) activityCImpl.provideThemeFlowProvider.get());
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
  }
}
