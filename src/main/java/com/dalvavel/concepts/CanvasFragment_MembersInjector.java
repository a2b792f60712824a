/*
 * Fills the fields of a CanvasFragment from sixty-seven stored source objects in one pass. The
 * static create factory passes its arguments by position to the private constructor, which keeps
 * each one in a final field. Later, injectMembers calls get() on every field in a fixed order,
 * casts each result to the target field's type and hands it to a matching static setter that
 * writes the fragment field directly. The injector holds no other state, so one instance can fill
 * any number of fragments, and each fill calls every get() again. The setters are public and
 * static, so other code can also set a single fragment field without going through injectMembers.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.account.dialog.AccountAlertDialogs;
import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.common.model.BrushPack;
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
import com.dalvavel.concepts.dialog.AlertDialogs;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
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
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel;

import java.util.List;

import dagger.internal.Provider;
import com.google.gson.Gson;
import dagger.MembersInjector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Implements u54, whose injectMembers(Object) is overridden below. Every field is final and
 * assigned once in the constructor, so an instance never changes after it is built.
 */
public final class CanvasFragment_MembersInjector implements MembersInjector {
    /**
     * Each of the 67 fields from here down is set once by the constructor and read only in
     * injectMembers(CanvasFragment), where its get() result goes to the fragment field of the
     * matching name. The declaration order matches both the constructor's parameter order and the
     * order of calls in injectMembers. This first one feeds bytebotFlow, whose value is cast to
     * uh6.
     */
    private final Provider bytebotFlowProvider;

    /**
     * Feeds displayWindow (an AppDisplayWindow), which is a different fragment field from display,
     * fed by the next source. injectMembers fills displayWindow second and display third.
     */
    private final Provider displayWindowProvider;

    private final Provider displayProvider;

    private final Provider canvasProvider;

    private final Provider controlsViewModelProvider;

    /**
     * Feeds the fragment field accountsRepository, whose type is AccountRepository without the s,
     * so searching for one spelling will not find the other.
     */
    private final Provider accountsRepositoryProvider;

    private final Provider layoutDataPersistenceProvider;

    private final Provider engineProvider;

    private final Provider appDeveloperProvider;

    private final Provider userPrefsProvider;

    /**
     * Feeds toolIcons. The separate iconsProvider field also yields a ToolIcons but feeds the
     * icons field. Each gets its own get() call, so the two fragment fields hold the same object
     * only if both sources return it.
     */
    private final Provider toolIconsProvider;

    /**
     * Feeds brushPacks. Its result is cast to List<BrushPack>, and because generic types are
     * erased at run time, that cast only checks that the value is a List. A list holding other
     * element types passes here and fails later, where an element is read as a BrushPack.
     */
    private final Provider brushPacksProvider;

    private final Provider paletteProvider;

    private final Provider connectivityProvider;

    private final Provider userRatingProvider;

    /**
     * Feeds the fragment field startupBehavior, whose type is Startup. The field name and the type
     * name differ, as with several other fields in this class.
     */
    private final Provider startupBehaviorProvider;

    private final Provider analyticsProvider;

    private final Provider importControllerProvider;

    private final Provider appClipboardProvider;

    private final Provider upgradesProvider;

    private final Provider colorStatesProvider;

    private final Provider overlaysViewModelProvider;

    private final Provider appViewModelProvider;

    private final Provider reverseTrialStartViewModelProvider;

    private final Provider reverseTrialEndViewModelProvider;

    private final Provider headerBarProvider;

    private final Provider interstitialViewModelProvider;

    private final Provider blankingViewProvider;

    private final Provider storeProvider;

    private final Provider stylusHapticsProvider;

    private final Provider canvasControllerProvider;

    private final Provider canvasElementsProvider;

    private final Provider stylusManagerProvider;

    private final Provider toolBarViewProvider;

    private final Provider storeViewModelProvider;

    private final Provider clipboardAdapterProvider;

    private final Provider whatsNewViewModelProvider;

    private final Provider reengagementViewModelProvider;

    /**
     * Feeds reminderViewModel, which is typed PurchaseReminderViewModel. The shorter field name is
     * used by the setter and by injectMembers alike.
     */
    private final Provider reminderViewModelProvider;

    private final Provider miniStoreProvider;

    private final Provider layersViewProvider;

    /**
     * Feeds precisionView, which is typed PrecisionMenuView.
     */
    private final Provider precisionViewProvider;

    private final Provider toolWheelAnimationProvider;

    private final Provider colorWheelViewProvider;

    private final Provider toolWheelViewProvider;

    private final Provider optionsPositioningProvider;

    private final Provider galleryRepositoryProvider;

    private final Provider importExportProvider;

    /**
     * Feeds the fragment field named just viewModel, typed FragmentsViewModel. It is separate from
     * all the more specific view model fields fed by the other sources whose names end in
     * ViewModelProvider.
     */
    private final Provider viewModelProvider;

