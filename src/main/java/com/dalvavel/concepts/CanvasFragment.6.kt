/*
 * Hosts the drawing canvas screen and opens the surfaces layered over it: newsletter signup,
 * questionnaire, settings, app and export overlays, and the store. Hilt fills every @Inject field
 * when the fragment attaches, so reading one earlier throws UninitializedPropertyAccessException.
 * Overlay requests go through overlaysViewModel, which tracks the visible Overlay. The toggle
 * methods ask it first, then either close that overlay or call the matching show method. The store
 * takes one of two paths: a spatial XR panel built around a StoreOverlayView whose events are
 * collected in the fragment's lifecycle scope, or a StoreDialogFragment shown as a child fragment.
 */
package com.dalvavel.concepts

import android.content.ComponentCallbacks2
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.account.dialog.AccountAlertDialogs
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.controller.AirActionShortcuts
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.controls.LayoutDataPersistence
import com.dalvavel.concepts.controls.StoreOverlayView
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AppClipboard
import com.dalvavel.concepts.core.AppDeveloper
import com.dalvavel.concepts.core.AppDisplay
import com.dalvavel.concepts.core.AppDisplayWindow
import com.dalvavel.concepts.core.Canvas
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.core.SurfaceStateListener
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.devmode.DevModePopup
import com.dalvavel.concepts.dialog.AlertDialogs
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.dialog.QuestionnaireOverlay
import com.dalvavel.concepts.dialog.SettingsMenuPage
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.gallery.GalleryRepository
import com.dalvavel.concepts.gallery.effects.BlurBackground
import com.dalvavel.concepts.importsupport.ClipboardAdapter
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.keyboardshortcuts.KeyboardShortcutsViewModel
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.newsletter.NewsletterDialogFragment
import com.dalvavel.concepts.objects.ObjectsViewModel
import com.dalvavel.concepts.overlays.ExportViewModel
import com.dalvavel.concepts.store.MiniStore
import com.dalvavel.concepts.store.StoreDialogFragment
import com.dalvavel.concepts.store.model.StorePage
import com.dalvavel.concepts.store.model.StoreViewModel
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.store.model.UIEvent
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.view.BlankingView
import com.dalvavel.concepts.view.HeaderBar
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.CanvasActions
import unnamed.ValueFlow
import unnamed.mt2

/**
 * Hilt generates Hilt_CanvasFragment, which this class extends, and the generated base class
 * performs the field injection.
 */
@AndroidEntryPoint
class CanvasFragment : Hilt_CanvasFragment(), SurfaceStateListener, CanvasActions, ComponentCallbacks2 {

    // Core

    @Inject lateinit var canvas: Canvas
    @Inject lateinit var canvasController: CanvasController
    @Inject lateinit var canvasElements: CanvasElements
    @Inject lateinit var canvasViewModel: CanvasViewModel
    @Inject lateinit var controlsViewModel: ControlsViewModel
    @Inject lateinit var appViewModel: AppViewModel
    @Inject lateinit var miniStore: MiniStore
    @Inject lateinit var alertDialogs: AlertDialogs
    @Inject lateinit var accountAlertDialogs: AccountAlertDialogs
    @Inject lateinit var importController: ImportController
    @Inject lateinit var engine: Engine

    // Notifications, interstitial, questionnaire

    @Inject lateinit var notificationsViewModel: NotificationsViewModel
    @Inject lateinit var interstitialViewModel: InterstitialViewModel
    /**
     * Stays null until the first showQuestionnaireOverlay call creates it, and later calls reuse
     * that instance.
     */
    private var questionnaireOverlay: QuestionnaireOverlay? = null

    // Store

    @Inject lateinit var storeViewModel: StoreViewModel
    /**
     * Holds the view from the latest spatial showStore call, and each spatial call replaces it.
     */
    private var storeView: StoreOverlayView? = null

    // Display

    @Inject lateinit var display: AppDisplay
    @Inject lateinit var displayWindow: AppDisplayWindow
    @Inject lateinit var blankingView: BlankingView
    @Inject lateinit var headerBar: HeaderBar

    // Imports / Exports

    @Inject lateinit var bytebotFlow: ValueFlow
    @Inject lateinit var exportViewModel: ExportViewModel
    @Inject lateinit var objectsViewModel: ObjectsViewModel
    @Inject lateinit var blurBackground: BlurBackground
    @Inject lateinit var galleryRepository: GalleryRepository
    @Inject lateinit var accountsRepository: AccountRepository
    @Inject lateinit var importExport: ImportExport
    @Inject lateinit var clipboardAdapter: ClipboardAdapter
    @Inject lateinit var appClipboard: AppClipboard

    // Misc

    @Inject lateinit var appDeveloper: AppDeveloper

    @Inject lateinit var gson: mt2

    @Inject lateinit var connectivity: Connectivity

    @Inject lateinit var colorStates: ColorStates

    @Inject lateinit var brushPacks: List<@JvmSuppressWildcards BrushPack>

    @Inject lateinit var colorWheelView: ColorWheelView

    @Inject lateinit var layoutDataPersistence: LayoutDataPersistence

    @Inject lateinit var layersView: LayersView

    @Inject lateinit var icons: ToolIcons

