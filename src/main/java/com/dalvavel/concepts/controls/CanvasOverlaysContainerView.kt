package com.dalvavel.concepts.controls

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Offset
import com.dalvavel.concepts.R
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay
import com.dalvavel.concepts.databinding.CanvasOverlaysBinding
import com.dalvavel.concepts.dialog.AppOverlayView
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay
import com.dalvavel.concepts.dialog.InAppBrowserOverlay
import com.dalvavel.concepts.dialog.QuestionnaireOverlay
import com.dalvavel.concepts.dialog.QuickClearOverlay
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.gallery.view.ActionsView
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.objects.ImageDrop
import com.dalvavel.concepts.objects.ObjectDrop
import com.dalvavel.concepts.overlays.ExportOverlayView
import com.dalvavel.concepts.utility.add
import com.dalvavel.concepts.view.extensions.contains
import com.dalvavel.concepts.view.extensions.visible
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import timber.log.Timber
import kotlin.math.roundToInt
import java.util.UUID

class CanvasOverlaysContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : OverlaysContainerView(context, attrs, defStyle) {

    /**
     * The tracker receives every touch from dispatchTouchEvent and calls onDrop when a started
     * drag is released, so drag state lives here and not in the overlays.
     */
    private val objectDropTracker = ObjectDropTracker(this::onDrop)
    /**
     * A single shared view shows the dragged item; it is added at cell size in init, then moved
     * and resized for each drag.
     */
    private val dropView = ObjectDropView(context)
    private val objectCellSize =
        resources.getDimensionPixelSize(R.dimen.objects_cell_width)

    private var overlaysAttached = true

    /**
     * Events wait in this list until consumeDrop removes them by id. objectDropped only ever emits
     * the head of the list and skips the empty list, so a collector sees the same event again
     * until it consumes it.
     */
    private val _objectDropped = MutableStateFlow<List<Event>>(listOf())
    val objectDropped = _objectDropped.asStateFlow().filter { it.isNotEmpty() }.map { it[0] }

    /**
     * Each event gets its id from the default argument when it is built. DropCancelled is a data
     * object, so it is built once and every queued cancellation shares one id; consuming that id
     * removes all of them at once.
     */
    sealed class Event(val id : String = UUID.randomUUID().toString()) {
        data class ObjectDropEvent(val drop: ObjectDrop) : Event()
        data class ImageDropEvent(val drop: ImageDrop) : Event()
        data object DropCancelled : Event()
        data class PdfPagesDropEvent(val pages: List<Int>, val point: PointF) : Event()
    }

    private val binding = CanvasOverlaysBinding.inflate(LayoutInflater.from(context), this)

    override val appOverlay = binding.appOverlay
    override val inAppBrowser = binding.inAppBrowser
    val importView = binding.importView
    val brushesOverlay = binding.brushesOverlay

    internal var firstTimeSetupOverlay: FirstTimeSetupOverlay? = null
    private var questionnaireOverlay: QuestionnaireOverlay? = null
    private var objects: ObjectsOverlayView? = null
    private var pdf: PdfOverlayView? = null

    val settingsOverlay: SettingsOverlayView = binding.settingsOverlay
    val exportOverlay: ExportOverlayView = binding.exportOverlay
    val quickClearOverlay: QuickClearOverlay = binding.quickClearOverlay


    init {
        appOverlay.onCanvas = true

        // The drop view stays hidden until showDragImage reveals it for a drag.
        addView(dropView, FrameLayout.LayoutParams(objectCellSize, objectCellSize))
        dropView.visible(false)
    }

    /**
     * The list is rebuilt on every read, so objects and pdf count once they are set. It leaves out
     * the first-time setup, questionnaire and import views, so attach and detach never move those.
     */
    private val overlays: List<FrameLayout>
        get() = listOfNotNull(
                binding.appOverlay, binding.exportOverlay, binding.quickClearOverlay,
                binding.settingsOverlay, binding.brushesOverlay, objects, pdf,
                binding.inAppBrowser
        )

    // A drop only counts when it lands outside the overlay the drag started from.
    private fun onDrop(drop: Drop) {
        val view = getView(drop.payload.sourceOverlay)
        if (view == null || view.contains(drop.x, drop.y)) {
            _objectDropped.add { Event.DropCancelled }
        } else {
            // Density comes from the system display metrics, and toEvent divides the touch point
            // by it before the event is queued.
            _objectDropped.add { drop.toEvent(Resources.getSystem().displayMetrics.density) }
        }

        // The drag image is hidden whether the drop counts or is cancelled.
        dropView.hide()
    }