    private final Provider notificationsViewModelProvider;

    private final Provider bugsnagStateRecorderProvider;

    private final Provider canvasViewModelProvider;

    /**
     * Feeds devMode, whose type is DevModePopup.
     */
    private final Provider devModeProvider;

    private final Provider keyboardShortcutsViewModelProvider;

    private final Provider overlayPositioningProvider;

    private final Provider alertDialogsProvider;

    private final Provider accountAlertDialogsProvider;

    private final Provider objectsViewModelProvider;

    private final Provider pdfImportViewModelProvider;

    private final Provider exportViewModelProvider;

    private final Provider userSupportProvider;

    private final Provider airActionShortcutsProvider;

    private final Provider blurBackgroundProvider;

    /**
     * Feeds the gson field; the value is cast to mt2 and stored without being used by this class.
     */
    private final Provider gsonProvider;

    private final Provider conceptsLinksProvider;

    private final Provider iconsProvider;

    /**
     * Last in every list, so its get() runs last in injectMembers. Any exception earlier in that
     * method leaves xrFeature unwritten for that call.
     */
    private final Provider xrFeatureProvider;

    /**
     * Entry point through u54, taking an Object. A non-CanvasFragment argument makes the cast
     * throw ClassCastException before any get() runs. A null argument passes the cast, runs the
     * first get(), and then fails with NullPointerException when the first setter writes to it.
     */
    @Override
    public void injectMembers(final Object instance) {
        // The cast makes the compiler pick the more specific CanvasFragment overload below, so
        // this hands off to that method and does not call itself again.
        injectMembers((CanvasFragment) instance);
    }

