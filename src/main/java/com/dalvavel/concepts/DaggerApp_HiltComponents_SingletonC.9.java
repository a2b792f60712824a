/*
 * Connects the app's dependency graph to fragments and custom views. A fragment component stores
 * its parent components and a module, then creates one provider per fragment-level binding when it
 * is constructed. A view component has no providers of its own; it fills view members from
 * providers held on the singleton, activity-retained and activity components. Control always runs
 * from a public inject method to a private helper, which calls one MembersInjector setter per
 * member and returns the same instance. Every provider field a helper reads must be set before
 * that helper runs.
 */
package com.dalvavel.concepts;

import androidx.fragment.app.Fragment;
import com.dalvavel.concepts.accounts.view.AccountSignUpView;
import com.dalvavel.concepts.accounts.view.AccountSignedOutView;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.controls.GalleryOverlaysContainerView;
import com.dalvavel.concepts.controls.MoveableOverlay;
import com.dalvavel.concepts.controls.ObjectsOverlayView;
import com.dalvavel.concepts.controls.PdfOverlayView;
import com.dalvavel.concepts.controls.StoreOverlayView;
import com.dalvavel.concepts.controls.StoreOverlayView_MembersInjector;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.di.CanvasApisModule;
import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.dialog.AppOverlayView;
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay;
import com.dalvavel.concepts.dialog.InAppBrowserOverlay;
import com.dalvavel.concepts.dialog.QuestionnaireOverlay;
import com.dalvavel.concepts.dialog.QuickClearOverlay;
import com.dalvavel.concepts.dialog.SettingsOverlayView;
import com.dalvavel.concepts.dialog.SettingsOverlayView_MembersInjector;
import com.dalvavel.concepts.gallery.view.GalleryMainPane;
import com.dalvavel.concepts.gallery.view.ModalActionsView;
import com.dalvavel.concepts.gallery.view.SearchResultsPanel;
import com.dalvavel.concepts.newsletter.NewsletterSignupView;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.reminder.view.PurchaseReminderView;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndView;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartView;
import com.dalvavel.concepts.sharing.AcceptShareDialogFragment;
import com.dalvavel.concepts.sharing.AcceptShareDialogFragment_MembersInjector;
import com.dalvavel.concepts.sharing.view.AcceptShareOverlayView;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;
import com.dalvavel.concepts.store.view.ParallaxBackgroundView;
import com.dalvavel.concepts.stylus.AppStylusManager;
import com.dalvavel.concepts.stylus.VendorStylii;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.view.AppConstraintLayout;
import com.dalvavel.concepts.view.CollapsableSection;
import com.dalvavel.concepts.view.DialogAbout;
import com.dalvavel.concepts.view.DialogAccount;
import com.dalvavel.concepts.view.DialogBackup;
import com.dalvavel.concepts.view.DialogHelp;
import com.dalvavel.concepts.view.DialogInteraction;
import com.dalvavel.concepts.view.DialogWorkspace;
import com.dalvavel.concepts.view.ExportBackgroundView;
import com.dalvavel.concepts.view.ExportFormatView;
import com.dalvavel.concepts.view.ExportPaperView;
import com.dalvavel.concepts.view.ExportRegionView;
import com.dalvavel.concepts.view.GesturesSettingsView;
import com.dalvavel.concepts.view.KeyboardSettingsView;
import com.dalvavel.concepts.view.KeyboardShortcutsView;
import com.dalvavel.concepts.view.LoadingView;
import com.dalvavel.concepts.view.SettingsOptionView;
import com.dalvavel.concepts.view.StylusSettingsView;
import com.dalvavel.concepts.view.StylusSettingsView_MembersInjector;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;
import com.dalvavel.concepts.viewmodel.NotificationsViewModel;
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel;
import com.dalvavel.concepts.whatsnew.view.WhatsNewView;
import com.dalvavel.concepts.whatsnew.view.WhatsNewView_MembersInjector;
import unnamed.DependencyProvider;
import unnamed.HostActivity;
import unnamed.ScopedProvider;