    private fun setDragViewPosition() {
        val layoutParams = dropView.layoutParams as FrameLayout.LayoutParams

        // The margins centre the drop view on the tracked point: with a 100 px wide view and left
        // at 300, the left margin is 250.
        layoutParams.setMargins(
                objectDropTracker.left - dropView.layoutParams.width / 2,
                objectDropTracker.top - dropView.layoutParams.height / 2, 0, 0
        )
        // The new margins only take effect after a layout pass.
        dropView.requestLayout()
    }

    private fun showDragImage(payload: DragPayload, bitmap: Bitmap?) {
        when (payload) {
            is DragPayload.Image -> {
                dropView.resize(objectCellSize, objectCellSize)
                dropView.show(payload.photo.smallUrl)
            }
            is DragPayload.Object -> {
                dropView.resize(objectCellSize, objectCellSize)
                dropView.show(bitmap)
            }
            is DragPayload.PdfPages -> {
                // PDF pages take the bitmap's own size; if there is no bitmap, both sides fall
                // back to the object cell size.
                dropView.resizeToContent(bitmap?.width ?: objectCellSize, bitmap?.height ?: objectCellSize)
                dropView.show(bitmap)
            }
        }
    }

    /**
     * For a PDF drop the point is divided by density right here, so with density 2 the point (400,
     * 600) becomes (200, 300). Object and image drops hand the density to their own scale call.
     */
    private fun Drop.toEvent(density: Float) = when (payload) {
        is DragPayload.Object ->
            Event.ObjectDropEvent(
                    ObjectDrop(payload.packId, payload.objectId, x, y).scale(density)
            )
        is DragPayload.Image->
            Event.ImageDropEvent(ImageDrop(payload.photo, x, y).scale(density))
        is DragPayload.PdfPages->
            Event.PdfPagesDropEvent(payload.pages, PointF(x / density, y / density))
    }