    /**
     * Private, so create is the only way to build an injector. All 67 parameters share the type
     * bg5 and are matched only by position, so swapping two arguments still compiles. For example,
     * trading the canvas and engine sources shows up only at fill time, as a ClassCastException at
     * the Canvas cast, the fourth call, which runs before the Engine one. Swapping
     * toolIconsProvider and iconsProvider, which both yield ToolIcons, never raises an error.
     */
    private CanvasFragment_MembersInjector(final Provider bytebotFlowProvider,
            final Provider displayWindowProvider,
            final Provider displayProvider,
            final Provider canvasProvider,
            final Provider controlsViewModelProvider,
            final Provider accountsRepositoryProvider,
            final Provider layoutDataPersistenceProvider,
            final Provider engineProvider,
            final Provider appDeveloperProvider,
            final Provider userPrefsProvider,
            final Provider toolIconsProvider,
            final Provider brushPacksProvider,
            final Provider paletteProvider,
            final Provider connectivityProvider,
            final Provider userRatingProvider,
            final Provider startupBehaviorProvider,
            final Provider analyticsProvider,
            final Provider importControllerProvider,
            final Provider appClipboardProvider,
            final Provider upgradesProvider,
            final Provider colorStatesProvider,
            final Provider overlaysViewModelProvider,
            final Provider appViewModelProvider,
            final Provider reverseTrialStartViewModelProvider,
            final Provider reverseTrialEndViewModelProvider,
            final Provider headerBarProvider,
            final Provider interstitialViewModelProvider,
            final Provider blankingViewProvider,
            final Provider storeProvider,
            final Provider stylusHapticsProvider,
            final Provider canvasControllerProvider,
            final Provider canvasElementsProvider,
            final Provider stylusManagerProvider,
            final Provider toolBarViewProvider,
            final Provider storeViewModelProvider,
            final Provider clipboardAdapterProvider,
            final Provider whatsNewViewModelProvider,
            final Provider reengagementViewModelProvider,
            final Provider reminderViewModelProvider,
            final Provider miniStoreProvider,
            final Provider layersViewProvider,
            final Provider precisionViewProvider,
            final Provider toolWheelAnimationProvider,
            final Provider colorWheelViewProvider,
            final Provider toolWheelViewProvider,
            final Provider optionsPositioningProvider,
            final Provider galleryRepositoryProvider,
            final Provider importExportProvider,
            final Provider viewModelProvider,
            final Provider notificationsViewModelProvider,
            final Provider bugsnagStateRecorderProvider,
            final Provider canvasViewModelProvider,
            final Provider devModeProvider,
            final Provider keyboardShortcutsViewModelProvider,
            final Provider overlayPositioningProvider,
            final Provider alertDialogsProvider,
            final Provider accountAlertDialogsProvider,
            final Provider objectsViewModelProvider,
            final Provider pdfImportViewModelProvider,
            final Provider exportViewModelProvider,
            final Provider userSupportProvider,
            final Provider airActionShortcutsProvider,
            final Provider blurBackgroundProvider,
            final Provider gsonProvider,
            final Provider conceptsLinksProvider,
            final Provider iconsProvider,
            final Provider xrFeatureProvider) {
        // Only stores references. It calls no get() and checks nothing for null, so a null
        // argument is accepted here and fails only when injectMembers calls get() on that field.
        this.bytebotFlowProvider = bytebotFlowProvider;
        this.displayWindowProvider = displayWindowProvider;
        this.displayProvider = displayProvider;
        this.canvasProvider = canvasProvider;
        this.controlsViewModelProvider = controlsViewModelProvider;
        this.accountsRepositoryProvider = accountsRepositoryProvider;
        this.layoutDataPersistenceProvider = layoutDataPersistenceProvider;
        this.engineProvider = engineProvider;
        this.appDeveloperProvider = appDeveloperProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.toolIconsProvider = toolIconsProvider;
        this.brushPacksProvider = brushPacksProvider;
        this.paletteProvider = paletteProvider;
        this.connectivityProvider = connectivityProvider;
        this.userRatingProvider = userRatingProvider;
        this.startupBehaviorProvider = startupBehaviorProvider;
        this.analyticsProvider = analyticsProvider;
        this.importControllerProvider = importControllerProvider;
        this.appClipboardProvider = appClipboardProvider;
        this.upgradesProvider = upgradesProvider;
        this.colorStatesProvider = colorStatesProvider;
        this.overlaysViewModelProvider = overlaysViewModelProvider;
        this.appViewModelProvider = appViewModelProvider;
        this.reverseTrialStartViewModelProvider = reverseTrialStartViewModelProvider;
        this.reverseTrialEndViewModelProvider = reverseTrialEndViewModelProvider;
        this.headerBarProvider = headerBarProvider;
        this.interstitialViewModelProvider = interstitialViewModelProvider;
        this.blankingViewProvider = blankingViewProvider;
        this.storeProvider = storeProvider;
        this.stylusHapticsProvider = stylusHapticsProvider;
        this.canvasControllerProvider = canvasControllerProvider;
        this.canvasElementsProvider = canvasElementsProvider;
        this.stylusManagerProvider = stylusManagerProvider;
        this.toolBarViewProvider = toolBarViewProvider;
        this.storeViewModelProvider = storeViewModelProvider;
        this.clipboardAdapterProvider = clipboardAdapterProvider;
        this.whatsNewViewModelProvider = whatsNewViewModelProvider;
        this.reengagementViewModelProvider = reengagementViewModelProvider;
        this.reminderViewModelProvider = reminderViewModelProvider;
        this.miniStoreProvider = miniStoreProvider;
        this.layersViewProvider = layersViewProvider;
        this.precisionViewProvider = precisionViewProvider;
        this.toolWheelAnimationProvider = toolWheelAnimationProvider;
        this.colorWheelViewProvider = colorWheelViewProvider;
        this.toolWheelViewProvider = toolWheelViewProvider;
        this.optionsPositioningProvider = optionsPositioningProvider;
        this.galleryRepositoryProvider = galleryRepositoryProvider;
        this.importExportProvider = importExportProvider;
        this.viewModelProvider = viewModelProvider;
        this.notificationsViewModelProvider = notificationsViewModelProvider;
        this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
        this.canvasViewModelProvider = canvasViewModelProvider;
        this.devModeProvider = devModeProvider;
        this.keyboardShortcutsViewModelProvider = keyboardShortcutsViewModelProvider;
        this.overlayPositioningProvider = overlayPositioningProvider;
        this.alertDialogsProvider = alertDialogsProvider;
        this.accountAlertDialogsProvider = accountAlertDialogsProvider;
        this.objectsViewModelProvider = objectsViewModelProvider;
        this.pdfImportViewModelProvider = pdfImportViewModelProvider;
        this.exportViewModelProvider = exportViewModelProvider;
        this.userSupportProvider = userSupportProvider;
        this.airActionShortcutsProvider = airActionShortcutsProvider;
        this.blurBackgroundProvider = blurBackgroundProvider;
        this.gsonProvider = gsonProvider;
        this.conceptsLinksProvider = conceptsLinksProvider;
        this.iconsProvider = iconsProvider;
        // Nothing is fetched at construction time. The values are obtained anew on every
        // injectMembers call, so whether two fragments receive the same object depends entirely on
        // what each get() returns.
        this.xrFeatureProvider = xrFeatureProvider;
    }

