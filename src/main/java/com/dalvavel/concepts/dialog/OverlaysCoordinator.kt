/*
 * Keeps a set of canvas overlay views and one app-level overlay mutually exclusive, and hides the
 * header bar while an overlay is open on a narrow screen. onCanvas registers the canvas overlays,
 * and clearCanvasReferences or onGallery drops them again. The opening methods show one overlay
 * and hide the app overlay and every other registered canvas overlay. The closing methods hide an
 * overlay and restore the header through the didHideHeader flag. The width-based narrow flag
 * decides whether the header is hidden, whether backEvent consumes the back press, and how much
 * otherControlInteraction closes. PDF picker listener callbacks are routed into the private PDF
 * overlay methods.
 */
package com.dalvavel.concepts.dialog

import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay
import com.dalvavel.concepts.core.CanvasPDFPickerListener
import com.dalvavel.concepts.gallery.view.ActionsView
import com.dalvavel.concepts.pdf.PdfPickerOverlay
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.extensions.visible

/**
 * Coordinates which overlays are visible and whether the header bar is showing, can be notified
 * about resume and touch events when overlays are showing, and can also close any open overlay.
 */
internal class OverlaysCoordinator(private val overlayLogic: OverlayLogic, private var headerBar: ViewGroup?, private var appOverlayView: AppOverlayView) : CanvasPDFPickerListener {

    /**
     * True while the header is hidden by a hideHeaderBar call and not yet reshown. Only narrow
     * screens hide it, so on wide screens reshowHeaderBar never changes the header.
     */
    private var didHideHeader = false
    /**
     * Set only by updateIsNarrowScreen and false until then, so before that call the header is
     * never hidden and backEvent returns false.
     */
    private var isNarrowScreen = false
    /**
     * These references become null after clearCanvasReferences. The ?. calls then skip the missing
     * view, but the other overlays and the header are still changed.
     */
    private var importMenu: ActionsView? = null
    private var settingsOverlayView: SettingsOverlayView? = null
    private var exportOverlayView: ExportOverlay? = null
    private var brushesOverlayView: BrushesGalleryOverlay? = null
    private var quickClearOverlay: QuickClearOverlay? = null
    private var firstTimeSetupOverlay: FirstTimeSetupOverlay? = null
    private var pdfOverlay: PdfPickerOverlay? = null

    /**
     * Unlike closeAllModals, this also hides the first-time setup overlay and restores the header.
     */
    private fun closeAll() {
        appOverlayView.hidden(true)

        allCanvasOverlays.forEach {
            it.visible(false)
        }

        reshowHeaderBar()
    }

    /**
     * Leaves the first-time setup overlay and the header as they are.
     */
    private fun closeAllModals() {
        appOverlayView.hidden(true)

        allCanvasOverlays.filterNot { getNonModals().contains(it) }.forEach {
            it.visible(false)
        }
    }

    /**
     * Does nothing when neither a canvas overlay nor the app overlay is VISIBLE.
     */
    private fun closeOpenOverlay() {
        if (anyOverlayOpen()) {
            closeAll()
            reshowHeaderBar()
        }
    }

    /**
     * Filled in registration order by onCanvas and emptied by clearCanvasReferences. The exclusion
     * filters compare entries with ==.
     */
    private val allCanvasOverlays = mutableListOf<View>()

    /**
     * Holds the first-time setup overlay when it is registered, and is empty otherwise.
     */
    private fun getNonModals(): List<View> {
        val list = mutableListOf<View>()
        allCanvasOverlays.forEach {
            if (firstTimeSetupOverlay == it) {
                list.add(it)
            }
        }
        return list
    }

    private fun hideHeaderBar() {
        // On a wide screen the flag keeps its value, so a visible header stays visible and a header
        // hidden earlier is still restored.
        didHideHeader = didHideHeader || isNarrowScreen
        if (didHideHeader) {
            headerBar?.hidden(true)
        }
    }