/**
 * Serves only as a namespace. The nested component classes are static, so they hold no reference
 * to an outer instance and receive their parent components as explicit fields instead.
 */
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * Component for one fragment. Each instance has its own provider fields, so two fragments get
   * separate FragmentCImpl objects with separate providers. Its parents reach every wider level:
   * singleton, activity-retained, then activity.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * This is the module instance the caller passed in. The field is private, so code outside the
     * class reads it through the static getCanvasApisModule accessor.
     */
    private final CanvasApisModule canvasApisModule;

    /**
     * These are the parent components, from widest to narrowest lifetime. Fragment-level bindings
     * that need app-, retained- or activity-level objects reach them through these references.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * A field initializer sets this self reference. Java runs field initializers before the
     * constructor body, so it is already non-null when initialize passes it to every
     * SwitchingProvider.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The provider slots are package-private so other classes in this package can read them. Each
     * one is null until initialize assigns it. The constructor always calls initialize before
     * returning, so no slot is null once construction finishes.
     */
    DependencyProvider provideCanvasControllerProvider;

    DependencyProvider provideColorWheelViewProvider;

    DependencyProvider provideControlsViewModelProvider;

    DependencyProvider provideCanvasProvider;

    DependencyProvider provideHapticsProvider;

    DependencyProvider provideCanvasElementsProvider;

    DependencyProvider provideDisplayWindowProvider;

    DependencyProvider provideLayoutDataPersistenceProvider;

    DependencyProvider provideLayersViewProvider;

    DependencyProvider provideOptionsPositioningProvider;

    DependencyProvider providePdfImportViewModelProvider;

    DependencyProvider provideToolWheelBrushPresetsViewProvider;

    DependencyProvider provideSnakeCaseGsonProvider;

    DependencyProvider provideObjectsRepositoryProvider;

    DependencyProvider providePrecisionViewProvider;

    DependencyProvider provideObjectsViewModelProvider;

    DependencyProvider provideObjectsUIStatePersistenceProvider;

    DependencyProvider provideSelectedColorViewProvider;

    DependencyProvider provideToolBarViewProvider;

    DependencyProvider provideToolControlsStateProvider;

    DependencyProvider provideToolWheelAnimationProvider;

    DependencyProvider provideToolWheelViewProvider;

    DependencyProvider provideExportViewModelProvider;

    DependencyProvider providePexelsApiProvider;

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
      this.provideDisplayWindowProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.provideCanvasProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.provideCanvasControllerProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.provideToolControlsStateProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      // Id 2 is created after ids 3 and 4. By the time this line runs,
      // provideCanvasControllerProvider and provideToolControlsStateProvider are already non-null.
      this.provideControlsViewModelProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.provideSnakeCaseGsonProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      // Id 5 follows id 6, so provideSnakeCaseGsonProvider is already assigned when this provider
      // is created.
      this.provideLayoutDataPersistenceProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.provideHapticsProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.provideCanvasElementsProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.provideToolBarViewProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.provideLayersViewProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.providePrecisionViewProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.provideOptionsPositioningProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      this.provideToolWheelBrushPresetsViewProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14));
      this.provideSelectedColorViewProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16));
      // Id 13 is created after ids 14, 15 and 16. The options-positioning, brush-presets and
      // selected-color fields are therefore set before it. Id 12 on the next line comes after all
      // of them.
      this.provideToolWheelViewProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13));
      this.provideToolWheelAnimationProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      this.provideColorWheelViewProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      this.providePexelsApiProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20));
      this.provideObjectsRepositoryProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19));
      this.provideObjectsUIStatePersistenceProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21));
      // Id 18 comes after ids 19, 20 and 21. The repository, Pexels API and objects UI-state
      // persistence fields are therefore set before this one is created.
      this.provideObjectsViewModelProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18));
      this.providePdfImportViewModelProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
      // Id 23 is the highest id and the last assignment. After this line every provider field of
      // the fragment component is non-null.
      this.provideExportViewModelProvider = ScopedProvider.create(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23));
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
  }

  /**
   * Component for custom views. It has no provider fields of its own and takes every value from
   * its three parents. Each public override forwards to a private helper, which sets members in
   * place and returns the view; the override discards that return value.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    /**
     * These parents are read by the injection helpers. The singleton supplies app-wide objects
     * such as preferences, analytics and upgrades. The activity-retained level supplies
     * WhatsNewViewModel. The activity level supplies view models, color states and the host
     * activity.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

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
      StoreOverlayView_MembersInjector.injectActivity(instance, (HostActivity) activityCImpl.provideActivityProvider.get());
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
}
