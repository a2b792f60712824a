package com.dalvavel.concepts.features.xr

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.layout.Overlay
import kotlinx.coroutines.flow.Flow

/**
 * The spatial (XR) interface: the canvas as a panel with floating control panels around it.
 * It follows the activity's lifecycle. AndroidXRFeature is the working one, NoXRFeature the one
 * for devices without spatial UI.
 */
interface XRFeature : DefaultLifecycleObserver {

    /** What a floating panel shows. */
    enum class PanelContent { ToolWheel, ColorWheel, Precision, Layers, Store, StatusBar }

    /** Where a floating panel is placed around the canvas panel. */
    enum class Position { TopLeft, TopCenter, TopRight, BottomLeft, BottomRight, Center, OverToolWheel }

    /** The side panel an overlay is shown in while spatial. */
    enum class OverlaySide { Left, Right }

    /** True once a spatial session could be created on this device. */
    val spatialSupported: Flow<Boolean>

    /** True when spatial is supported and the user has it switched on. */
    val spatialToggled: Flow<Boolean>

    /** True while spatial UI is available and the main panel has a size. */
    val spatialActive: Flow<Boolean>

    /** True while the header bar is shown as its own panel. */
    val headerBarSpatial: Flow<Boolean>

    val toolWheelInHand: Flow<Boolean>

    /** True while the canvas is shown as a panel. */
    val isSpatialActive: Boolean

    fun overlaysUpdated(overlays: List<@JvmWildcard Overlay>, fm: Fragment, viewFn: (Overlay) -> View?)

    fun createCanvasPanelEntity(view: View, fm: Fragment)

    fun createPanelEntity(content: PanelContent, view: View, position: Position, fm: Fragment? = null)

    fun closePanelEntity(content: PanelContent)

    fun clearPanelEntities()

    fun bringMainPanelCloser(zPosition: Float)

    fun requestFullSpaceMode()

    fun requestHomeSpaceMode()

    /** Switches the spatial interface on or off and keeps the choice. */
    fun toggleXRInterface()

    fun xrInterfaceEnabledByUser(enabled: Boolean)

    suspend fun showColorWheel(show: Boolean)

    suspend fun resizeToolWheel(mainBrushOption: BrushOption, mainStart: Int, mainEnd: Int, outerStart: Int, outerEnd: Int)

    /** The side panel [overlay] goes to while spatial, or null if it has no side panel. */
    fun overlaySide(overlay: Overlay): OverlaySide? = when {
        isLeftOverlay(overlay) -> OverlaySide.Left
        isRightOverlay(overlay) -> OverlaySide.Right
        else -> null
    }
}

/** Menus and tools opened from the header go to the left side panel. */
fun isLeftOverlay(overlay: Overlay): Boolean = when (overlay) {
    Overlay.App, Overlay.Settings, Overlay.Brushes, Overlay.Export, Overlay.Import,
    Overlay.FirstTimeSetup, Overlay.Questionnaire, Overlay.QuickClear, Overlay.GallerySearch -> true
    else -> false
}

/** The pinned reference panels (PDF, objects, web pages) go to the right side panel. */
fun isRightOverlay(overlay: Overlay): Boolean = when (overlay) {
    Overlay.Pdf, Overlay.Objects, Overlay.InAppBrowser -> true
    else -> false
}
