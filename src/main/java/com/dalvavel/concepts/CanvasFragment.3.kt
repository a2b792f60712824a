/*
 * Builds the overlay, spatial-panel and questionnaire views around the drawing canvas and ties
 * each one to view-model flows for the life of the fragment's view. Each creation helper builds a
 * view, registers it with the UI controller and the overlays container, and then starts collectors
 * that forward events or visibility changes. They call requireContext and viewLifecycleOwner, so
 * they need a live view. On API 34 and above, createSpacialViews fills the spatial fields, and
 * createSpacialEntities later turns those views into XR panels. disposeCanvas tears everything
 * down once, guarded by a flag.
 */
package com.dalvavel.concepts

import android.content.ComponentCallbacks2
import android.os.Build
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.coroutines.CloseableScopes
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.controller.ConceptsUIController
import com.dalvavel.concepts.controls.CanvasOverlaysContainerView
import com.dalvavel.concepts.controls.ObjectsOverlayView
import com.dalvavel.concepts.controls.PdfOverlayView
import com.dalvavel.concepts.core.SurfaceStateListener
import com.dalvavel.concepts.databinding.FragmentCanvasBinding
import com.dalvavel.concepts.dialog.AppOverlayView
import com.dalvavel.concepts.dialog.QuestionnaireOverlay
import com.dalvavel.concepts.dialog.QuickClearOverlay
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.gallery.view.ActionsView
import com.dalvavel.concepts.importsupport.MediaStoreImagesViewModel
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.overlays.ExportOverlayView
import com.dalvavel.concepts.precision.PrecisionMenuView
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolWheelBrushPresetsView
import com.dalvavel.concepts.toolwheel.colorwheel.view.ColorWheelView
import com.dalvavel.concepts.toolwheel.drawable.BrushOptionsDrawable
import com.dalvavel.concepts.toolwheel.view.SelectedColorView
import com.dalvavel.concepts.toolwheel.view.SpatialColorWheelView
import com.dalvavel.concepts.toolwheel.view.SpatialToolWheelView
import com.dalvavel.concepts.toolwheel.view.ToolWheelView
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.view.CanvasView
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.launch
import unnamed.jq3
import kotlin.time.Duration.Companion.milliseconds