    private fun setCanvasViews(
        importMenu: ActionsView?,
        settingsOverlayView: SettingsOverlayView?,
        exportOverlayView: ExportOverlay?,
        brushesOverlayView: BrushesGalleryOverlay?,
        pdfOverlayView: PdfPickerOverlay?,
        quickClearOverlay: QuickClearOverlay?,
        firstTimeSetupOverlay: FirstTimeSetupOverlay?,
    ) {
        this.importMenu = importMenu
        this.settingsOverlayView = settingsOverlayView
        this.exportOverlayView = exportOverlayView
        this.brushesOverlayView = brushesOverlayView
        this.pdfOverlay = pdfOverlayView
        this.quickClearOverlay = quickClearOverlay
        this.firstTimeSetupOverlay = firstTimeSetupOverlay
    }

    private fun allOverlays(): List<View> {
        return listOf(allCanvasOverlays, listOf(appOverlayView)).flatten()
    }

    /**
     * Only View.VISIBLE counts as open; INVISIBLE and GONE count as closed.
     */
    private fun anyOverlayOpen() = allOverlays().any { it.visibility == View.VISIBLE }

    fun appDialogOverlayClosed() {
        appOverlayView.hidden(true)
        reshowHeaderBar()
    }

    fun appDialogOverlayOpened() {
        hideHeaderBar()
        appOverlayView.visible(true)

        allCanvasOverlays.forEach {
            it.visible(false)
        }
    }

    /**
     * Skips the action only while this class has the header hidden. For example, with settings
     * opened on a narrow screen the action is skipped, but on a wide screen it runs.
     */
    fun appResumed(action: () -> Unit) {
        if (!didHideHeader) {
            action()
        }
    }

    /**
     * Returns true when the press was consumed. On a wide screen it returns false even if an
     * overlay is open.
     */
    fun backEvent(): Boolean {
        return if (isNarrowScreen && anyOverlayOpen()) {
            closeOpenOverlay()
            true
        } else {
            false
        }
    }

    fun brushesOverlayClosed() {
        brushesOverlayView?.visible(false)
        reshowHeaderBar()
    }

    /**
     * The same pattern is used by the other opening methods. hideHeaderBar takes effect only on a
     * narrow screen, or keeps a header that is already hidden.
     */
    fun brushesOverlayOpened() {
        brushesOverlayView?.visible(true)
        hideHeaderBar()
        appOverlayView.hidden(true)

        allCanvasOverlays.filterNot { it == brushesOverlayView }.forEach {
            it.visible(false)
        }
    }

    /**
     * The app overlay and headerBar references stay in place; only the canvas views are released.
     */
    fun clearCanvasReferences() {
        setCanvasViews(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        )

        allCanvasOverlays.clear()
    }

    /**
     * The header is restored only if the app overlay was actually visible.
     */
    fun closeAppOverlay() {
        if (appOverlayView.isVisible) {
            appOverlayView.hidden(true)
            reshowHeaderBar()
        }
    }

    fun exitingCanvas() {
        appDialogOverlayClosed()
    }

    fun exportMenuOpened() {
        exportOverlayView?.visible(true)
        hideHeaderBar()
        appOverlayView.hidden(true)

        allCanvasOverlays.filterNot { it == exportOverlayView }.forEach {
            it.visible(false)
        }
    }

    fun exportOverlayClosed() {
        exportOverlayView?.visible(false)
        reshowHeaderBar()
    }

    fun firstTimeSetupOpened() {
        firstTimeSetupOverlay?.visible(true)
        hideHeaderBar()
        appOverlayView.hidden(true)

        allCanvasOverlays.filterNot { it == firstTimeSetupOverlay }.forEach {
            it.visible(false)
        }
    }

    fun firstTimeSetupOverlayClosed() {
        firstTimeSetupOverlay?.visible(false)
        reshowHeaderBar()
    }

    fun galleryTouchEvent() {
        closeAppOverlay()
    }