    @Inject lateinit var devMode: DevModePopup

    @Inject lateinit var airActionShortcuts: AirActionShortcuts

    @Inject lateinit var keyboardShortcutsViewModel: KeyboardShortcutsViewModel

    @Inject lateinit var conceptsLinks: ConceptsLinks

    @Inject lateinit var analytics: Analytics

    @Inject lateinit var bugsnagStateRecorder: BugsnagStateRecorder

    internal fun showNewsletterSignup(essentialsRequired: Boolean) {
        // Each call builds and shows a new dialog on the parent manager, and the tag is not
        // checked for an existing one.
        NewsletterDialogFragment.newInstance(essentialsRequired)
            .show(parentFragmentManager, "NewsletterDialogFragment")
    }

    internal fun showQuestionnaireOverlay() {
        // create new questionnaire
        if (questionnaireOverlay == null) {
            createStandaloneQuestionnaire()
        }

        // Opens the overlay whether or not it was just created, so repeat calls show the same
        // questionnaire again.
        overlaysViewModel.open(Overlay.Questionnaire)
    }

    internal fun showSettingsOverlay(
        present: SettingsOverlayView.PresentSetting? = null,
        page: SettingsMenuPage? = null,
    ) {
        // Without UI settings the overlay cannot be configured, so the call returns quietly and
        // nothing opens.
        val uiSettings = canvasViewModel.uiSettings ?: return
        // This must run before open, because open takes its view from getSettingsMenuPage() right
        // afterwards.
        settingsOverlay.configureBeforeShow(
            currentUISettings = uiSettings,
            setting = present,
            settingsMenuPage = page,
        )

        overlaysViewModel.open(
            Overlay.Settings,
            settingsOverlay.getSettingsMenuPage().viewShown
        )
    }

    internal fun showStore(source: TransactionSource, essentialsRequired: Boolean = false) {
        // Spatial mode shows the store as a floating XR panel. Otherwise it falls back to a
        // regular dialog.
        if (xrFeature.isSpatialActive()) {
            // The light theme is read once here as a snapshot, so a later theme change does not
            // reach this view through this call.
            val view = StoreOverlayView(
                context = requireContext(),
                viewModel = storeViewModel,
                lightTheme = appViewModel.lightTheme.value,
                freeTrialTypeMap = upgrades.freeTrialTypeFlow()
            )
            storeView = view
            val container =
                FrameLayout(requireContext()).apply {
                    // 10 dp is converted to device pixels and used as the margin on all four
                    // sides, which keeps the store inset from the panel edges.
                    val padding = 10.dpToPx()
                    addView(view, FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        setMargins(padding, padding, padding, padding)
                    })
                }
            // For example, essentialsRequired = true selects StorePage.Essentials and false
            // selects StorePage.Subscription. The dialog path passes the flag itself.
            val page = if (essentialsRequired) {
                StorePage.Essentials
            } else {
                StorePage.Subscription
            }
            // The opening is reported to the store view model with its source and page before the
            // panel is created.
            storeViewModel.uiEvent(UIEvent.StoreOpened(source, page))
            // The fragment is passed as the last argument alongside the wrapped container, and the
            // panel is centred.
            xrFeature.createPanelEntity(XRFeature.PanelContent.Store, container, XRFeature.Position.Center, this@CanvasFragment)
            lifecycleScope.launch {
                // Collection runs until lifecycleScope is cancelled when the fragment is
                // destroyed. StoreEventCollector receives both the fragment and the view built in
                // this call.
                storeView?.events?.collect(StoreEventCollector(this@CanvasFragment, view))
            }
        } else {
            // The store is shown on the child fragment manager under the tag NewStore, with the
            // theme passed as a value at show time.
            StoreDialogFragment.newInstance(source, essentialsRequired, appViewModel.lightTheme.value)
                .show(childFragmentManager, "NewStore")
        }
    }

    /**
     * Starts the out animation by showing the canvas fade background on the blanking view.
     */
    private fun startOutAnimation() {
        // This coroutine runs in the canvas view model's scope instead of the fragment's, so it is
        // cancelled only when that view model is cleared.
        canvasViewModel.viewModelScope.launch {
            blankingView.createCanvasFadeBackground()
            blankingView.show()
        }
    }

    /**
     * The page argument matters only when the overlay is opened, and closing ignores it.
     */
    internal fun toggleAppOverlay(page: AppMenuOption?) {
        with(overlaysViewModel) {
            if (isVisible(Overlay.App)) {
                close(Overlay.App)
            } else {
                showAppOverlay(page)
            }
        }
    }

    internal fun toggleExportOverlay() {
        with(overlaysViewModel) {
            // The export overlay is closed when it is visible and shown otherwise, so two calls in
            // a row return it to its starting state.
            if (isVisible(Overlay.Export)) {
                close(Overlay.Export)
            } else {
                showExportOverlay()
            }
        }
    }

    internal fun toggleSettingsOverlay() {
        with(overlaysViewModel) {
            if (isVisible(Overlay.Settings)) {
                close(Overlay.Settings)
            } else {
                // Called with defaults, so the overlay opens with no preselected setting or page,
                // and it still stays closed when uiSettings is null.
                showSettingsOverlay()
            }
        }
    }
}
