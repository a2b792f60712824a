/*
 * Hosts app overlays in a frame, lays them out as fullscreen, fixed or floating panels, and lets
 * users move and resize floating ones by their window controls. A touch-down on a moveable
 * overlay's control is recorded but not claimed; once the finger passes touch slop the container
 * intercepts, replays the down into the drag detector, and receives start, drag and end callbacks
 * through the listener interface. Positions and sizes come from the layout manager; this view
 * copies its rects into layout params. After a drag the overlay may glide to its resting rect; the
 * overlay being animated is skipped by layout, drag hit-tests and touch handling until it arrives.
 * Focus, drag state and final positions are published through state flows.
 */
package com.dalvavel.concepts.controls

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.model.Margins
import com.dalvavel.concepts.common.model.Rect
import com.dalvavel.concepts.common.model.Size
import com.dalvavel.concepts.dialog.AppOverlayView
import com.dalvavel.concepts.dialog.InAppBrowserOverlay
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.dpToPxFloat
import com.dalvavel.concepts.extensions.isLargeScreenWidth
import com.dalvavel.concepts.extensions.pxToDp
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.view.extensions.changed
import com.dalvavel.concepts.view.extensions.contains
import com.dalvavel.concepts.view.extensions.visible
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlin.math.abs
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Base overlay container. Detects drag gestures on floating overlays and passes
 * them to the layout manager.
 */
abstract class OverlaysContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DragGestureDetector.OnOverlayDragListener {

    /**
     * Pairs an overlay with the floating position published for it when a drag ends or it is reset
     * to its default.
     */
    data class OverlayPosition(val overlay: Overlay, val position: FloatingPosition)

    /**
     * Source of every floating and modal rect; most drag and layout steps return early or do
     * nothing while it is null, but the drag, resize and drop-preview methods that use !! need it
     * set.
     */
    internal var overlaysLayoutManager: OverlaysLayoutManager? = null

    /**
     * Elevation bounds for visible overlays: the first overlay in the shown list gets the upper
     * bound and overlays not in that list get the lower bound.
     */
    private val elevationRange = 1.dpToPxFloat()..5.dpToPxFloat()

    private val dragGesture = DragGestureDetector(context, this)

    /**
     * Finger position at the previous move event; move deltas are taken from here, so each event
     * moves the overlay only by the change since the last one.
     */
    private var lastDragPosition: Point? = null
    /**
     * Touch point from which the resize is still unapplied, with the corner being dragged;
     * non-null only during a resize.
     */
    private var lastResizePosition: Pair<Point, LayoutData.Corner>? = null
    /**
     * Buffer reused by every window-coordinate conversion.
     */
    private val locationInWindow = IntArray(2)
    private val touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Down position in view coordinates, kept only when that touch may become a drag; cleared when
     * the gesture is claimed, ends, or a second finger lands.
     */
    private var pendingDrag: Point? = null

    private var overlayAnimation: ValueAnimator? = null
    /**
     * The overlay gliding to its resting rect, or null; layout, drag hit-tests and drop-preview
     * hiding all skip it until it arrives.
     */
    private var animatingOverlay: Overlay? = null

