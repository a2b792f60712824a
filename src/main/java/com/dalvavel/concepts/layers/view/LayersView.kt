/*
 * Hosts the layers panel (a title control, a sort button, a new-layer button and a RecyclerView of
 * layer rows) and turns taps, scrubs, drags and title gestures into calls on the Listener. setSide
 * must run before anything that reads side!!, because it sets gravity, child backgrounds and the
 * visibility-button hit ranges used by onInterceptTouchEvent and the gesture detector.
 * showContents flips contentsVisible, which controls drop targeting, the visibility-strip detector
 * and the height the host is asked to give this view. Drop queries arrive in points, are scaled to
 * pixels by display density, and are tested against the new-layer button first and then against
 * the visible rows.
 */
package com.dalvavel.concepts.layers.view

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.common.TouchUpGestureDetector
import com.dalvavel.concepts.common.view.ControlTitle
import com.dalvavel.concepts.common.view.NoChangeItemAnimator
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.ui.LayeringMode
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.extensions.within
import com.dalvavel.concepts.layers.DropTargeter
import com.dalvavel.concepts.layers.DropTargeter.DropTargetAtResult
import com.dalvavel.concepts.layers.LayerOptionsListener
import com.dalvavel.concepts.layers.LayerViewHolder
import com.dalvavel.concepts.layers.LayersAdapter
import com.dalvavel.concepts.layers.R
import com.dalvavel.concepts.layers.databinding.LayersViewContentBinding
import com.dalvavel.concepts.layers.drawable.LayerListBackground
import com.dalvavel.concepts.layers.touch.LayerDragger
import com.dalvavel.concepts.view.extensions.contains
import com.dalvavel.concepts.view.extensions.isDown
import com.dalvavel.concepts.view.extensions.linearLayoutParamsGravity
import com.dalvavel.concepts.view.extensions.visible
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

/**
 * Manages the component in the UI which displays a list of layers from a Drawing.
 */