    /**
     * Static factory that returns the injector typed as u54. Its parameter list must stay in the
     * constructor's order, because the call below forwards every argument by position and the
     * compiler cannot catch a mix-up between parameters of the same type.
     */
    public static MembersInjector create(
            final Provider bytebotFlowProvider,
            final Provider displayWindowProvider,
            final Provider displayProvider,
            final Provider canvasProvider,
            final Provider controlsViewModelProvider,
            final Provider accountsRepositoryProvider,
            final Provider layoutDataPersistenceProvider,
            final Provider engineProvider,
            final Provider appDeveloperProvider,
            final Provider userPrefsProvider,
            final Provider toolIconsProvider,
            final Provider brushPacksProvider,
            final Provider paletteProvider,
            final Provider connectivityProvider,
            final Provider userRatingProvider,
            final Provider startupBehaviorProvider,
            final Provider analyticsProvider,
            final Provider importControllerProvider,
            final Provider appClipboardProvider,
            final Provider upgradesProvider,
            final Provider colorStatesProvider,
            final Provider overlaysViewModelProvider,
            final Provider appViewModelProvider,
            final Provider reverseTrialStartViewModelProvider,
            final Provider reverseTrialEndViewModelProvider,
            final Provider headerBarProvider,
            final Provider interstitialViewModelProvider,
            final Provider blankingViewProvider,
            final Provider storeProvider,
            final Provider stylusHapticsProvider,
            final Provider canvasControllerProvider,
            final Provider canvasElementsProvider,
            final Provider stylusManagerProvider,
            final Provider toolBarViewProvider,
            final Provider storeViewModelProvider,
            final Provider clipboardAdapterProvider,
            final Provider whatsNewViewModelProvider,
            final Provider reengagementViewModelProvider,
            final Provider reminderViewModelProvider,
            final Provider miniStoreProvider,
            final Provider layersViewProvider,
            final Provider precisionViewProvider,
            final Provider toolWheelAnimationProvider,
            final Provider colorWheelViewProvider,
            final Provider toolWheelViewProvider,
            final Provider optionsPositioningProvider,
            final Provider galleryRepositoryProvider,
            final Provider importExportProvider,
            final Provider viewModelProvider,
            final Provider notificationsViewModelProvider,
            final Provider bugsnagStateRecorderProvider,
            final Provider canvasViewModelProvider,
            final Provider devModeProvider,
            final Provider keyboardShortcutsViewModelProvider,
            final Provider overlayPositioningProvider,
            final Provider alertDialogsProvider,
            final Provider accountAlertDialogsProvider,
            final Provider objectsViewModelProvider,
            final Provider pdfImportViewModelProvider,
            final Provider exportViewModelProvider,
            final Provider userSupportProvider,
            final Provider airActionShortcutsProvider,
            final Provider blurBackgroundProvider,
            final Provider gsonProvider,
            final Provider conceptsLinksProvider,
            final Provider iconsProvider,
            final Provider xrFeatureProvider) {
        // Forwards each argument unchanged, one to one, to the private constructor. A new fragment
        // field would need a parameter here and in the constructor, a final field, a setter and a
        // line in injectMembers, all kept in matching positions.
        return new CanvasFragment_MembersInjector(bytebotFlowProvider, displayWindowProvider,
                displayProvider, canvasProvider, controlsViewModelProvider,
                accountsRepositoryProvider, layoutDataPersistenceProvider, engineProvider,
                appDeveloperProvider, userPrefsProvider, toolIconsProvider, brushPacksProvider,
                paletteProvider, connectivityProvider, userRatingProvider, startupBehaviorProvider,
                analyticsProvider, importControllerProvider, appClipboardProvider,
                upgradesProvider, colorStatesProvider, overlaysViewModelProvider,
                appViewModelProvider, reverseTrialStartViewModelProvider,
                reverseTrialEndViewModelProvider, headerBarProvider, interstitialViewModelProvider,
                blankingViewProvider, storeProvider, stylusHapticsProvider,
                canvasControllerProvider, canvasElementsProvider, stylusManagerProvider,
                toolBarViewProvider, storeViewModelProvider, clipboardAdapterProvider,
                whatsNewViewModelProvider, reengagementViewModelProvider, reminderViewModelProvider,
                miniStoreProvider, layersViewProvider, precisionViewProvider,
                toolWheelAnimationProvider, colorWheelViewProvider, toolWheelViewProvider,
                optionsPositioningProvider, galleryRepositoryProvider, importExportProvider,
                viewModelProvider, notificationsViewModelProvider, bugsnagStateRecorderProvider,
                canvasViewModelProvider, devModeProvider, keyboardShortcutsViewModelProvider,
                overlayPositioningProvider, alertDialogsProvider, accountAlertDialogsProvider,
                objectsViewModelProvider, pdfImportViewModelProvider, exportViewModelProvider,
                userSupportProvider, airActionShortcutsProvider, blurBackgroundProvider,
                gsonProvider, conceptsLinksProvider, iconsProvider, xrFeatureProvider);
    }

    /**
     * Each static setter from here down writes one fragment field directly with no check, so the
     * CanvasFragment field must be visible from this package. The value is stored as given, null
     * included, and a second call simply overwrites the first. The setters are listed
     * alphabetically, unlike the fixed order in which injectMembers calls them.
     */
    public static void injectAccountAlertDialogs(final CanvasFragment instance,
            final AccountAlertDialogs accountAlertDialogs) {
        instance.accountAlertDialogs = accountAlertDialogs;
    }

    /**
     * The parameter and the fragment field are both named accountsRepository, while their type is
     * AccountRepository.
     */
    public static void injectAccountsRepository(final CanvasFragment instance,
            final AccountRepository accountsRepository) {
        instance.accountsRepository = accountsRepository;
    }

