/*
 * Wires dependencies into a canvas fragment and three dialog fragments. Each value is pulled from
 * a provider with get(), cast to the declared type, and handed to the members-injector call for
 * that field. The nested component draws on four sources: its own provider fields, plus the
 * providers of the singleton, activity-retained and activity components it keeps references to.
 * Each inject method fills the instance it is given in a fixed order and returns that same object.
 * Every provider it reads is dereferenced without a null check, so those fields must be assigned
 * before the method runs.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.account.dialog.AccountAlertDialogs;
import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.controller.AirActionShortcuts;
import com.dalvavel.concepts.controller.ImportController;
import com.dalvavel.concepts.controller.OverlayPositioning;
import com.dalvavel.concepts.controls.LayoutDataPersistence;
import com.dalvavel.concepts.controls.view.ToolWheelAnimation;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.AppClipboard;
import com.dalvavel.concepts.core.AppDeveloper;
import com.dalvavel.concepts.core.AppDisplay;
import com.dalvavel.concepts.core.AppDisplayWindow;
import com.dalvavel.concepts.core.Canvas;
import com.dalvavel.concepts.core.CanvasController;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.StylusManager;
import com.dalvavel.concepts.core.ui.CanvasElements;
import com.dalvavel.concepts.devmode.DevModePopup;
import com.dalvavel.concepts.dialog.AccountSignInDialog;
import com.dalvavel.concepts.dialog.AccountSignInDialog_MembersInjector;
import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.dialog.DModeDialog;
import com.dalvavel.concepts.dialog.DModeDialog_MembersInjector;
import com.dalvavel.concepts.dialog.DevOptions;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment;
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment_MembersInjector;
import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.effects.BlurBackground;
import com.dalvavel.concepts.haptics.StylusHaptics;
import com.dalvavel.concepts.importsupport.ClipboardAdapter;
import com.dalvavel.concepts.importsupport.ImportExport;
import com.dalvavel.concepts.interstitial.InterstitialViewModel;
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel;
import com.dalvavel.concepts.layers.view.LayersView;
import com.dalvavel.concepts.objects.ObjectsViewModel;
import com.dalvavel.concepts.overlays.ExportViewModel;
import com.dalvavel.concepts.pdf.PdfImportViewModel;
import com.dalvavel.concepts.precision.PrecisionMenuView;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.prefs.UserPreferencesValue;
import com.dalvavel.concepts.reengagement.ReengagementViewModel;
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.store.MiniStore;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.store.model.StoreViewModel;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.HelpShiftUserSupport;
import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView;
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning;
import com.dalvavel.concepts.toolwheel.view.ToolBarView;
import com.dalvavel.concepts.toolwheel.view.ToolWheelView;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.view.BlankingView;
import com.dalvavel.concepts.view.HeaderBar;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;
import com.dalvavel.concepts.viewmodel.ControlsViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;
import com.dalvavel.concepts.viewmodel.NotificationsViewModel;
import com.dalvavel.concepts.whatsnew.model.WhatsNew;
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel;

import java.util.List;
import unnamed.DependencyProvider;
import unnamed.JsonConverter;
import unnamed.ValueFlow;

/**
 * The outer class declares no state or methods of its own and only holds the nested fragment-level
 * component.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  /*
   * Fragment-level component: fills in the injected fields of the canvas fragment and of the
   * dialogs from the singleton, activity-retained, activity and fragment providers.
   */
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    /**
     * The seventeen provider fields from here down are this component's own bindings. Only
     * injectCanvasFragment2 reads them, so they must all be non-null before that method is called,
     * or the first get() on an unset field throws NullPointerException.
     */
    DependencyProvider provideCanvasControllerProvider;

    DependencyProvider provideCanvasElementsProvider;

    DependencyProvider provideCanvasProvider;

    DependencyProvider provideColorWheelViewProvider;

    DependencyProvider provideControlsViewModelProvider;

    DependencyProvider provideDisplayWindowProvider;

    DependencyProvider provideExportViewModelProvider;

    DependencyProvider provideHapticsProvider;

    DependencyProvider provideLayersViewProvider;

    DependencyProvider provideLayoutDataPersistenceProvider;

    DependencyProvider provideObjectsViewModelProvider;

    DependencyProvider provideOptionsPositioningProvider;

    DependencyProvider providePdfImportViewModelProvider;

    DependencyProvider providePrecisionViewProvider;

    DependencyProvider provideToolBarViewProvider;

    DependencyProvider provideToolWheelAnimationProvider;

    DependencyProvider provideToolWheelViewProvider;

    /**
     * The three parent components are final and never reassigned, so every binding wider than
     * fragment scope always resolves through the same singleton, activity-retained and activity
     * instances.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The sign-in dialog receives eight values, all from the singleton and activity components and
     * none from this component's own provider fields. It can therefore be filled even when those
     * fragment-level fields are still null.
     */
    private AccountSignInDialog injectAccountSignInDialog2(AccountSignInDialog instance) {
      AccountSignInDialog_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      AccountSignInDialog_MembersInjector.injectAccountAlertDialogs(instance, (AccountAlertDialogs) activityCImpl.provideAccountAlertDialogsProvider.get());
      AccountSignInDialog_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      // The same helpShiftUserSupportProvider also feeds the canvas fragment, where the value is
      // cast to the concrete HelpShiftUserSupport. Here only the UserSupport interface is
      // required, so a binding that returns another UserSupport would pass this line but fail the
      // fragment's cast.
      AccountSignInDialog_MembersInjector.injectUserSupport(instance, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
      AccountSignInDialog_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
      AccountSignInDialog_MembersInjector.injectAccountViewModel(instance, (AccountsViewModel) singletonCImpl.provideAccountsViewModelProvider.get());
      AccountSignInDialog_MembersInjector.injectFragmentsViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      AccountSignInDialog_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      // Returning the argument lets a caller inject and keep using the dialog in one expression;
      // no new object is created here.
      return instance;
    }

    /**
     * The canvas fragment receives sixty-seven values in the listed order. Each cast is checked at
     * run time, so a provider returning the wrong type throws ClassCastException at its own line.
     * In that case the fields injected above it stay set and the ones below stay unset. This is
     * the only method that reads activityRetainedCImpl.
     */
    private CanvasFragment injectCanvasFragment2(CanvasFragment instance) {
      CanvasFragment_MembersInjector.injectBytebotFlow(instance, (ValueFlow) singletonCImpl.provideBytebotStateFlowProvider.get());
      // The display window comes from this component's provider while the display on the next line
      // comes from the singleton. Each fragment component can therefore hold its own window
      // binding while sharing one display source.
      CanvasFragment_MembersInjector.injectDisplayWindow(instance, (AppDisplayWindow) provideDisplayWindowProvider.get());
      CanvasFragment_MembersInjector.injectDisplay(instance, (AppDisplay) singletonCImpl.provideAppDisplayProvider.get());
      // Canvas and ControlsViewModel are taken from fragment-level providers rather than a parent.
      // Code that needs the same Canvas outside this fragment cannot reach it through the
      // singleton.
      CanvasFragment_MembersInjector.injectCanvas(instance, (Canvas) provideCanvasProvider.get());
      CanvasFragment_MembersInjector.injectControlsViewModel(instance, (ControlsViewModel) provideControlsViewModelProvider.get());
      CanvasFragment_MembersInjector.injectAccountsRepository(instance, (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
      CanvasFragment_MembersInjector.injectLayoutDataPersistence(instance, (LayoutDataPersistence) provideLayoutDataPersistenceProvider.get());
      CanvasFragment_MembersInjector.injectEngine(instance, (Engine) singletonCImpl.provideNativeEngineProvider.get());
      CanvasFragment_MembersInjector.injectAppDeveloper(instance, (AppDeveloper) singletonCImpl.provideAppDeveloperProvider.get());
      CanvasFragment_MembersInjector.injectUserPrefs(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
      CanvasFragment_MembersInjector.injectToolIcons(instance, (ToolIcons) singletonCImpl.provideToolIconsProvider.get());
      // The raw List cast checks only that the value is a List; element types are not verified. A
      // wrong element type shows up later, where the fragment reads the brush packs, not here.
      CanvasFragment_MembersInjector.injectBrushPacks(instance, (List) singletonCImpl.provideBrushPacksProvider.get());
      CanvasFragment_MembersInjector.injectPalette(instance, (PaletteColors) singletonCImpl.providePaletteProvider.get());
      CanvasFragment_MembersInjector.injectConnectivity(instance, (Connectivity) singletonCImpl.provideConnectivityProvider.get());
      CanvasFragment_MembersInjector.injectUserRating(instance, (UserRating) singletonCImpl.provideUserRatingProvider.get());
      CanvasFragment_MembersInjector.injectStartupBehavior(instance, (Startup) singletonCImpl.provideStartupProvider.get());
      CanvasFragment_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      CanvasFragment_MembersInjector.injectImportController(instance, (ImportController) singletonCImpl.provideImportControllerProvider.get());
      CanvasFragment_MembersInjector.injectAppClipboard(instance, (AppClipboard) singletonCImpl.provideAppClipboardProvider.get());
      CanvasFragment_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      // ColorStates comes from the activity component and is the one value injected into all four
      // targets: this fragment and the three dialogs.
      CanvasFragment_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      CanvasFragment_MembersInjector.injectOverlaysViewModel(instance, (OverlaysViewModel) activityCImpl.provideOverlaysViewModelProvider.get());
      CanvasFragment_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      // The reverse-trial, interstitial, what's-new, re-engagement and reminder view models all
      // come from activityRetainedCImpl. Moving any of them to another scope means changing which
      // parent field these lines read.
      CanvasFragment_MembersInjector.injectReverseTrialStartViewModel(instance, (ReverseTrialStartViewModel) activityRetainedCImpl.provideReverseTrialStartViewModelProvider.get());
      CanvasFragment_MembersInjector.injectReverseTrialEndViewModel(instance, (ReverseTrialEndViewModel) activityRetainedCImpl.provideReverseTrialEndViewModelProvider.get());
      CanvasFragment_MembersInjector.injectHeaderBar(instance, (HeaderBar) activityCImpl.provideHeaderBarProvider.get());
      CanvasFragment_MembersInjector.injectInterstitialViewModel(instance, (InterstitialViewModel) activityRetainedCImpl.provideInterstitialViewModelProvider.get());
      CanvasFragment_MembersInjector.injectBlankingView(instance, (BlankingView) activityCImpl.provideBlankingViewProvider.get());
      CanvasFragment_MembersInjector.injectStore(instance, (Store) singletonCImpl.providesStoreProvider.get());
      // Haptics, canvas controller and canvas elements are fragment-scoped, while the stylus
      // manager a few lines below comes from the singleton.
      CanvasFragment_MembersInjector.injectStylusHaptics(instance, (StylusHaptics) provideHapticsProvider.get());
      CanvasFragment_MembersInjector.injectCanvasController(instance, (CanvasController) provideCanvasControllerProvider.get());
      CanvasFragment_MembersInjector.injectCanvasElements(instance, (CanvasElements) provideCanvasElementsProvider.get());
      CanvasFragment_MembersInjector.injectStylusManager(instance, (StylusManager) singletonCImpl.provideAppStylusManagerProvider.get());
      CanvasFragment_MembersInjector.injectToolBarView(instance, (ToolBarView) provideToolBarViewProvider.get());
      CanvasFragment_MembersInjector.injectStoreViewModel(instance, (StoreViewModel) singletonCImpl.providesStoreViewModelProvider.get());
      CanvasFragment_MembersInjector.injectClipboardAdapter(instance, (ClipboardAdapter) singletonCImpl.provideClipboardAdapterProvider.get());
      CanvasFragment_MembersInjector.injectWhatsNewViewModel(instance, (WhatsNewViewModel) activityRetainedCImpl.provideWhatsNewViewModelProvider.get());
      CanvasFragment_MembersInjector.injectReengagementViewModel(instance, (ReengagementViewModel) activityRetainedCImpl.provideReengagementViewModelProvider.get());
      CanvasFragment_MembersInjector.injectReminderViewModel(instance, (PurchaseReminderViewModel) activityRetainedCImpl.provideReminderViewModelProvider.get());
      CanvasFragment_MembersInjector.injectMiniStore(instance, (MiniStore) activityCImpl.provideMiniStoreProvider.get());
      // Layers view, precision view, tool-wheel animation, color wheel, tool wheel and options
      // positioning all come from this component's own providers. Together they are six of the
      // seventeen fragment-level fields.
      CanvasFragment_MembersInjector.injectLayersView(instance, (LayersView) provideLayersViewProvider.get());
      CanvasFragment_MembersInjector.injectPrecisionView(instance, (PrecisionMenuView) providePrecisionViewProvider.get());
      CanvasFragment_MembersInjector.injectToolWheelAnimation(instance, (ToolWheelAnimation) provideToolWheelAnimationProvider.get());
      CanvasFragment_MembersInjector.injectColorWheelView(instance, (ColorWheelView) provideColorWheelViewProvider.get());
      CanvasFragment_MembersInjector.injectToolWheelView(instance, (ToolWheelView) provideToolWheelViewProvider.get());
      CanvasFragment_MembersInjector.injectOptionsPositioning(instance, (OptionsPositioning) provideOptionsPositioningProvider.get());
      CanvasFragment_MembersInjector.injectGalleryRepository(instance, (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get());
      CanvasFragment_MembersInjector.injectImportExport(instance, (ImportExport) singletonCImpl.provideImportExportSetupProvider.get());
      // The FragmentsViewModel goes in through injectViewModel. The provider is the same
      // activity-level one the sign-in dialog uses for injectFragmentsViewModel, so both targets
      // draw from one binding despite the different setter names.
      CanvasFragment_MembersInjector.injectViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      CanvasFragment_MembersInjector.injectNotificationsViewModel(instance, (NotificationsViewModel) activityCImpl.provideNotificationsViewModelProvider.get());
      CanvasFragment_MembersInjector.injectBugsnagStateRecorder(instance, (BugsnagStateRecorder) singletonCImpl.provideBugsnagStateRecorderProvider.get());
      CanvasFragment_MembersInjector.injectCanvasViewModel(instance, (CanvasViewModel) activityCImpl.provideCanvasViewModelProvider.get());
      CanvasFragment_MembersInjector.injectDevMode(instance, (DevModePopup) activityCImpl.devModePopupProvider.get());
      CanvasFragment_MembersInjector.injectKeyboardShortcutsViewModel(instance, (KeyboardShortcutsViewModel) activityCImpl.provideKeyboardShortcutsViewModelProvider.get());
      CanvasFragment_MembersInjector.injectOverlayPositioning(instance, (OverlayPositioning) activityCImpl.provideOverlayPositioningProvider.get());
      CanvasFragment_MembersInjector.injectAlertDialogs(instance, (AlertDialogs) activityCImpl.provideAlertDialogsProvider.get());
      CanvasFragment_MembersInjector.injectAccountAlertDialogs(instance, (AccountAlertDialogs) activityCImpl.provideAccountAlertDialogsProvider.get());
      // The objects, PDF-import and export view models are resolved from fragment-level providers,
      // unlike most view models here, which come from a parent component.
      CanvasFragment_MembersInjector.injectObjectsViewModel(instance, (ObjectsViewModel) provideObjectsViewModelProvider.get());
      CanvasFragment_MembersInjector.injectPdfImportViewModel(instance, (PdfImportViewModel) providePdfImportViewModelProvider.get());
      CanvasFragment_MembersInjector.injectExportViewModel(instance, (ExportViewModel) provideExportViewModelProvider.get());
      // Here the user-support value must be the concrete HelpShiftUserSupport, a stricter
      // requirement than the UserSupport interface taken by the sign-in dialog from the same
      // provider.
      CanvasFragment_MembersInjector.injectUserSupport(instance, (HelpShiftUserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
      CanvasFragment_MembersInjector.injectAirActionShortcuts(instance, (AirActionShortcuts) activityCImpl.provideAirActionsProvider.get());
      CanvasFragment_MembersInjector.injectBlurBackground(instance, (BlurBackground) singletonCImpl.provideBlurBackgroundProvider.get());
      // injectGson receives a JsonConverter from provideDefaultGsonProvider, so the setter name
      // and the value's type differ and a search by either will miss the other.
      CanvasFragment_MembersInjector.injectGson(instance, (JsonConverter) singletonCImpl.provideDefaultGsonProvider.get());
      CanvasFragment_MembersInjector.injectConceptsLinks(instance, (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
      // injectIcons takes a second ToolIcons value from provideToolIconsProvider, the same
      // provider used by injectToolIcons above. Whether both fields hold one object depends on
      // that provider's scope, which this class does not decide.
      CanvasFragment_MembersInjector.injectIcons(instance, (ToolIcons) singletonCImpl.provideToolIconsProvider.get());
      // The XR feature comes from the activity component and is the last value set, so a
      // ClassCastException here would leave every other field already injected.
      CanvasFragment_MembersInjector.injectXrFeature(instance, (XRFeature) activityCImpl.provideXrFeatureProvider.get());
      return instance;
    }

    /**
     * DModeDialog takes seven values, six from the singleton and ColorStates from the activity.
     * Like the sign-in dialog, it never touches this component's own provider fields.
     */
    private DModeDialog injectDModeDialog2(DModeDialog instance) {
      DModeDialog_MembersInjector.injectUserRating(instance, (UserRating) singletonCImpl.provideUserRatingProvider.get());
      DModeDialog_MembersInjector.injectUpgrades(instance, (Upgrades) singletonCImpl.provideUpgradesProvider.get());
      DModeDialog_MembersInjector.injectUserPreferences(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
      DModeDialog_MembersInjector.injectWhatsNew(instance, (WhatsNew) singletonCImpl.provideWhatsNewVersionProvider.get());
      // The minimum disk size arrives as a UserPreferencesValue from its own singleton provider
      // rather than being read from the UserPreferences injected two lines above. The dialog
      // therefore ends up holding both handles.
      DModeDialog_MembersInjector.injectMinDiskSize(instance, (UserPreferencesValue) singletonCImpl.provideMinDiskRequiredPreferenceProvider.get());
      DModeDialog_MembersInjector.injectColors(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      DModeDialog_MembersInjector.injectDevOptions(instance, (DevOptions) singletonCImpl.providesDevOptionsProvider.get());
      return instance;
    }

    /**
     * The drive folder browser needs only ColorStates from the activity component, so it depends
     * on nothing at singleton, activity-retained or fragment scope.
     */
    private DriveFolderBrowserDialogFragment injectDriveFolderBrowserDialogFragment2(
        DriveFolderBrowserDialogFragment instance) {
      DriveFolderBrowserDialogFragment_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      return instance;
    }
  }
}