/** Canvas drawing fragment */
@OptIn(FlowPreview::class)
@AndroidEntryPoint
class CanvasFragment :
    Hilt_CanvasFragment(),
    SurfaceStateListener,
    jq3,
    ComponentCallbacks2 {

    /**
     * Closed once inside disposeCanvas, which ends any work launched through these scopes when the
     * canvas is torn down.
     */
    private val canvasScopes = CloseableScopes()
    /**
     * Backing field for binding; every accessor below goes through binding, so they may only be
     * read while this is non-null.
     */
    private var _binding: FragmentCanvasBinding? = null
    private var uiController: ConceptsUIController? = null
    /**
     * Set before any teardown step so repeated calls to disposeCanvas do nothing after the first.
     */
    private var canvasDisposed = false
    private var questionnaireOverlay: QuestionnaireOverlay? = null

    /**
     * These three are filled only by createSpacialViews on API 34 and above and stay null
     * otherwise. createSpacialEntities skips the null layers and precision views, but
     * createSpacialToolWheelEntity dereferences the tool wheel with !!, so createSpacialViews must
     * run first.
     */
    private var spatialToolWheel: SpatialToolWheelView? = null
    private var spatialLayers: LayersView? = null
    private var spatialPrecision: PrecisionMenuView? = null

    /**
     * Resolved on first read and cached; reading it before the fragment has a context throws,
     * because requireContext is used.
     */
    private val headerBarHeight: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.header_bar_height)
    }
    private val headerBarMargin: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.header_bar_margin)
    }

    private val importImagesViewModel: MediaStoreImagesViewModel by viewModels()
    /**
     * Lazy, so objectsViewModel is not touched until createObjects first collects visibility.
     */
    private val objectsVisibilityChanged: Flow<Boolean> by lazy { objectsViewModel.visibility }

    /**
     * Non-null view of _binding that throws NullPointerException if read while _binding is null.
     */
    internal val binding: FragmentCanvasBinding get() = _binding!!
    internal val overlaysContainer: CanvasOverlaysContainerView get() = binding.overlaysContainer

    /**
     * Each getter re-reads binding on every access, so these follow the current binding and fail
     * the same way when it is null.
     */
    internal val quickClearOverlay: QuickClearOverlay get() = binding.overlaysContainer.quickClearOverlay
    private val importView: ActionsView get() = binding.overlaysContainer.importView
    private val appOverlay: AppOverlayView get() = binding.overlaysContainer.appOverlay
    internal val settingsOverlay: SettingsOverlayView get() = binding.overlaysContainer.settingsOverlay
    internal val brushesOverlay: BrushesGalleryOverlay get() = binding.overlaysContainer.brushesOverlay
    internal val exportOverlay: ExportOverlayView get() = binding.overlaysContainer.exportOverlay

    /**
     * Creates the objects overlay hidden and hands it to the UI controller, if one is set, and to
     * the container. It then starts three collectors bound to the view lifecycle: completed
     * purchases refresh products, view-model events go to the controller, and visibility changes
     * show or hide the overlay.
     */
    private fun createObjects(canvasOverlaysContainerView: CanvasOverlaysContainerView) {
        val context = requireContext()
        val objectsView = ObjectsOverlayView(
            context,
            objectsViewModel,
            colorStates,
            upgrades
        ).also {
            // The fragment is stored under three tag ids on the view, so code reading any of those
            // tags gets this fragment back.
            it.setTag(R.id.stream, this@CanvasFragment)
            it.setTag(R.id.tp_photos_stream, this@CanvasFragment)
            it.setTag(R.id.tp_videos_stream, this@CanvasFragment)
            it.visible(false)
        }
        // With no controller set, only the container receives the view and events collected below
        // are dropped.
        uiController?.setObjectsOverlay(objectsView)
        canvasOverlaysContainerView.setObjects(objectsView)

        onStarted(viewLifecycleOwner) {
            // Empty purchase lists are filtered out, so products refresh only when at least one
            // purchase completed.
            upgrades.purchasesCompletedFlow
                .filterNot { it.isEmpty() }
                .collect { objectsViewModel.refreshProducts() }
        }

        onStarted(viewLifecycleOwner) {
            objectsViewModel.events.collect { event ->
                uiController?.onObjectsEvent(event, canvasOverlaysContainerView, context)
            }
        }

        onStarted(viewLifecycleOwner) {
            objectsVisibilityChanged.collect { visible ->
                canvasOverlaysContainerView.setObjectsVisible(visible)
            }
        }
    }

    /**
     * Same setup as createObjects for the PDF overlay: built hidden, tagged with the fragment,
     * registered, then one collector forwards PDF import events to the controller.
     */
    private fun createPdf(canvasOverlaysContainerView: CanvasOverlaysContainerView) {
        val pdfView = PdfOverlayView(
            requireContext(),
            pdfImportViewModel
        ).also {
            it.setTag(R.id.stream, this@CanvasFragment)
            it.setTag(R.id.tp_photos_stream, this@CanvasFragment)
            it.setTag(R.id.tp_videos_stream, this@CanvasFragment)
            it.visible(false)
        }
        uiController?.setPdfOverlay(pdfView)
        canvasOverlaysContainerView.setPdf(pdfView)
        onStarted(viewLifecycleOwner) {
            pdfImportViewModel.events.collect { event ->
                uiController?.onPdfEvent(event, canvasOverlaysContainerView)
            }
        }
    }

    /**
     * Does nothing below API 34. Otherwise it places the canvas panel first and moves the main
     * panel closer by 0.1. It then adds the tool and color wheel panels, then the layers panel
     * bottom-left and the precision panel top-right, each only if its view was created.
     */
    internal fun createSpacialEntities(
        canvasView: CanvasView,
        scope: CoroutineScope
    ) {
        if (Build.VERSION.SDK_INT >= 34) {
            xrFeature.createCanvasPanelEntity(canvasView, this@CanvasFragment)
            xrFeature.bringMainPanelCloser(0.1f)
            createSpacialToolWheelEntity(xrFeature, scope)
            spatialLayers?.let {
                xrFeature.createPanelEntity(
                    XRFeature.PanelContent.Layers,
                    it,
                    XRFeature.Position.BottomLeft
                )
            }
            spatialPrecision?.let {
                xrFeature.createPanelEntity(
                    XRFeature.PanelContent.Precision,
                    it,
                    XRFeature.Position.TopRight
                )
            }
        }
    }

    /**
     * Fixed 250 by 400 dp panel with zero margins, contents and title shown, aligned to the
     * top-end corner.
     */
    private fun createSpacialLayersView(): LayersView {
        return LayersView(requireContext())
            .apply {
                layoutParams = FrameLayout.LayoutParams(
                    dpToPx(250),
                    dpToPx(400)
                ).also {
                    it.setMargins(0, 0, 0, 0)
                }
                showContents(true)
                setSide(true)
                setGravity(Gravity.TOP or Gravity.END)
                showTitle(true)
            }
    }

    /**
     * Fixed 400 by 400 dp panel; unlike the layers view it passes false to setSide and sets no
     * gravity.
     */
    private fun createSpacialPrecisionView(): PrecisionMenuView {
        return PrecisionMenuView(requireContext())
            .apply {
                layoutParams = FrameLayout.LayoutParams(
                    dpToPx(400),
                    dpToPx(400)
                ).also {
                    it.setMargins(0, 0, 0, 0)
                }
                showContents(true)
                setSide(false)
                showTitle(true)
            }
    }

    /**
     * Requires spatialToolWheel to be set, or the !! below throws. The tool wheel is activated and
     * placed top-left, and the color wheel panel is placed over it. Both collectors run in the
     * caller's scope, so they stop when that scope is cancelled.
     */
    @RequiresApi(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    private fun createSpacialToolWheelEntity(
        xrFeature: XRFeature,
        scope: CoroutineScope
    ) {
        val spatialToolWheel = spatialToolWheel!!
        val toolWheel = spatialToolWheel.toolWheel
        toolWheel.setActive(true)
        xrFeature.createPanelEntity(
            XRFeature.PanelContent.ToolWheel,
            spatialToolWheel,
            XRFeature.Position.TopLeft
        )
        xrFeature.createPanelEntity(
            XRFeature.PanelContent.ColorWheel,
            spatialToolWheel.colorWheel,
            XRFeature.Position.OverToolWheel
        )
        // size of the wheel while closed, used as the panel's base size
        toolWheel.measure(0, 0)
        // Measured with both specs 0, which is UNSPECIFIED mode, so these are the wheel's natural
        // closed size; they are captured once and never updated.
        val closedWidthPx = toolWheel.measuredWidth
        val closedHeightPx = toolWheel.measuredHeight
        with(CoroutineScopeExtensions) {
            scope.launchWithStackTrace {
                // The color wheel panel is shown or hidden to match the spatial view's flow.
                spatialToolWheel.colorWheelVisible.collect { visible ->
                    xrFeature.setPanelVisible(XRFeature.PanelContent.ColorWheel, visible)
                }
            }
            scope.launchWithStackTrace {
                // The 50 ms debounce collapses rapid brush-option changes into one resize. The
                // wheel is re-measured and the panel never shrinks below its closed size: with a
                // closed size of 300x300 and a measured 420x280, the panel becomes 420x300.
                controlsViewModel.toolControlsState
                    .selectedBrushOption
                    .debounce(50.milliseconds)
                    .collect {
                        toolWheel.measure(0, 0)
                        xrFeature.resizePanelEntity(
                            XRFeature.PanelContent.ToolWheel,
                            spatialToolWheel,
                            maxOf(closedWidthPx, toolWheel.measuredWidth),
                            maxOf(closedHeightPx, toolWheel.measuredHeight)
                        )
                    }
            }
        }
    }

    /**
     * Assembles a tool wheel, with a brush-presets view and a selected-color view sharing
     * optionsPositioning, and a color wheel built from palette. Both are wrapped in a
     * SpatialToolWheelView that shares toolControlsState.
     */
    @RequiresApi(34)
    private fun createSpacialToolWheelView(): SpatialToolWheelView {
        val context = requireContext()
        val toolWheel = ToolWheelView(
            context,
            icons,
            ToolWheelBrushPresetsView(
                context,
                BrushOptionsDrawable(
                    context,
                    optionsPositioning
                ),
                optionsPositioning,
                false
            ),
            SelectedColorView(
                context,
                context.resources.getDimension(com.dalvavel.concepts.toolwheel.R.dimen.selected_color_elevation)
            )
        )
        val colorWheel = ColorWheelView(
            context,
            palette
        )
        return SpatialToolWheelView(
            context,
            toolWheel,
            SpatialColorWheelView(
                context,
                colorWheel,
                controlsViewModel.toolControlsState
            ),
            controlsViewModel.toolControlsState
        )
            .also {
                // The inner tool wheel starts hidden right after the wrapper is built.
                toolWheel.hidden(true)
            }
    }

    /**
     * Below API 34 it returns Unit and leaves all three spatial fields null.
     */
    private fun createSpacialViews() = if (Build.VERSION.SDK_INT < 34) Unit else {
        spatialToolWheel = createSpacialToolWheelView()
        spatialLayers = createSpacialLayersView()
        spatialPrecision = createSpacialPrecisionView()
    }

    /**
     * Stores the overlay in questionnaireOverlay and registers it with the controller and the
     * container. Two collectors run on the view lifecycle's scope, which is cancelled when the
     * view is destroyed.
     */
    private fun createStandaloneQuestionnaire() {
        QuestionnaireOverlay(requireContext())
            .also { overlay ->
                questionnaireOverlay = overlay
                uiController?.addOverlay(overlay)
                overlaysContainer.addQuestionnaire(overlay)
                viewLifecycleOwner.lifecycleScope.launch {
                    overlayPositioning.questionnaireOverlayPosition.collect {
                        overlay.setSide(it)
                        // true means right side with bottom-right gravity; false means
                        // bottom-left.
                        overlay.setGravity(if (it) Gravity.BOTTOM or Gravity.RIGHT else Gravity.BOTTOM or Gravity.LEFT)
                    }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    appViewModel.questionnaire.collect {
                        overlay.setQuestionnaire(it)
                    }
                }
            }
    }

    /**
     * Must run while binding is still set. Scopes are closed first so no launched work continues
     * into teardown. The surface listener is detached before the surface and window are cleared,
     * so no surface callback reaches this fragment mid-teardown. The canvas is disposed, then the
     * view model drops its controller and elements, and the app is marked as out of the canvas.
     */
    private fun disposeCanvas() {
        if (!canvasDisposed) {
            canvasDisposed = true
            canvasScopes.close()
            binding.canvasSurfaceView.setSurfaceStateListener(null)
            binding.canvasSurfaceView.clearSurface()
            binding.canvasSurfaceView.clearWindow()
            canvas.dispose()
            canvasViewModel.setCanvasController(null)
            canvasViewModel.setCanvasElements(null)
            appViewModel.setInCanvas(false)
        }
    }
}