    /**
     * Unlike the other opening methods, it neither shows importMenu itself nor hides the header.
     */
    fun importMenuOpened() {
        appOverlayView.hidden(true)

        allCanvasOverlays.filterNot { it == importMenu }.forEach {
            it.visible(false)
        }
    }

    /**
     * Called when the PDF picker is activated, and shows the PDF overlay at the given index.
     */
    override fun onActivated(scrollToIndex: Int) {
        pdfOverlayOpened(scrollToIndex)
    }

    /**
     * The list is cleared before adding, so repeated calls do not duplicate entries. The setup
     * overlay is registered only when it is non-null.
     */
    fun onCanvas(
        importMenu: ActionsView,
        settingsOverlayView: SettingsOverlayView,
        exportOverlayView: ExportOverlay,
        brushesOverlayView: BrushesGalleryOverlay,
        pdfOverlay: PdfPickerOverlay,
        quickClearOverlay: QuickClearOverlay,
        firstTimeSetupOverlay: FirstTimeSetupOverlay?,
    ) {
        setCanvasViews(
            importMenu,
            settingsOverlayView,
            exportOverlayView,
            brushesOverlayView,
            pdfOverlay,
            quickClearOverlay,
            firstTimeSetupOverlay,
        )

        allCanvasOverlays.clear()

        allCanvasOverlays.apply {
            add(importMenu)
            add(settingsOverlayView)
            add(exportOverlayView)
            add(brushesOverlayView)
            add(pdfOverlay)
            add(quickClearOverlay)

            firstTimeSetupOverlay?.let {
                add(it)
            }
        }
    }

    /**
     * Called when the PDF picker is dismissed.
     */
    override fun onDismissed() {
        pdfOverlayClosed()
    }

    /**
     * Listener callback when the picked PDF page changes; the overlay is shown at the new index,
     * as on activation.
     */
    override fun onUpdated(scrollToIndex: Int) {
        pdfOverlayOpened(scrollToIndex)
    }

    fun onGallery() {
        clearCanvasReferences()
    }

    private fun pdfOverlayClosed() {
        pdfOverlay?.visible(false)
        reshowHeaderBar()
    }

    /**
     * The page is set through show before the overlay is made visible. If pdfOverlay is null, the
     * other overlays and the header are still changed.
     */
    private fun pdfOverlayOpened(scrollToIndex: Int) {
        pdfOverlay?.show(scrollToIndex)

        pdfOverlay?.visible(true)
        hideHeaderBar()
        appOverlayView.hidden(true)

        allCanvasOverlays.filterNot { it == pdfOverlay }.forEach {
            it.visible(false)
        }
    }

    /**
     * On a narrow screen everything closes, including the setup overlay, and the header comes
     * back. On a wide screen only the modals close.
     */
    fun otherControlInteraction() {
        if (isNarrowScreen) {
            closeAll()
        } else {
            closeAllModals()
        }
    }

    fun quickClearOpened() {
        quickClearOverlay?.visible(true)
        hideHeaderBar()
        appOverlayView.hidden(true)

        allCanvasOverlays.filterNot { it == quickClearOverlay }.forEach {
            it.visible(false)
        }
    }

    /**
     * Clearing the flag makes a second call do nothing. The header is shown only if this class hid
     * it.
     */
    private fun reshowHeaderBar() {
        if (didHideHeader) {
            headerBar?.visible(true)
            didHideHeader = false
        }
    }

    fun settingsOverlayClosed() {
        settingsOverlayView?.visible(false)
        reshowHeaderBar()
    }

    fun settingsOverlayOpened() {
        settingsOverlayView?.visible(true)
        hideHeaderBar()
        appOverlayView.hidden(true)

        allCanvasOverlays.filterNot { it == settingsOverlayView }.forEach {
            it.visible(false)
        }
    }

    /**
     * Should run before the opening methods so that hideHeaderBar and backEvent use the current
     * width.
     */
    fun updateIsNarrowScreen(width: Int) {
        isNarrowScreen = overlayLogic.isNarrowNormal(width)
    }
}