class LayersView(context: Context) :
    LinearLayoutCompat(context, null), ControlTitle.Listener, DropTargeter {
    /**
     * Passing this as the parent attaches the inflated title, buttons and list as this view's
     * children.
     */
    private val binding = LayersViewContentBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until setSide runs; true means the panel sits on the right. Several methods
     * dereference it with !!.
     */
    var side: Boolean? = null
    var listener: Listener? = null
    private var contentsVisible = false
    /**
     * The popup corner radius is reused as the vertical offset that positionOfLayerIndex adds
     * below a row's top.
     */
    private val popupOffsetY = context.resources
        .getDimensionPixelSize(R.dimen.layer_popup_background_corner_radius)
    private val popupOverlap = context.resources
        .getDimensionPixelSize(R.dimen.layer_options_popup_overlap)
    /**
     * Kept as floats because updateScrubRanges builds float ranges from them.
     */
    private val visibilityButtonWidth = context.resources
        .getDimension(R.dimen.visibility_button_background)
    private val layerLockedIconWidth = context.resources
        .getDimension(R.dimen.layer_locked_icon)
    /**
     * Only grows: desiredHeight and minimumContentHeight raise it to list.top when that is larger,
     * so a smaller list.top never lowers the computed height.
     */
    private var listTop = 0

    val list = binding.layerList

    val titleView = binding.layersTitle

    val newLayer = binding.newLayerButton

    private var tintColors = TintColors()
    private var showingTitles = true
    private var layerDragger: LayerDragger? = null
    /**
     * Drop points are multiplied by this. For example, 100pt at density 2 becomes 200px.
     */
    private val ptToPxScale = context.resources.displayMetrics.density
    private val layoutManager: LinearLayoutManager
    private val listBackground: LayerListBackground
    /**
     * A row count, not pixels. desiredHeight caps the number of rows it sizes for at this value.
     */
    private val maxListItemsHeight: Int

    /**
     * Assigned only in updateScrubRanges (from setSide or onSizeChanged), so one of those must run
     * before any touch reaches onInterceptTouchEvent.
     */
    private lateinit var visibilityButtonRangeX: ClosedFloatingPointRange<Float>
    private lateinit var visibilityButtonRangeY: ClosedFloatingPointRange<Float>
    private val visibilityDetector: TouchUpGestureDetector

    /**
     * Reused by isDropTargetNewLayer so that repeated drop queries do not allocate.
     */
    private val cachedRect = Rect()

    /**
     * Called on every down event that passes through onInterceptTouchEvent, even when the touch
     * goes on to a child.
     */
    var layersInteraction: (() -> Unit)? = null

    /**
     * Receives the new width on every size change, after the hit ranges are rebuilt.
     */
    var widthChanged: ((Int) -> Unit)? = null

    init {
        id = R.id.layersView

        orientation = VERTICAL

        // Only APPEARING is animated. Removals and layout changes of the other children happen
        // without a transition.
        val transition = LayoutTransition()
        transition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        transition.disableTransitionType(LayoutTransition.CHANGING)
        transition.disableTransitionType(LayoutTransition.DISAPPEARING)
        transition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        transition.enableTransitionType(LayoutTransition.APPEARING)
        layoutTransition = transition

        layoutManager = LayersLinearLayoutManager(context)
        layoutManager.isItemPrefetchEnabled = false

        binding.layersTitle.setDrawableResId(com.dalvavel.concepts.common.R.drawable.ic_menu_layers)

        // Item animations can be cut short with stopItemAnimations.
        list.itemAnimator = NoChangeItemAnimator()
        list.layoutManager = layoutManager
        // The list starts hidden and only shows after showContents(true).
        list.visible(false)
        listBackground = LayerListBackground(context)
        list.background = listBackground
        // On a small screen with 12 layers, desiredHeight sizes for 5 rows. A large screen sizes
        // for every row.
        maxListItemsHeight = if (isLargeScreen()) Integer.MAX_VALUE else 5

        binding.sortingButton.setSortOrder(false)
        binding.newLayerButton.setOnClickListener {
            listener?.newLayer()
        }
        binding.sortingButton.setOnClickListener {
            listener?.sortingChanged()
        }

        binding.layersTitle.setListener(this)

        // A gesture begins only inside the visibility strip while contents are shown. A tap there
        // toggles the row under the finger, and a drag scrubs across rows.
        visibilityDetector = TouchUpGestureDetector(context,
            object: TouchUpGestureDetector.TouchUpOnGestureListener() {
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float,
                ): Boolean {
                    // Rows are looked up at the list's horizontal centre, with y moved into list
                    // coordinates by subtracting list.top. Each row's tag holds its layer index.
                    // If the listener refuses to start a scrub, scrubbing stays false and the next
                    // scroll event tries again.
                    if (!scrubbing) {
                        val v =
                            list.findChildViewUnder((list.width / 2f), e2.y - list.top)
                        scrubbing = v?.run {
                            listener?.startScrubLayer(tag as Int) == true
                        } ?: false
                        return scrubbing
                    }

                    // Once scrubbing, every scroll event reports the row under the finger, so the
                    // same index can be reported many times.
                    list.findChildViewUnder((list.width / 2f), e2.y - list.top)?.let {
                        listener?.layerScrubbed(it.tag as Int)
                    }
                    return true
                }

                // Lasts for one gesture and is cleared in onUp.
                private var scrubbing = false

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // Returns false when the tap lands between or beyond rows, so no layer is
                    // toggled.
                    list.findChildViewUnder((list.width / 2f), e.y - list.top)?.let {
                        listener?.layerVisibilityTapped(it.tag as Int)
                        return true
                    }
                    return false
                }

                // Rejects downs outside either range or while the list is hidden, so taps and
                // scrubs start only from the strip.
                override fun onDown(e: MotionEvent): Boolean =
                    contentsVisible
                        && e.x within visibilityButtonRangeX
                        && e.y within visibilityButtonRangeY

                override fun onUp(e: MotionEvent) {
                    scrubbing = false
                }

                override fun onMultitouch(e: MotionEvent) {
                }
            },
            null
        )
    }

    /**
     * Combines the adapter and options-popup callbacks with the panel's own title, visibility,
     * scrub, sort and new-layer events.
     */
    interface Listener : LayersAdapter.Listener, LayerOptionsListener {
        fun layersTitleTapped()
        fun layersTitleLongPressed()
        fun layersTitleSwiped(left: Boolean)
        fun layerVisibilityTapped(layerIndex: Int)
        fun startScrubLayer(layerIndex: Int): Boolean
        fun layerScrubbed(layerIndex: Int)
        fun sortingChanged()
        fun newLayer()
    }

    /**
     * side is assigned first because updateChildBackgrounds and the gravity line below read it
     * through side!!.
     */
    fun setSide(isOnRight: Boolean) {
        side = isOnRight
        listBackground.setSide(isOnRight)
        binding.layersTitle.linearLayoutParamsGravity(isOnRight)
        binding.newLayerButton.linearLayoutParamsGravity(isOnRight)
        updateChildBackgrounds(isOnRight)
        val layoutParams = list.layoutParams as LinearLayout.LayoutParams
        layoutParams.gravity = if (side!!) Gravity.END else Gravity.START
        updateScrubRanges()
    }

    private fun updateChildBackgrounds(isOnRight: Boolean) {
        binding.layersTitle.update(isOnRight, tintColors)
        binding.sortingButton.setSide(side!!, tintColors)
        binding.newLayerButton.update(side!!, tintColors)
    }

    /**
     * Example: width 300, button 40 and icon 20. On the right, X spans 240..280. On the left, it
     * spans 20..60. Y runs from the list's top to this view's bottom.
     */
    private fun updateScrubRanges() {
        visibilityButtonRangeX = if (side == true) {
            (width - visibilityButtonWidth - layerLockedIconWidth)..
                (width.toFloat() - layerLockedIconWidth)
        } else {
            layerLockedIconWidth..
                (layerLockedIconWidth + visibilityButtonWidth)
        }
        visibilityButtonRangeY =
            list.top.toFloat()..height.toFloat()
    }

    /**
     * The point is in parent pixels. Subtracting left, top and list.top puts it in list
     * coordinates before each visible row's holder is hit-tested. Grid rows and ordinary rows give
     * different results.
     */
    private fun findDropTargetIndexAndType(x: Int, y: Int): DropTargetAtResult {
        (layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition())
            .firstOrNull {
                val holder = list.findViewHolderForLayoutPosition(it) as LayerViewHolder?
                holder?.contains(x - left, y - top - list.top) ?: false
            }?.let {
                val holder = list.findViewHolderForLayoutPosition(it) as LayerViewHolder?
                return if (holder?.isGridLayer == true) {
                    DropTargetAtResult.GridLayer(it)
                } else {
                    DropTargetAtResult.ExistingLayer(it)
                }
            }
        return DropTargetAtResult.None
    }

    /**
     * The button's rect is built in parent coordinates (this view's offset plus the button's), and
     * the point is scaled the same way as in dropTargetAt.
     */
    private fun isDropTargetNewLayer(point: Vector): Boolean {
        if (contentsVisible) {
            val x = left + newLayer.left
            val y = top + newLayer.top
            cachedRect.set(x, y, x + newLayer.width, y + newLayer.height)
            return cachedRect.contains(
                (point.x * ptToPxScale).toInt(),
                (point.y * ptToPxScale).toInt()
            )
        }
        return false
    }

    fun contentsShown() = contentsVisible

    fun collapsedHeight() = titleView.bottom

    /**
     * Example: listTop 60, row height 50 and 3 rows give 210. With no rows, max keeps one row,
     * giving 110. The adapter must already be set.
     */
    fun desiredHeight(): Int {
        listTop = Math.max(list.top, listTop)
        return if (contentsVisible) {
            val layerHeight = resources.getDimensionPixelSize(R.dimen.layer_item_height)
            val rowCount = list.adapter!!.itemCount
            listTop + (layerHeight * max(1, min(rowCount, maxListItemsHeight)))
        } else {
            collapsedHeight()
        }
    }

    /**
     * Returns None unless the panel is visible, expanded and under the point. The new-layer button
     * is checked before the rows.
     */
    override fun dropTargetAt(point: Vector): DropTargetAtResult {
        val x = (point.x * ptToPxScale).toInt()
        val y = (point.y * ptToPxScale).toInt()
        return if (visibility == View.VISIBLE && contentsVisible && this.contains(x, y)) {
            if (isDropTargetNewLayer(point)) DropTargetAtResult.NewLayer
            else findDropTargetIndexAndType(x, y)
        } else DropTargetAtResult.None
    }

    override fun longPressed() {
        listener?.layersTitleLongPressed()
    }

    /**
     * Sizes for at most one row when isCollapsed is true. With listTop 60 and row height 50, that
     * gives 110 for any non-empty list, 60 for an empty one, and 110 when no adapter is set.
     */
    fun minimumContentHeight(isCollapsed: Boolean = contentsVisible): Int {
        return if (isCollapsed) {
            listTop = Math.max(list.top, listTop)
            val layerHeight = resources.getDimensionPixelSize(R.dimen.layer_item_height)
            listTop + (layerHeight * min(1, list.adapter?.itemCount ?: 1))
        } else {
            collapsedHeight()
        }
    }

    /**
     * Touches inside both hit ranges are taken from the children so that onTouchEvent can feed
     * them to the visibility detector.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.isDown) {
            layersInteraction?.invoke()
        }
        if (ev.x within visibilityButtonRangeX && ev.y within visibilityButtonRangeY) return true
        return false
    }

    /**
     * The hit ranges depend on width and height, so they are rebuilt here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateScrubRanges()
        widthChanged?.invoke(w)
    }

    /**
     * Falls back to the LinearLayout handling when the detector does not consume the event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return visibilityDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    /**
     * Anchor point for a layer's options popup, in the coordinates of this view's parent.
     */
    fun positionOfLayerIndex(index: Int): Point? {
        // Returns null when the row at index has no bound holder. A right-side panel anchors
        // inside the frame's left edge, and a left-side panel anchors inside its right edge, each
        // by popupOverlap.
        val layerHolder = list.findViewHolderForLayoutPosition(index) as LayerViewHolder?
        layerHolder?.layerView?.let { lv ->
            val frame = if (showingTitles) lv.layerDetailsContainer else lv.layerPreviewFrame
            return Point(
                if (side == true)
                    list.left + left + frame.left + popupOverlap
                else
                    list.left + left + frame.right - popupOverlap,
                list.top + top + lv.top + popupOffsetY
            )
        }
        return null
    }

    /**
     * Scroll the layer list to the passed in index.
     */
    fun scrollToLayerIndex(index: Int): Boolean {
        // Scroll to the layer if it is not visible.
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()

        Timber.d("scrollToLayerIndex $index ($firstVisible - $lastVisible)")

        // Scrolls only when both visible positions are known and index lies outside them.
        if (firstVisible != RecyclerView.NO_POSITION
            && lastVisible != RecyclerView.NO_POSITION
            && (firstVisible > index
                    || index > lastVisible)
        ) {
            // Moves one step past the target so a neighbour shows as well. Example: with 3..7
            // visible and index 9, the target becomes 10, which is then clamped to the last item.
            // Index 0 stays 0.
            var i = index
            i = when {
                i == 0 -> 0
                layoutManager.findLastCompletelyVisibleItemPosition() <= i -> i + 1
                layoutManager.findFirstCompletelyVisibleItemPosition() >= i -> i - 1
                else -> i
            }
            // Prevents index + 1 from passing the last item.
            i = min(i, list.adapter!!.itemCount - 1)
            layoutManager.scrollToPosition(i)
            return true
        }
        return false
    }

    /**
     * Keep the icon in sync with this view's automatic layering state.
     */
    fun setAutomaticLayering(newLayering: LayeringMode) {
        // Automatic layering maps to the sort button's true state.
        binding.sortingButton.setSortOrder(newLayering == LayeringMode.Automatic)
    }

    /**
     * Needs setSide to have run, because side is dereferenced with !!.
     */
    fun setControlBackground(tintColors: TintColors) {
        this.tintColors = tintColors
        listBackground.setStripColor(tintColors.borderColor)
        updateChildBackgrounds(side!!)
    }

    fun setLayerDragger(layerDragger: LayerDragger) {
        this.layerDragger = layerDragger
        // The dragger acts as the ItemTouchHelper callback for the list.
        ItemTouchHelper(layerDragger).attachToRecyclerView(list)
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden children in the layout.
     */
    fun showContents(showChildren: Boolean) {
        contentsVisible = showChildren

        val visibility = if (showChildren) View.VISIBLE else View.INVISIBLE
        list.visibility = visibility
        binding.sortingButton.visibility = visibility
        binding.newLayerButton.visibility = visibility
    }

    /**
     * showingTitles also decides which frame positionOfLayerIndex anchors to.
     */
    fun showTitle(showTitles: Boolean) {
        showingTitles = showTitles
        binding.layersTitle.setTitleText(R.string.layers_title, showTitles)
        binding.sortingButton.setMinimized(!showTitles)
    }

    fun stopItemAnimations() {
        list.itemAnimator?.endAnimations()
    }

    override fun swiped(left: Boolean) {
        // Passes true when the swipe heads toward the panel's own edge. For example, a right-side
        // panel swiped right gives left = false, which differs from side = true.
        listener?.layersTitleSwiped(left != side)
    }

    override fun tapped() {
        listener?.layersTitleTapped()
    }

    fun titleTappable(tappable: Boolean) {
        // A disabled title also loses its tooltip.
        binding.layersTitle.isEnabled = tappable
        binding.layersTitle.tooltipText =
            if (tappable) context.getString(R.string.tap_to_show_layers) else null
    }
}