    fun addFirstTimeSetup(firstTimeSetupOverlay: FirstTimeSetupOverlay) {
        this.firstTimeSetupOverlay = firstTimeSetupOverlay

        addView(firstTimeSetupOverlay, FrameLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.overlay_width), ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun addQuestionnaire(questionnaireOverlay: QuestionnaireOverlay) {
        this.questionnaireOverlay = questionnaireOverlay

        addView(questionnaireOverlay, ViewGroup.LayoutParams(resources.getDimensionPixelSize(R.dimen.overlay_width), ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Any overlay that already has this view as its parent is skipped, because Android's addView
     * throws when the child already has a parent.
     */
    fun attachOverlays() {
        overlays.forEach { overlay ->
            if (overlay.parent != this) {
                addView(overlay, FrameLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.overlay_width), ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
        overlaysAttached = true
        Timber.d("attachOverlays")
    }

    /**
     * Stops the tracker and hides the image, then queues a cancellation so the collector still
     * gets an outcome for the drag.
     */
    fun cancelActiveDrag() {
        objectDropTracker.stopAll()
        dropView.hide()
        _objectDropped.add { Event.DropCancelled }
    }

    /**
     * Removes only the events with a matching id; other queued events stay, and the next one
     * becomes the head that objectDropped emits.
     */
    fun consumeDrop(id: String) {
        _objectDropped.update { objectDropped -> objectDropped.filter { it.id != id } }
    }

    fun detachOverlays() {
        overlays.forEach { overlay ->
            if (overlay.parent == this) {
                removeView(overlay)
                (overlay as? MoveableOverlay)?.setModal(true)
            }
        }
        overlaysAttached = false
        Timber.d("detachOverlays")
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.apply {
            // inDrag is read before the tracker handles the event. That way the event that ends a
            // drag still moves the image to the release point before onDrop hides it.
            val inDrag = objectDropTracker.inDrag
            objectDropTracker.touchAction(actionMasked, x.roundToInt(), y.roundToInt())
            if (inDrag) {
                setDragViewPosition()
            }
        }
        // Tracking only watches the events; every event still goes on to the normal dispatch, so
        // the child overlays keep getting their touches.
        return super.dispatchTouchEvent(ev)
    }

    fun drawDrag(payload: DragPayload, touchOffset: Offset, bitmap: Bitmap?) {
        // A drag starts only while a pointer is still down. If the finger has already lifted, no
        // drag is started, and a cancellation is queued instead so the request still ends with an
        // event.
        if (objectDropTracker.pointerDown) {
            showDragImage(payload, bitmap)
            // The tracker begins from the touch offset, and the view is then placed at once, so it
            // does not wait for the next move event.
            objectDropTracker.startDrag(payload, touchOffset.x.roundToInt(), touchOffset.y.roundToInt())
            setDragViewPosition()
            requestLayout()
        } else {
            _objectDropped.add { Event.DropCancelled }
        }
    }

    override fun fixedOverlays(): List<FrameLayout> {
        // These are the questionnaire, import and quick-clear views; the quick-clear view is also
        // among the overlays that attach and detach move.
        return listOfNotNull(questionnaireOverlay, binding.importView, binding.quickClearOverlay)
    }

    /**
     * This maps a view back to its overlay key. Views that are not set yet are null here and never
     * match, so an unknown view gives null.
     */
    override fun getOverlay(view: View) = when (view) {
        binding.appOverlay -> Overlay.App
        binding.brushesOverlay -> Overlay.Brushes
        binding.exportOverlay -> Overlay.Export
        firstTimeSetupOverlay -> Overlay.FirstTimeSetup
        binding.inAppBrowser -> Overlay.InAppBrowser
        questionnaireOverlay -> Overlay.Questionnaire
        binding.importView -> Overlay.Import
        objects -> Overlay.Objects
        pdf -> Overlay.Pdf
        binding.quickClearOverlay -> Overlay.QuickClear
        binding.settingsOverlay -> Overlay.Settings
        else -> null
    }

    /**
     * This is the reverse of getOverlay. Gallery search has no view in this container, and views
     * that are not set yet give null; onDrop then treats a null result as a cancelled drop.
     */
    override fun getView(overlay: Overlay) = when (overlay) {
        Overlay.App -> binding.appOverlay
        Overlay.Brushes -> binding.brushesOverlay
        Overlay.Export -> binding.exportOverlay
        Overlay.FirstTimeSetup -> firstTimeSetupOverlay
        Overlay.InAppBrowser -> binding.inAppBrowser
        Overlay.Questionnaire -> questionnaireOverlay
        Overlay.Import -> binding.importView
        Overlay.Objects -> objects
        Overlay.Pdf -> pdf
        Overlay.QuickClear -> binding.quickClearOverlay
        Overlay.Settings -> binding.settingsOverlay
        Overlay.GallerySearch -> null
    }

    override fun moveableOverlays(): List<MoveableOverlay> = listOfNotNull(objects, pdf, binding.inAppBrowser,
            binding.appOverlay, binding.settingsOverlay, binding.exportOverlay,
            firstTimeSetupOverlay)

    /** The brushes gallery is anchored to the tools (OverlaysLayoutManager.anchorOverlay). */
    override fun anchoredOverlays(): List<FrameLayout> = listOf(binding.brushesOverlay)

    fun setObjects(objects: ObjectsOverlayView?) {
        if (overlaysAttached && objects != null) {
            // The width comes from the layout manager's floating width for objects. The view is
            // added here only while the overlays are attached; otherwise attachOverlays adds it
            // later through the overlays list.
            val objectsWidth = overlaysLayoutManager!!.floatingWidth(Overlay.Objects)

            addView(objects, FrameLayout.LayoutParams(objectsWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // A newly set objects view starts hidden.
        objects?.visible(false)
        this.objects = objects

        updateContainerSize()
    }

    fun setPdf(pdf: PdfOverlayView?) {
        if (overlaysAttached && pdf != null) {
            // This follows the same steps as setObjects, using the PDF overlay's floating width.
            val pdfWidth = overlaysLayoutManager!!.floatingWidth(Overlay.Pdf)

            addView(pdf, FrameLayout.LayoutParams(pdfWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        pdf?.visible(false)
        this.pdf = pdf

        updateContainerSize()
    }

    override fun shutdown() {
        // Only the settings overlay gets a shutdown call from this container.
        settingsOverlay.shutdown()
    }
}