    public static void injectAirActionShortcuts(final CanvasFragment instance,
            final AirActionShortcuts airActionShortcuts) {
        instance.airActionShortcuts = airActionShortcuts;
    }

    public static void injectAlertDialogs(final CanvasFragment instance,
            final AlertDialogs alertDialogs) {
        instance.alertDialogs = alertDialogs;
    }

    /**
     * Called by the seventeenth line of injectMembers. Because the setter is public, code that
     * holds a CanvasFragment can also replace analytics after a fill has run.
     */
    public static void injectAnalytics(final CanvasFragment instance, final Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectAppClipboard(final CanvasFragment instance,
            final AppClipboard appClipboard) {
        instance.appClipboard = appClipboard;
    }

    public static void injectAppDeveloper(final CanvasFragment instance,
            final AppDeveloper appDeveloper) {
        instance.appDeveloper = appDeveloper;
    }

    public static void injectAppViewModel(final CanvasFragment instance,
            final AppViewModel appViewModel) {
        instance.appViewModel = appViewModel;
    }

    public static void injectBlankingView(final CanvasFragment instance,
            final BlankingView blankingView) {
        instance.blankingView = blankingView;
    }

    public static void injectBlurBackground(final CanvasFragment instance,
            final BlurBackground blurBackground) {
        instance.blurBackground = blurBackground;
    }

    /**
     * Stores the list reference as passed, without copying it, so the fragment and the caller end
     * up sharing one list object.
     */
    public static void injectBrushPacks(final CanvasFragment instance,
            final List<BrushPack> brushPacks) {
        instance.brushPacks = brushPacks;
    }

    public static void injectBugsnagStateRecorder(final CanvasFragment instance,
            final BugsnagStateRecorder bugsnagStateRecorder) {
        instance.bugsnagStateRecorder = bugsnagStateRecorder;
    }

    /**
     * Takes a uh6 rather than a named class. Its value comes from the first get() in
     * injectMembers, so bytebotFlow is always the first field written during a fill.
     */
    public static void injectBytebotFlow(final CanvasFragment instance,
            final StateFlow bytebotFlow) {
        instance.bytebotFlow = bytebotFlow;
    }

    /**
     * In injectMembers this is the fourth write, after bytebotFlow, displayWindow and display.
     */
    public static void injectCanvas(final CanvasFragment instance, final Canvas canvas) {
        instance.canvas = canvas;
    }

    public static void injectCanvasController(final CanvasFragment instance,
            final CanvasController canvasController) {
        instance.canvasController = canvasController;
    }

    public static void injectCanvasElements(final CanvasFragment instance,
            final CanvasElements canvasElements) {
        instance.canvasElements = canvasElements;
    }

    public static void injectCanvasViewModel(final CanvasFragment instance,
            final CanvasViewModel canvasViewModel) {
        instance.canvasViewModel = canvasViewModel;
    }

    public static void injectClipboardAdapter(final CanvasFragment instance,
            final ClipboardAdapter clipboardAdapter) {
        instance.clipboardAdapter = clipboardAdapter;
    }

    public static void injectColorStates(final CanvasFragment instance,
            final ColorStates colorStates) {
        instance.colorStates = colorStates;
    }

    public static void injectColorWheelView(final CanvasFragment instance,
            final ColorWheelView colorWheelView) {
        instance.colorWheelView = colorWheelView;
    }

    public static void injectConceptsLinks(final CanvasFragment instance,
            final ConceptsLinks conceptsLinks) {
        instance.conceptsLinks = conceptsLinks;
    }

    public static void injectConnectivity(final CanvasFragment instance,
            final Connectivity connectivity) {
        instance.connectivity = connectivity;
    }

    public static void injectControlsViewModel(final CanvasFragment instance,
            final ControlsViewModel controlsViewModel) {
        instance.controlsViewModel = controlsViewModel;
    }

    /**
     * The DevModePopup value lands in a field named devMode, so searching for the type name alone
     * will not turn up the field.
     */
    public static void injectDevMode(final CanvasFragment instance, final DevModePopup devMode) {
        instance.devMode = devMode;
    }

    /**
     * AppDisplay goes here, while AppDisplayWindow goes to the separate displayWindow field set by
     * the next setter. Passing either value to the wrong setter fails to compile, since the two
     * types differ.
     */
    public static void injectDisplay(final CanvasFragment instance, final AppDisplay display) {
        instance.display = display;
    }

    public static void injectDisplayWindow(final CanvasFragment instance,
            final AppDisplayWindow displayWindow) {
        instance.displayWindow = displayWindow;
    }

    public static void injectEngine(final CanvasFragment instance, final Engine engine) {
        instance.engine = engine;
    }

    public static void injectExportViewModel(final CanvasFragment instance,
            final ExportViewModel exportViewModel) {
        instance.exportViewModel = exportViewModel;
    }

    public static void injectGalleryRepository(final CanvasFragment instance,
            final GalleryRepository galleryRepository) {
        instance.galleryRepository = galleryRepository;
    }

    /**
     * The mt2 value is kept in a field named gson; this setter does nothing with it except store
     * it.
     */
    public static void injectGson(final CanvasFragment instance, final Gson gson) {
        instance.gson = gson;
    }

    public static void injectHeaderBar(final CanvasFragment instance, final HeaderBar headerBar) {
        instance.headerBar = headerBar;
    }

    /**
     * Writes icons, which is separate from toolIcons although both take a ToolIcons. injectMembers
     * fills toolIcons eleventh and icons sixty-sixth, each from its own source.
     */
    public static void injectIcons(final CanvasFragment instance, final ToolIcons icons) {
        instance.icons = icons;
    }

    public static void injectImportController(final CanvasFragment instance,
            final ImportController importController) {
        instance.importController = importController;
    }

    public static void injectImportExport(final CanvasFragment instance,
            final ImportExport importExport) {
        instance.importExport = importExport;
    }

    public static void injectInterstitialViewModel(final CanvasFragment instance,
            final InterstitialViewModel interstitialViewModel) {
        instance.interstitialViewModel = interstitialViewModel;
    }

    public static void injectKeyboardShortcutsViewModel(final CanvasFragment instance,
            final KeyboardShortcutsViewModel keyboardShortcutsViewModel) {
        instance.keyboardShortcutsViewModel = keyboardShortcutsViewModel;
    }

    public static void injectLayersView(final CanvasFragment instance,
            final LayersView layersView) {
        instance.layersView = layersView;
    }

    public static void injectLayoutDataPersistence(final CanvasFragment instance,
            final LayoutDataPersistence layoutDataPersistence) {
        instance.layoutDataPersistence = layoutDataPersistence;
    }

    public static void injectMiniStore(final CanvasFragment instance, final MiniStore miniStore) {
        instance.miniStore = miniStore;
    }

    public static void injectNotificationsViewModel(final CanvasFragment instance,
            final NotificationsViewModel notificationsViewModel) {
        instance.notificationsViewModel = notificationsViewModel;
    }

    public static void injectObjectsViewModel(final CanvasFragment instance,
            final ObjectsViewModel objectsViewModel) {
        instance.objectsViewModel = objectsViewModel;
    }

    public static void injectOptionsPositioning(final CanvasFragment instance,
            final OptionsPositioning optionsPositioning) {
        instance.optionsPositioning = optionsPositioning;
    }

    public static void injectOverlayPositioning(final CanvasFragment instance,
            final OverlayPositioning overlayPositioning) {
        instance.overlayPositioning = overlayPositioning;
    }

    public static void injectOverlaysViewModel(final CanvasFragment instance,
            final OverlaysViewModel overlaysViewModel) {
        instance.overlaysViewModel = overlaysViewModel;
    }

    public static void injectPalette(final CanvasFragment instance, final PaletteColors palette) {
        instance.palette = palette;
    }

    public static void injectPdfImportViewModel(final CanvasFragment instance,
            final PdfImportViewModel pdfImportViewModel) {
        instance.pdfImportViewModel = pdfImportViewModel;
    }

    /**
     * Writes precisionView with a PrecisionMenuView; the field name drops the word Menu.
     */
    public static void injectPrecisionView(final CanvasFragment instance,
            final PrecisionMenuView precisionView) {
        instance.precisionView = precisionView;
    }

    public static void injectReengagementViewModel(final CanvasFragment instance,
            final ReengagementViewModel reengagementViewModel) {
        instance.reengagementViewModel = reengagementViewModel;
    }

    /**
     * Writes reminderViewModel with a PurchaseReminderViewModel, matching the source field
     * reminderViewModelProvider.
     */
    public static void injectReminderViewModel(final CanvasFragment instance,
            final PurchaseReminderViewModel reminderViewModel) {
        instance.reminderViewModel = reminderViewModel;
    }

    public static void injectReverseTrialEndViewModel(final CanvasFragment instance,
            final ReverseTrialEndViewModel reverseTrialEndViewModel) {
        instance.reverseTrialEndViewModel = reverseTrialEndViewModel;
    }

    public static void injectReverseTrialStartViewModel(final CanvasFragment instance,
            final ReverseTrialStartViewModel reverseTrialStartViewModel) {
        instance.reverseTrialStartViewModel = reverseTrialStartViewModel;
    }

    /**
     * Writes startupBehavior with a Startup value; injectMembers makes this the sixteenth write.
     */
    public static void injectStartupBehavior(final CanvasFragment instance,
            final Startup startupBehavior) {
        instance.startupBehavior = startupBehavior;
    }

    public static void injectStore(final CanvasFragment instance, final Store store) {
        instance.store = store;
    }

    public static void injectStoreViewModel(final CanvasFragment instance,
            final StoreViewModel storeViewModel) {
        instance.storeViewModel = storeViewModel;
    }

    public static void injectStylusHaptics(final CanvasFragment instance,
            final StylusHaptics stylusHaptics) {
        instance.stylusHaptics = stylusHaptics;
    }

    public static void injectStylusManager(final CanvasFragment instance,
            final StylusManager stylusManager) {
        instance.stylusManager = stylusManager;
    }

    public static void injectToolBarView(final CanvasFragment instance,
            final ToolBarView toolBarView) {
        instance.toolBarView = toolBarView;
    }

    /**
     * Fills toolIcons. Calling this where injectIcons was meant, or the other way round, still
     * compiles, since both take ToolIcons.
     */
    public static void injectToolIcons(final CanvasFragment instance, final ToolIcons toolIcons) {
        instance.toolIcons = toolIcons;
    }

    public static void injectToolWheelAnimation(final CanvasFragment instance,
            final ToolWheelAnimation toolWheelAnimation) {
        instance.toolWheelAnimation = toolWheelAnimation;
    }

    public static void injectToolWheelView(final CanvasFragment instance,
            final ToolWheelView toolWheelView) {
        instance.toolWheelView = toolWheelView;
    }

    public static void injectUpgrades(final CanvasFragment instance, final Upgrades upgrades) {
        instance.upgrades = upgrades;
    }

    public static void injectUserPrefs(final CanvasFragment instance,
            final UserPreferences userPrefs) {
        instance.userPrefs = userPrefs;
    }

    public static void injectUserRating(final CanvasFragment instance,
            final UserRating userRating) {
        instance.userRating = userRating;
    }

    /**
     * Writes userSupport. The parameter type is the support class imported above, and
     * injectMembers casts the sixty-first get() result to it.
     */
    public static void injectUserSupport(final CanvasFragment instance,
            final HelpShiftUserSupport userSupport) {
        instance.userSupport = userSupport;
    }

    /**
     * Writes the field named viewModel with a FragmentsViewModel. It is the forty-ninth write in
     * injectMembers.
     */
    public static void injectViewModel(final CanvasFragment instance,
            final FragmentsViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectWhatsNewViewModel(final CanvasFragment instance,
            final WhatsNewViewModel whatsNewViewModel) {
        instance.whatsNewViewModel = whatsNewViewModel;
    }

    /**
     * Last setter alphabetically, and its write is also the last call in injectMembers.
     */
    public static void injectXrFeature(final CanvasFragment instance, final XRFeature xrFeature) {
        instance.xrFeature = xrFeature;
    }

    /**
     * Writes all 67 fields in one fixed sequence, one get() per source, with no null check and no
     * catch. A null result is stored as is. A result of the wrong type throws ClassCastException
     * at its line and stops the sequence there. For example, if canvasProvider.get() on the fourth
     * line returned something other than a Canvas, the first three fields would already be written
     * and the other 64 would keep their previous values. Running this twice on one fragment calls
     * every get() again and overwrites all 67 fields.
     */
    public void injectMembers(final CanvasFragment instance) {
        // Each line pairs one source field with the setter of the same name. The run-time type
        // check is this cast, not anything done when the sources were passed to create.
        injectBytebotFlow(instance, (StateFlow) bytebotFlowProvider.get());
        injectDisplayWindow(instance, (AppDisplayWindow) displayWindowProvider.get());
        injectDisplay(instance, (AppDisplay) displayProvider.get());
        // The fourth write, so a wrong type here leaves exactly three fields already written.
        injectCanvas(instance, (Canvas) canvasProvider.get());
        injectControlsViewModel(instance, (ControlsViewModel) controlsViewModelProvider.get());
        injectAccountsRepository(instance, (AccountRepository) accountsRepositoryProvider.get());
        injectLayoutDataPersistence(instance, (LayoutDataPersistence) layoutDataPersistenceProvider.get());
        injectEngine(instance, (Engine) engineProvider.get());
        injectAppDeveloper(instance, (AppDeveloper) appDeveloperProvider.get());
        injectUserPrefs(instance, (UserPreferences) userPrefsProvider.get());
        injectToolIcons(instance, (ToolIcons) toolIconsProvider.get());
        // This cast is unchecked: only List is verified at run time, and the element type is not
        // checked until the fragment reads an element as a BrushPack.
        injectBrushPacks(instance, (List<BrushPack>) brushPacksProvider.get());
        injectPalette(instance, (PaletteColors) paletteProvider.get());
        injectConnectivity(instance, (Connectivity) connectivityProvider.get());
        injectUserRating(instance, (UserRating) userRatingProvider.get());
        injectStartupBehavior(instance, (Startup) startupBehaviorProvider.get());
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectImportController(instance, (ImportController) importControllerProvider.get());
        injectAppClipboard(instance, (AppClipboard) appClipboardProvider.get());
        injectUpgrades(instance, (Upgrades) upgradesProvider.get());
        injectColorStates(instance, (ColorStates) colorStatesProvider.get());
        injectOverlaysViewModel(instance, (OverlaysViewModel) overlaysViewModelProvider.get());
        injectAppViewModel(instance, (AppViewModel) appViewModelProvider.get());
        injectReverseTrialStartViewModel(instance, (ReverseTrialStartViewModel) reverseTrialStartViewModelProvider.get());
        injectReverseTrialEndViewModel(instance, (ReverseTrialEndViewModel) reverseTrialEndViewModelProvider.get());
        injectHeaderBar(instance, (HeaderBar) headerBarProvider.get());
        injectInterstitialViewModel(instance, (InterstitialViewModel) interstitialViewModelProvider.get());
        injectBlankingView(instance, (BlankingView) blankingViewProvider.get());
        injectStore(instance, (Store) storeProvider.get());
        injectStylusHaptics(instance, (StylusHaptics) stylusHapticsProvider.get());
        injectCanvasController(instance, (CanvasController) canvasControllerProvider.get());
        injectCanvasElements(instance, (CanvasElements) canvasElementsProvider.get());
        injectStylusManager(instance, (StylusManager) stylusManagerProvider.get());
        injectToolBarView(instance, (ToolBarView) toolBarViewProvider.get());
        injectStoreViewModel(instance, (StoreViewModel) storeViewModelProvider.get());
        injectClipboardAdapter(instance, (ClipboardAdapter) clipboardAdapterProvider.get());
        injectWhatsNewViewModel(instance, (WhatsNewViewModel) whatsNewViewModelProvider.get());
        injectReengagementViewModel(instance, (ReengagementViewModel) reengagementViewModelProvider.get());
        injectReminderViewModel(instance, (PurchaseReminderViewModel) reminderViewModelProvider.get());
        injectMiniStore(instance, (MiniStore) miniStoreProvider.get());
        injectLayersView(instance, (LayersView) layersViewProvider.get());
        injectPrecisionView(instance, (PrecisionMenuView) precisionViewProvider.get());
        injectToolWheelAnimation(instance, (ToolWheelAnimation) toolWheelAnimationProvider.get());
        injectColorWheelView(instance, (ColorWheelView) colorWheelViewProvider.get());
        injectToolWheelView(instance, (ToolWheelView) toolWheelViewProvider.get());
        injectOptionsPositioning(instance, (OptionsPositioning) optionsPositioningProvider.get());
        injectGalleryRepository(instance, (GalleryRepository) galleryRepositoryProvider.get());
        injectImportExport(instance, (ImportExport) importExportProvider.get());
        // The forty-ninth write. It fills the plain viewModel field, which is distinct from every
        // other view model field written here.
        injectViewModel(instance, (FragmentsViewModel) viewModelProvider.get());
        injectNotificationsViewModel(instance, (NotificationsViewModel) notificationsViewModelProvider.get());
        injectBugsnagStateRecorder(instance, (BugsnagStateRecorder) bugsnagStateRecorderProvider.get());
        injectCanvasViewModel(instance, (CanvasViewModel) canvasViewModelProvider.get());
        injectDevMode(instance, (DevModePopup) devModeProvider.get());
        injectKeyboardShortcutsViewModel(instance, (KeyboardShortcutsViewModel) keyboardShortcutsViewModelProvider.get());
        injectOverlayPositioning(instance, (OverlayPositioning) overlayPositioningProvider.get());
        injectAlertDialogs(instance, (AlertDialogs) alertDialogsProvider.get());
        injectAccountAlertDialogs(instance, (AccountAlertDialogs) accountAlertDialogsProvider.get());
        injectObjectsViewModel(instance, (ObjectsViewModel) objectsViewModelProvider.get());
        injectPdfImportViewModel(instance, (PdfImportViewModel) pdfImportViewModelProvider.get());
        injectExportViewModel(instance, (ExportViewModel) exportViewModelProvider.get());
        injectUserSupport(instance, (HelpShiftUserSupport) userSupportProvider.get());
        injectAirActionShortcuts(instance, (AirActionShortcuts) airActionShortcutsProvider.get());
        injectBlurBackground(instance, (BlurBackground) blurBackgroundProvider.get());
        // The result is cast to mt2 and kept under the name gson, and this class does not use the
        // value itself.
        injectGson(instance, (Gson) gsonProvider.get());
        injectConceptsLinks(instance, (ConceptsLinks) conceptsLinksProvider.get());
        // The second ToolIcons write, into icons from iconsProvider. It runs long after toolIcons
        // was set on the eleventh line, and the two values are independent get() results.
        injectIcons(instance, (ToolIcons) iconsProvider.get());
        // The final write. Reaching the end of this line means all 67 fields were written during
        // this call.
        injectXrFeature(instance, (XRFeature) xrFeatureProvider.get());
    }
}