    private var dropPreviewShown = false
    /**
     * Kept after the preview is hidden so the fade-out still has a rect to draw.
     */
    private var dropPreviewRect: RectF? = null
    private var dropPreviewAnimation: ValueAnimator? = null
    private val dropPreviewPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = DROP_PREVIEW_COLOR
        alpha = 0
    }
    private val dropPreviewRadius =
        resources.getDimension(R.dimen.overlay_rounded_background_radius)

    /**
     * Whether the header bar is shown. Passed to the layout manager when a floating overlay
     * starts moving.
     */
    var headerBarShown = true

    /**
     * Changing this moves the top margin of large-screen fixed overlays, so a new layout pass is
     * requested only on a real change.
     */
    var noStatusBar: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * A state flow skips a value equal to the current one, so republishing the same position does
     * not emit again; the initial null is filtered out for collectors.
     */
    private val _overlayPosition = MutableStateFlow<OverlayPosition?>(null)
    val overlayPositionUpdate = _overlayPosition.filterNotNull()

    /**
     * Set on each touch-down over an overlay; callers clear it through consumeFocusedEvent so that
     * a later tap on the same overlay is emitted again.
     */
    private val _focusedOverlay = MutableStateFlow<Overlay?>(null)
    val focusedOverlayUpdate = _focusedOverlay.filterNotNull()

    /**
     * Null until the first drag, then Dragging, Ended or Cancelled for the overlay last dragged.
     */
    private val _dragState = MutableStateFlow<DragState?>(null)
    val dragStateUpdate = _dragState.asStateFlow()

    private val overlayWidth =
        resources.getDimensionPixelSize(com.dalvavel.concepts.R.dimen.overlay_width)

    private val headerBarHeight =
        resources.getDimensionPixelSize(R.dimen.header_bar_height)

    private val headerBarMargin =
        resources.getDimensionPixelSize(R.dimen.header_bar_margin)

    private val margin = resources.getDimensionPixelSize(R.dimen.header_bar_margin)

    /** Overlays that can be moved and resized through their window controls */
    abstract fun moveableOverlays(): List<MoveableOverlay>

    /** On large screens these overlays get fixed layout params, otherwise they are fullscreen */
    abstract fun fixedOverlays(): List<FrameLayout>

    /** On small screens these overlays are fullscreen */
    abstract fun anchoredOverlays(): List<FrameLayout>

    abstract fun getOverlay(view: View): Overlay?
    abstract fun getView(overlay: Overlay): View?
    abstract val inAppBrowser: InAppBrowserOverlay
    abstract val appOverlay: AppOverlayView

    abstract fun shutdown()

    fun setOverlaysLayoutManager(overlaysLayoutManager: OverlaysLayoutManager?) {
        this.overlaysLayoutManager = overlaysLayoutManager
    }

    /**
     * Every overlay entry is shown exactly when it is in the list, then the list order sets
     * elevations before a new layout is requested.
     */
    open fun updateVisibility(overlays: List<Overlay>) {
        Timber.d("updateVisibility: $overlays")
        Overlay.entries.forEach { overlay ->
            val show = overlays.contains(overlay)
            getView(overlay)?.visible(show)
        }

        updateElevations(overlays)
        requestLayout()
    }

    /**
     * Elevation is the upper bound minus childCount times the list index divided by the bound's
     * span, so index 0 gets the upper bound and later entries get less; visible views whose
     * overlay is not in the list get the lower bound.
     */
    private fun updateElevations(shown: List<Overlay>) {
        allOverlays().filter { it.isVisible }.forEach { overlayView ->
            val overlay = getOverlay(overlayView) ?: return Timber.e("Should always be an overlay for view ${overlayView.javaClass.simpleName}")
            val elevation = shown.indexOf(overlay)
                .takeIf { it != -1 }
                ?.let { index ->
                    elevationRange.endInclusive -
                            (childCount * index) / (elevationRange.endInclusive - elevationRange.start)
                }
                ?: elevationRange.start
            overlayView.elevation = elevation
        }
    }

    private fun allOverlays() = moveableOverlays() + fixedOverlays() + anchoredOverlays()

    /**
     * Skips the call before the view has been measured, when either side is still zero.
     */
    internal fun updateContainerSize() {
        if (width == 0 || height == 0) return
        overlaysLayoutManager?.setContainerSize(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        overlaysLayoutManager?.setContainerSize(w, h)
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * The preview is drawn before the children, so it sits beneath every overlay, and only while
     * its fade alpha is above zero.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val drawRect = dropPreviewRect
        if (drawRect != null && dropPreviewPaint.alpha > 0) {
            val radius = dropPreviewRadius
            canvas.drawRoundRect(drawRect, radius, radius, dropPreviewPaint)
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Down may claim the gesture at once for an animating overlay; a move claims it only past
     * touch slop with a drag pending, after which the framework cancels the child and routes later
     * events to onTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> interceptTouchDown(event)
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_DOWN -> {
                pendingDrag = null
                super.onInterceptTouchEvent(event)
            }
            MotionEvent.ACTION_MOVE -> pendingDrag?.movedPastTouchSlop(event) ?: false
            else -> super.onInterceptTouchEvent(event)
        }
    }

    /**
     * While swallowing, every event of the gesture is consumed until up or cancel, so an overlay
     * that is gliding never receives a partial gesture.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (swallowingTouch) {
            swallowingTouch = !(event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL)
            return true
        }
        beginClaimedDrag(event)

        return childVisible() && dragGesture.onTouch(this, event)
    }

    /**
     * True when either axis has moved more than the touch slop from the recorded down point, in
     * whole pixels.
     */
    private fun Point.movedPastTouchSlop(event: MotionEvent) =
        abs(event.x.roundToInt() - this.x) > touchSlop || abs(event.y.roundToInt() - this.y) > touchSlop

    private var swallowingTouch = false

    /**
     * Picks the highest-elevation overlay view under the finger; if that view maps to no overlay,
     * nothing is focused and no drag is recorded.
     */
    private fun interceptTouchDown(event: MotionEvent): Boolean {
        val touchX = event.x.roundToInt()
        val touchY = event.y.roundToInt()
        val overlay = allOverlays().filter { it.contains(touchX, touchY) }
            .sortedByDescending { it.elevation }
            .map { getOverlay(it) }
            .firstOrNull()

        overlay?.also { target ->
            _focusedOverlay.update { target }
        }

        swallowingTouch = overlay == animatingOverlay && overlay != null
        // A drag is recorded only for a moveable overlay, with some moveable overlay visible, when
        // the touch lands on a visible moveable overlay's window control.
        pendingDrag = if (swallowingTouch || overlay == null || !childVisible() ||
            !overlay.isMoveable() || !moveableOverlayWindowControlTouched(event)
        ) null else Point(touchX, touchY)
        return swallowingTouch
    }

    // Once this view has claimed the gesture, replays the deferred down event into the drag
    // detector so the drag starts from where the touch began.
    private fun beginClaimedDrag(event: MotionEvent) {
        val pending = pendingDrag ?: return
        pendingDrag = null
        // A gesture claimed on its down event needs no replay; the detector gets that down
        // directly.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) return
        // The synthetic down keeps the gesture's down time and meta state and sits at the recorded
        // point, so drag deltas count from where the finger landed rather than from the first
        // intercepted move.
        val downEvent = MotionEvent.obtain(
            event.downTime, event.downTime, MotionEvent.ACTION_DOWN, pending.x.toFloat(), pending.y.toFloat(), event.metaState
        )
        dragGesture.onTouch(this, downEvent)
        downEvent.recycle()
    }

    private fun moveableOverlayWindowControlTouched(event: MotionEvent): Boolean {
        return moveableOverlays()
            .filter { it.isVisible }
            .any { overlay ->
                overlay.hitTest(event.x.roundToInt(), event.y.roundToInt()) != null
            }
    }

    private fun childVisible(): Boolean = moveableOverlays().any { it.isVisible }

    /**
     * Layout params are set before the superclass lays out children, so this pass already uses
     * them where the view reads them.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        Timber.d("onLayout $changed")
        layoutOverlays(changed, right - left, bottom - top)
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * postLayout is the changed flag from onLayout; it decides whether fixed and anchored overlays
     * get a deferred layout request on small screens.
     */
    private fun layoutOverlays(postLayout: Boolean, width: Int, height: Int) {
        overlaysLayoutManager?.run {
            setContainerSize(width, height)

            // Only overlays attached to this container are handled, and the animating one is
            // skipped so layout does not overwrite its animated rect.
            moveableOverlays()
                .filter { overlay -> overlay.parent == this@OverlaysContainerView && getOverlay(overlay) != animatingOverlay }
                .forEach { overlay ->
                val manager = this
                val modal = this.showOverlaysModal(overlay.overlay)
                overlay.setModal(modal)
                // Snapshot taken first, because floatingLayoutParams mutates the view's params in place.
                val currentParams = (overlay.layoutParams as FrameLayout.LayoutParams?)
                    ?.let { FrameLayout.LayoutParams(it) }
                val layoutParams = if (modal) {
                    fullscreenLayoutParams(width)
                } else {
                    floatingLayoutParams(overlay, manager)
                }
                // The snapshot is compared because floatingLayoutParams can return the same object
                // it just mutated, which would always equal itself.
                if (currentParams == null || currentParams.changed(layoutParams)) {
                    overlay.layoutParams = layoutParams

                    // The request is posted because this runs inside a layout pass.
                    post {
                        overlay.requestLayout()
                    }
                }
            }

            fixedOverlays()
                .filter { it.parent == this@OverlaysContainerView }
                .forEach { overlay ->
                    var postFullscreenLayout = false
                    // On large screens fixed overlays get a fixed-width panel; otherwise they fill
                    // the width below the header bar.
                    when (isLargeScreenWidth(width.pxToDp())) {
                        true -> {
                            val overlayType = getOverlay(overlay)
                                ?: error("No matching Overlay for View ${resources.getResourceName(overlay.id)}")
                            setLargeScreenFixedLayoutParams(overlay, overlayType.isCentered())
                        }
                        false -> {
                            setFullscreen(overlay, width)
                            postFullscreenLayout = postLayout
                        }
                    }

                    if (postFullscreenLayout) {
                        post {
                            overlay.requestLayout()
                        }
                    }
                }

            anchoredOverlays()
                .filter { it.parent == this@OverlaysContainerView }
                .forEach { overlay ->
                    when (isLargeScreenWidth(width.pxToDp())) {
                        // Anchored overlays keep their existing params on large screens.
                        true -> Unit
                        false -> setFullscreen(overlay, width)
                    }

                    if (postLayout) {
                        post {
                            overlay.requestLayout()
                        }
                    }
                }
        }
    }

    private fun setFullscreen(overlay: FrameLayout, width: Int) {
        overlay.layoutParams = fullscreenLayoutParams(width)
    }

    /**
     * The given width by the full height, pushed below the header bar by its height.
     */
    private fun fullscreenLayoutParams(width: Int): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            // Account for header bar
            setMargins(0, headerBarHeight, 0, 0)
        }

    private fun setLargeScreenFixedLayoutParams(overlay: ViewGroup?, centered: Boolean) {
        if (overlay == null) return
        val layoutParams = FrameLayout.LayoutParams(
            overlayWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Without a status bar only one margin is kept at the top; otherwise the panel clears two
        // margins and the header bar, for example 8 + 8 + 56 = 72 px with an 8 px margin and 56 px
        // header.
        val topMargin = if (noStatusBar) {
            margin
        } else {
            margin * 2 + headerBarHeight
        }

        // Centered panels get no side margin; all others are pinned to the top end corner with a
        // margin on the end side.
        if (centered) {
            layoutParams.gravity = Gravity.CENTER
            layoutParams.setMargins(0, topMargin, 0, margin)
        } else {
            layoutParams.gravity = when (centered) {
                true -> Gravity.END
                false -> Gravity.END or Gravity.TOP
            }
            layoutParams.setMargins(0, topMargin, margin, margin)
        }

        // New params are applied, with a posted layout request, only when they differ, avoiding a
        // layout loop from inside onLayout.
        val currentParams = overlay.layoutParams as FrameLayout.LayoutParams?
        if (currentParams == null || currentParams.changed(layoutParams)) {
            overlay.layoutParams = layoutParams

            post {
                overlay.requestLayout()
            }
        }
    }

    /**
     * Mutates the overlay's existing params to the manager's floating rect and returns them; the
     * view must map to an overlay or the !! throws.
     */
    private fun floatingLayoutParams(
        overlay: MoveableOverlay,
        manager: OverlaysLayoutManager
    ): FrameLayout.LayoutParams {
        val type = getOverlay(overlay)!!
        val (rect, hasFixedHeight) = manager.floatingRectDef(type)
        val layoutParams = overlay.layoutParams as FrameLayout.LayoutParams
        val newWidth = rect.width()
        // Without a fixed height the panel wraps its content and keeps the manager's bottom edge
        // margin, so it cannot grow past the container bottom.
        val newHeight = if (hasFixedHeight) rect.height() else ViewGroup.LayoutParams.WRAP_CONTENT
        Timber.d("layoutOverlays: $type $rect, $hasFixedHeight, $newWidth x $newHeight")
        // Returns early when position and size already match, leaving the margins untouched.
        if (
            layoutParams.leftMargin == rect.left &&
            layoutParams.topMargin == rect.top &&
            layoutParams.width == newWidth &&
            layoutParams.height == newHeight
        ) {
            return layoutParams
        }
        layoutParams.width = newWidth
        layoutParams.height = newHeight
        layoutParams.setMargins(
            rect.left,
            rect.top,
            0,
            if (hasFixedHeight) 0 else manager.edgeMargins.bottom
        )
        return layoutParams
    }

    /**
     * Only visible, non-animating moveable overlays are tried, highest elevation first, so the
     * topmost control under the point wins.
     */
    override fun onDragStarted(x: Int, y: Int): Overlay? {
        val action = moveableOverlays()
            .filter { it.isVisible && getOverlay(it) != animatingOverlay }
            .sortedByDescending { overlay -> overlay.elevation }
            .firstNotNullOfOrNull { overlay ->
                overlay.hitTest(x, y)?.let { control ->
                    Pair(overlay, control)
                }
            }

        val overlay = action?.let { getOverlay(it.first) }
        val control = action?.second

        // A move also notifies the manager with the header bar state; a resize only records its
        // start point and corner.
        if (control == WindowControl.Move) {
            lastDragPosition = Point(x, y)
            overlaysLayoutManager?.floatingOverlayMoveStarted(overlay!!, headerBarShown)
        } else if (control is WindowControl.Resize) {
            lastResizePosition = Pair(Point(x, y), control.corner)
        }

        if (overlay != null) {
            // The point is null until the first move reports a window position.
            _dragState.update { DragState.Dragging(overlay, point = null) }
        }

        return overlay
    }

    /**
     * Converts view coordinates to window coordinates by adding this view's window offset.
     */
    private fun pointInWindow(viewX: Int, viewY: Int): Point {
        getLocationInWindow(locationInWindow)
        return Point(
            viewX + locationInWindow[0],
            viewY + locationInWindow[1]
        )
    }

    /**
     * Nothing happens unless a drag is in progress and a move or resize start was recorded in
     * onDragStarted.
     */
    override fun onDrag(x: Int, y: Int) {
        val draggingOverlay = (_dragState.value as? DragState.Dragging)?.overlay

        when {
            draggingOverlay != null && lastDragPosition != null -> {
                _dragState.update { DragState.Dragging(draggingOverlay, pointInWindow(x, y)) }
                moveOverlayBy(draggingOverlay, x - lastDragPosition!!.x, y - lastDragPosition!!.y)
                lastDragPosition!!.set(x, y)
            }
            draggingOverlay != null && lastResizePosition != null -> {
                val (startPosition, corner) = lastResizePosition!!
                // The resize delta is always measured from the recorded start; the start then
                // advances by the change the manager applied. From (100, 100) with the finger at
                // (130, 100), if only 20 px is applied the start becomes (120, 100), so the
                // remaining 10 px is asked for again on the next event.
                val applied = resizeOverlayBy(draggingOverlay, corner, x - startPosition.x, y - startPosition.y)
                lastResizePosition = Pair(Point(startPosition.x + applied.x, startPosition.y + applied.y), corner)
            }
            else -> Unit
        }
    }

    /** Moves the floating overlay by the given offset and follows its new rect if it changed */
    fun moveOverlayBy(overlay: Overlay, dx: Int, dy: Int) {
        // The view's params are updated only when the manager reports that the rect moved.
        overlaysLayoutManager!!.floatingOverlayMoved(overlay, dx, dy).also { moved ->
            if (moved) {
                followRect(overlay)
            }
        }
    }

    /**
     * Resizes the floating overlay from the given corner. Returns the size change that was
     * actually applied.
     */
    fun resizeOverlayBy(overlay: Overlay, corner: LayoutData.Corner, dx: Int, dy: Int): Point {
        val view = moveableOverlays().firstOrNull { getOverlay(it) == overlay }
        // Dragging the bottom-left corner leftward widens the panel, so x is negated: dx of -30
        // becomes a width change of +30.
        val deltaWidth = if (corner == LayoutData.Corner.BottomLeft) -dx else dx
        val result = overlaysLayoutManager!!.floatingOverlayResizedBy(
            overlay,
            deltaWidth,
            dy,
            corner == LayoutData.Corner.BottomRight,
            view?.height,
        )
        if (result.rectChanged) {
            followRect(overlay)
        }
        // The applied width change is turned back into finger direction, so the caller can advance
        // its start point in the same coordinates as the touch.
        val x = if (corner == LayoutData.Corner.BottomLeft) -result.dx else result.dx
        return Point(x, result.dy)
    }

    override fun onDragEnded() {
        finishDrag { DragState.Ended(it) }
    }

    override fun onDragCancelled() {
        finishDrag { DragState.Cancelled(it) }
    }

    /**
     * Move and resize state is cleared even when no drag is active, so a stale start point cannot
     * leak into the next gesture.
     */
    private fun finishDrag(nextState: (Overlay) -> DragState?) {
        val draggingOverlay = (_dragState.value as? DragState.Dragging)?.overlay
        lastResizePosition = null
        lastDragPosition = null

        if (draggingOverlay != null) {
            _dragState.update { nextState(draggingOverlay) }
            overlayDragEnded(draggingOverlay)
        }
    }

    /**
     * Settling runs first, so the position published is the rect the overlay rests at, converted
     * against the container size and the space taken by the header bar.
     */
    fun overlayDragEnded(overlay: Overlay) {
        settleOverlay(overlay)

        val layoutManager = overlaysLayoutManager!!
        val restingRect = layoutManager.floatingRect(overlay)
        overlayPositionChanged(
            overlay,
            OverlaysLayoutManagerKt.toFloating(
                restingRect,
                Size(width, height),
                Rect(top = headerBarMargin + headerBarHeight)
            )
        )
    }

    private fun settleOverlay(overlay: Overlay) {
        val view = moveableOverlays().firstOrNull { getOverlay(it) == overlay } ?: return
        val layoutManager = overlaysLayoutManager ?: return
        // The glide starts only when the manager reports that settling changed the rect.
        if (layoutManager.settleFloatingOverlay(overlay)) {
            glideToRestingRect(view, layoutManager)
        }
    }

    /**
     * Any running glide is cancelled first; its listener then skips arrival, leaving the new glide
     * to finish. Marking the overlay as animating keeps layout and touches off it meanwhile.
     */
    private fun glideToRestingRect(view: MoveableOverlay, layoutManager: OverlaysLayoutManager) {
        overlayAnimation?.cancel()
        val startRect = Rect(view.left, view.top, view.right, view.bottom)
        val endRect = restingRect(view, layoutManager)
        animatingOverlay = view.overlay
        overlayAnimation = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = RESET_ANIMATION_MS
            // Cubic easing that starts fast and slows into the resting rect.
            interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
            addUpdateListener { animator ->
                applyAnimatedRect(view, startRect.lerp(endRect, animator.animatedFraction))
            }
            addListener(object : Animator.AnimatorListener {
                // A cancelled animation still reports its end; only arrive when it ran to completion.
                private var retargeted = false
                override fun onAnimationEnd(animation: Animator) {
                    if (retargeted) return
                    arriveAtRestingRect(view, layoutManager)
                }
                override fun onAnimationCancel(animation: Animator) { retargeted = true }
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
            start()
        }
    }

    /**
     * A fixed-height definition is the resting rect as is; otherwise the content decides the
     * height.
     */
    private fun restingRect(view: MoveableOverlay, layoutManager: OverlaysLayoutManager): Rect {
        val (defined, hasFixedHeight) = layoutManager.floatingRectDef(view.overlay)
        if (hasFixedHeight) {
            return defined
        }

        // Measure the content within the defined width and height to find the height it settles at.
        view.measure(
            MeasureSpec.makeMeasureSpec(defined.width(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(defined.height(), MeasureSpec.AT_MOST)
        )
        return defined.copy(bottom = defined.top + view.measuredHeight)
    }

    // Applies the layout manager's current floating rect to the overlay's view.
    private fun followRect(overlay: Overlay) {
        val view = moveableOverlays().firstOrNull { getOverlay(it) == overlay } ?: return
        val layoutManager = overlaysLayoutManager ?: return
        view.layoutParams = floatingLayoutParams(view, layoutManager)
    }

    /**
     * Places the view by its left and top margins with exact width and height, so each animation
     * frame sets a concrete size.
     */
    private fun applyAnimatedRect(view: View, rect: Rect) {
        val lp = view.layoutParams as FrameLayout.LayoutParams
        lp.width = rect.width()
        lp.height = rect.height()
        lp.setMargins(rect.left, rect.top, 0, 0)
        view.layoutParams = lp
    }

    /**
     * The animating mark is cleared before the preview is hidden, because hide requests for the
     * animating overlay are ignored.
     */
    private fun arriveAtRestingRect(view: MoveableOverlay, layoutManager: OverlaysLayoutManager) {
        animatingOverlay = null
        overlayAnimation = null
        showDropPreview(view.overlay, shown = false)
        view.layoutParams = floatingLayoutParams(view, layoutManager)
    }

    /**
     * The size is reset and the default position published before the glide, so the glide's end
     * rect and the published position describe the same place.
     */
    fun animateOverlayToDefault(overlay: Overlay) {
        val view = moveableOverlays().firstOrNull { getOverlay(it) == overlay } ?: return
        val layoutManager = overlaysLayoutManager ?: return
        layoutManager.resetToDefaultSize(overlay)
        overlayPositionChanged(overlay, layoutManager.defaultPosition(overlay))
        glideToRestingRect(view, layoutManager)
        // Shown after the glide starts, so hide requests for this overlay are ignored until it
        // arrives.
        showDropPreview(overlay, shown = true)
    }

    // Whether the overlay is currently gliding to its resting rect.
    fun isAnimating(overlay: Overlay): Boolean = animatingOverlay == overlay

    /**
     * Acts only when the shown state flips; the rect is computed only on showing, and hiding fades
     * out the last rect.
     */
    fun showDropPreview(overlay: Overlay, shown: Boolean) {
        if (!shown && overlay == animatingOverlay) return
        if (shown != dropPreviewShown) {
            dropPreviewShown = shown
            if (shown) {
                dropPreviewRect = dropPreviewRect(overlay).toRectF()
            }
            fadeDropPreview(if (shown) DROP_PREVIEW_ALPHA else 0)
        }
    }

    private fun Rect.toRectF() =
        RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    /**
     * Interpolates each edge and rounds to whole pixels: left going from 0 to 100 at fraction 0.25
     * gives 25.
     */
    private fun Rect.lerp(end: Rect, fraction: Float) =
        Rect(
            left + ((end.left - left) * fraction).roundToInt(),
            top + ((end.top - top) * fraction).roundToInt(),
            right + ((end.right - right) * fraction).roundToInt(),
            bottom + ((end.bottom - bottom) * fraction).roundToInt()
        )

    /**
     * The fade starts from the paint's current alpha, so reversing mid-fade continues from the
     * visible value instead of jumping.
     */
    private fun fadeDropPreview(endAlpha: Int) {
        dropPreviewAnimation?.cancel()
        dropPreviewAnimation = ValueAnimator.ofInt(dropPreviewPaint.alpha, endAlpha).apply {
            duration = DROP_PREVIEW_FADE_MS
            addUpdateListener { animator ->
                dropPreviewPaint.alpha = animator.animatedValue as Int
                invalidate()
            }
            start()
        }
    }

    // Uses the overlay's current height when it has been laid out and is smaller than the
    // default rect's height, otherwise the default rect's height.
    fun dropPreviewRect(overlay: Overlay): Rect {
        val layoutManager = overlaysLayoutManager!!
        val sized = layoutManager.defaultFloatingRect(overlay)
        val liveHeight =
            moveableOverlays().firstOrNull { getOverlay(it) == overlay }?.height ?: 0

        val height =
            if (liveHeight in 1 until sized.height()) {
                liveHeight
            } else {
                sized.height()
            }
        return sized.copy(bottom = sized.top + height)
    }

    /**
     * Publishes a floating overlay's new position to [overlayPositionUpdate].
     */
    fun overlayPositionChanged(overlay: Overlay, position: FloatingPosition) {
        _overlayPosition.update { OverlayPosition(overlay, position) }
    }

    /**
     * Clears the focused overlay so that it is not delivered again from [focusedOverlayUpdate].
     */
    fun consumeFocusedEvent(overlay: Overlay) {
        // Clears only when the given overlay is still the focused one, so a newer focus is not
        // lost.
        if (_focusedOverlay.value == overlay) {
            _focusedOverlay.update { null }
        }
    }

    /**
     * The top edge margin equals the top margin that large-screen fixed panels use when the status
     * bar is shown.
     */
    fun createOverlaysLayoutManager(
        sizeStateMap: Map<Overlay, SizeDefinition>,
        initialFloatingPositions: Map<Overlay, FloatingPosition> = emptyMap()
    ) = OverlaysLayoutManager(
        600.dpToPx(),
        headerBarHeight + headerBarMargin * 2,
        sizeStateMap,
        initialFloatingPositions,
        // Keep the overlays clear of both the header bar and the margins around it.
        Margins(
            headerBarMargin,
            headerBarMargin * 2 + headerBarHeight,
            headerBarMargin,
            headerBarMargin
        )
    )

    companion object {
        const val DROP_PREVIEW_COLOR = 0xFF888888.toInt()
        // Out of the paint's 0 to 255 alpha range, about a quarter opacity.
        const val DROP_PREVIEW_ALPHA = 64
        const val DROP_PREVIEW_FADE_MS = 100L
        const val RESET_ANIMATION_MS = 250L
    }

    /**
     * Every state names the overlay it belongs to.
     */
    sealed class DragState {
        abstract val overlay: Overlay

        /** Point is relative to the window */
        data class Dragging(override val overlay: Overlay, val point: Point?) : DragState()

        /**
         * Ended and Cancelled are both followed by the same settling and position publishing.
         */
        data class Ended(override val overlay: Overlay) : DragState()
        data class Cancelled(override val overlay: Overlay) : DragState()
    }
}
