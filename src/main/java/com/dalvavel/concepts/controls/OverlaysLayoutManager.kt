/*
 * Keeps the on-screen rectangle of each floating overlay inside a container, and updates it when
 * the container changes size or the user drags, resizes, anchors or resets an overlay.
 * setContainerSize must run first: it decides modality, stores the container size and rebuilds
 * every defined overlay's rectangle, and most public methods later dereference both with !!. All
 * rectangles live in floatingRects, and every path ends by clamping them into margin-based ranges
 * and the limits from sizeDefinitions. The sets and maps customised, fixedHeights, manualWidths
 * and anchors, plus movingUnderHeaderBar, decide which seeding rule a later rebuild uses.
 */
package com.dalvavel.concepts.controls

import com.dalvavel.concepts.common.Margin
import com.dalvavel.concepts.common.model.Margins
import com.dalvavel.concepts.common.model.Rect
import com.dalvavel.concepts.common.model.Size
import com.dalvavel.concepts.layout.Overlay

class OverlaysLayoutManager(
    private val largeScreenThreshold: Int,
    private val headerBarHeight: Int,
    // The dimensions here will be used for positioning throughout the lifespan of this object.
    private val sizeDefinitions: Map<Overlay, SizeDefinition>,
    private val loadedPositions: Map<Overlay, FloatingPosition> = emptyMap(),
    internal val edgeMargins: Margins = Margins.none(),
    // Gap between an anchored overlay and the element it is anchored to.
    private val anchorGap: Int = 0
) {

    /**
     * Every entry starts non-modal; setContainerSize replaces all values with one shared flag.
     */
    private var showAsModal: Map<Overlay, Boolean> = Overlay.entries.associateWith { false }

    /**
     * Zero offsets from the top corner on the overlay's side, with its default size strategy.
     */
    private val defaultPositions: Map<Overlay, FloatingPosition> =
        sizeDefinitions.mapValues { (_, sizeDef) ->
            FloatingPosition(
                margin = Margin(x = 0, y = 0),
                corner = sizeDef.side.toTopCorner(),
                size = sizeDef.defaultSize
            )
        }

    /**
     * Read with !! by the move, resize and getter methods, so an overlay must have been sized
     * before they are called.
     */
    private val floatingRects = mutableMapOf<Overlay, Rect>()
    /**
     * A first manual resize adds the overlay here; reset removes it unless it wraps its content.
     */
    private val fixedHeights = mutableSetOf<Overlay>()
    private val manualWidths = mutableMapOf<Overlay, Int>()
    // An anchored overlay that the user hasn't moved or resized is positioned next to its anchor.
    private val anchors = mutableMapOf<Overlay, Rect>()
    /**
     * Overlays the user has moved or resized; they stop following their anchor and are adapted
     * rather than re-seeded on container changes.
     */
    private val customised = mutableSetOf<Overlay>()
    private var showAllModal: Boolean = false
    /**
     * Null until the first setContainerSize; afterwards it is also the old size for the next
     * change.
     */
    private var containerSize: Size? = null
    private var movingUnderHeaderBar: Overlay? = null

    init {
        // Overlays that wrap their content start with a fixed height.
        for (overlay in Overlay.entries.filter { it.wrapContentHeight }) {
            fixedHeights.add(overlay)
        }
    }

    /**
     * Converts the stored rect into a FloatingPosition relative to the old size, using the header
     * bar height as top margin, then lays it out again in the new container.
     */
    private fun adjustFloatingForContainerSize(
        floatingRect: Rect, key: Overlay,
        containerSize: Size, oldSize: Size,
        edgeMargin: Int
    ): Rect =
        createFloatingRect(
            key,
            OverlaysLayoutManagerKt.toFloating(floatingRect, oldSize, Rect(top = edgeMargin)),
            containerSize, key.ranges(containerSize)
        )

    private fun createFloatingRect(
        key: Overlay,
        floatingPosition: FloatingPosition,
        containerSize: Size,
        movementRange: Pair<IntRange, IntRange>
    ): Rect {
        val (movementRangeX, movementRangeY) = movementRange
        // Modal overlays ignore the position and fill the container inside the margins, e.g.
        // 800x600 with margins of 16 gives 16,16 to 784,584.
        return when {
            showAsModal[key] == true ->
                Rect(
                    edgeMargins.left, edgeMargins.top,
                    containerSize.width - edgeMargins.right,
                    containerSize.height - edgeMargins.bottom
                )
            else -> {
                val key1 = sizeDefinitions[key]!!
                OverlaysLayoutManagerKt.toRect(floatingPosition, containerSize, key1.defaultSize)
                    .coerceIn(
                        movementRangeX, movementRangeY,
                        key1.minMaxWidth, key1.minHeight
                    )
            }
        }
    }

    /**
     * Skips the modality check and range clamp of createFloatingRect; its only caller,
     * sizeFloatingRect, still coerces the result afterwards.
     */
    private fun createFloatingRectFromLayoutData(
        key: Overlay,
        floatingPosition: FloatingPosition,
        containerSize: Size
    ): Rect =
        // Layout data is used as it is, without coercing it into the movement ranges.
        when {
            else -> {
                val key1 = sizeDefinitions[key]!!
                OverlaysLayoutManagerKt.toRect(floatingPosition, containerSize, key1.defaultSize)
            }
        }

    /**
     * Same horizontal range, but y may start at 0, e.g. with top margin 80, bottom margin 0 and
     * height 600, 0..600 instead of 80..600.
     */
    private fun dragRanges(containerSize: Size): Pair<IntRange, IntRange> {
        val (movementRangeX, movementRangeY) = restingRanges(containerSize)
        // If we are currently moving the overlay, don't snap to the top edge margin.
        return Pair(movementRangeX, 0..movementRangeY.last)
    }

    /**
     * Anchored, non-modal overlays are placed by anchoredRect and clamped; all others start from
     * defaultPositions, which createFloatingRect turns into a full-container rect when modal.
     */
    private fun defaultRect(overlay: Overlay, containerSize: Size): Rect {
        val anchorRect = anchors[overlay]
        return when {
            anchorRect != null && showAsModal[overlay] != true -> {
                val sizeDef = sizeDefinitions[overlay]!!
                val (movementRangeX, movementRangeY) = restingRanges(containerSize)
                OverlaysLayoutManagerKt.anchoredRect(anchorRect, anchorGap, sizeDef.defaultSize.width, containerSize, movementRangeY)
                    .coerceIn(movementRangeX, movementRangeY, sizeDef.minMaxWidth, sizeDef.minHeight)
            }
            else -> createFloatingRect(
                overlay,
                defaultPositions[overlay]!!,
                containerSize,
                restingRanges(containerSize)
            )
        }
    }

    /**
     * Both ends are inclusive, so width 1000 with left and right margins of 20 gives 20..980.
     */
    private fun restingRanges(
        containerSize: Size
    ) = Pair(
        edgeMargins.left..containerSize.width - edgeMargins.right,
        edgeMargins.top..containerSize.height - edgeMargins.bottom
    )

    private fun Overlay.ranges(
        containerSize: Size
    ): Pair<IntRange, IntRange> =
        // If we are currently moving the overlay under the header bar,
        // don't snap to the defined edge margins
        when {
            movingUnderHeaderBar == this -> dragRanges(containerSize)
            else -> restingRanges(containerSize)
        }

    /**
     * Falls back from the last manual width to the current rect's width to the default width.
     */
    private fun manualWidth(overlay: Overlay): Int =
        manualWidths[overlay]
            ?: (floatingRects[overlay]?.width())
            ?: sizeDefinitions[overlay]!!.defaultSize.width

    /**
     * Precedence: modal or uncustomised anchored overlays get defaultRect; no rect yet but saved
     * layout data uses that data; an existing rect is adapted from oldSize; otherwise defaultRect.
     * A rect exists only after a container size was set, so oldSize is non-null on the adapting
     * branch.
     */
    private fun sizeFloatingRect(overlay: Overlay, containerSize: Size, oldSize: Size?) {
        val key = overlay
        val isAnchored = overlay in anchors && overlay !in customised
        floatingRects[key] =
            when (showAsModal[overlay]) {
                true -> defaultRect(key, containerSize)
                // An anchored overlay that the user hasn't customised is re-seeded from its
                // anchor whenever the container changes.
                else -> when {
                    isAnchored -> defaultRect(key, containerSize)
                    else -> when {
                        floatingRects[key] != null || loadedPositions[key] != null ->
                            when {
                                floatingRects[key] == null && loadedPositions[key] != null ->
                                    createFloatingRectFromLayoutData(
                                        overlay,
                                        loadedPositions[key]!!,
                                        containerSize
                                    )
                                else ->
                                    adjustFloatingForContainerSize(
                                        floatingRects[key]!!, overlay,
                                        containerSize, oldSize!!,
                                        headerBarHeight
                                    )
                            }
                        else -> defaultRect(key, containerSize)
                    }
                }
            }.let { rect ->
                val (movementRangeX, movementRangeY) = overlay.ranges(containerSize)
                // Every branch is clamped again with the ranges currently in force for this
                // overlay.
                val sizeDef = sizeDefinitions[overlay]!!
                rect.coerceIn(movementRangeX, movementRangeY, sizeDef.minMaxWidth, sizeDef.minHeight)
            }
    }

    /**
     * Always records the anchor, but repositions only when the container is known and the overlay
     * isn't customised. It returns true only if the rect changed, so before setContainerSize it
     * returns false and the anchor takes effect later.
     */
    fun anchorOverlay(overlay: Overlay, rect: Rect): Boolean {
        anchors[overlay] = rect
        val prev = floatingRects[overlay]
        containerSize?.let { cSize ->
            if (overlay !in customised) {
                floatingRects[overlay] = defaultRect(overlay, cSize)
            }
        }
        return floatingRects[overlay] != prev
    }

    fun defaultFloatingRect(overlay: Overlay) = defaultRect(overlay, containerSize!!)

    /**
     * Drops the size strategy, leaving placement and gravity.
     */
    fun defaultPosition(overlay: Overlay) = defaultPositions[overlay]!!.copy(size = null)

    fun floatingOverlayMoveStarted(overlay: Overlay, moveUnderHeaderBar: Boolean) {
        // Passing false clears the flag, even if it was held by another overlay.
        movingUnderHeaderBar = moveUnderHeaderBar.takeIf { it }?.let { overlay }
    }

    /**
     * apply yields the rect as it was before the move, so the result is true only if the stored
     * rect changed, and false for modal overlays. The overlay is marked customised before that
     * check, so even a zero move detaches it from its anchor.
     */
    fun floatingOverlayMoved(overlay: Overlay, xDistance: Int, yDistance: Int): Boolean =
        floatingRects[overlay]!!.apply {
            if (showAsModal[overlay] == true) return@apply
            customised += overlay
            val containerSize = containerSize!!
            val (movementRangeX, movementRangeY) = overlay.ranges(containerSize)
            val sizeDef = sizeDefinitions[overlay]!!
            // The width may range from the minimum width up to the current manual width.
            val width = sizeDef.minMaxWidth.first..manualWidth(overlay)
            // Horizontal movement is applied first, then vertical movement on that result, with
            // width allowed between the minimum and the manual width.
            val movedRect = this
                .moveResize(
                    xDistance, 0,
                    movementRangeX, movementRangeY, width, sizeDef.minHeight, false
                )
                .moveResize(
                    0, yDistance,
                    movementRangeX, movementRangeY, width, sizeDef.minHeight, false
                )
            floatingRects[overlay] = movedRect
        }.let { prev -> floatingRects[overlay] != prev }

    /**
     * Modal overlays report zero deltas and are not marked customised.
     */
    fun floatingOverlayResizedBy(
        overlay: Overlay, horizontalDelta: Int, verticalDelta: Int,
        disableWidthIncrease: Boolean, fixedHeight: Int? = null
    ): AppliedResize = floatingRects[overlay]!!.let { oldRect ->
        if (showAsModal[overlay] == true) return AppliedResize(0, 0, false)
        customised += overlay
        val containerSize = containerSize!!
        val movementRange = restingRanges(containerSize)
        // An overlay with a fixed height keeps its current bottom edge
        val restingRect = when {
            overlay in fixedHeights -> oldRect
            // An explicit positive fixedHeight sets the bottom from the top, e.g. top 100 and 300
            // give 400; otherwise the bottom stretches to the lowest resting y, e.g. 584 for
            // height 600 with bottom margin 16.
            fixedHeight != null && fixedHeight > 0 -> {
                val adjustedBottom = oldRect.top + fixedHeight
                oldRect.copy(bottom = adjustedBottom)
            }
            else -> oldRect.copy(bottom = movementRange.second.last)
        }
        val sizeDef = sizeDefinitions[overlay]!!
        val resized = restingRect
            .resizeBy(
                horizontalDelta, verticalDelta, disableWidthIncrease,
                sizeDef.minMaxWidth, sizeDef.minHeight
            ).truncateIn(
                movementRange.first, movementRange.second,
                sizeDef.minMaxWidth, sizeDef.minHeight
            )
        // Afterwards later moves cannot widen the overlay past this width, and the next resize
        // keeps this height.
        manualWidths[overlay] = resized.width()
        floatingRects[overlay] = resized
        fixedHeights.add(overlay)
        // Deltas are measured from the resting rect, e.g. width 300 resized to 280 gives -20;
        // overlaySizeChanged compares with the rect before the call.
        AppliedResize(
            dx = resized.width() - restingRect.width(),
            dy = resized.bottom - restingRect.bottom,
            rectChanged = oldRect != resized
        )
    }

    fun floatingRect(overlay: Overlay): Rect =
        floatingRects[overlay]!!

    fun floatingRectDef(overlay: Overlay): Pair<Rect, Boolean> =
        Pair(floatingRects[overlay]!!, overlay in fixedHeights)

    fun floatingWidth(overlay: Overlay): Int =
        // The floating rect may be narrower than the minimum width, which takes precedence.
        when (val w = floatingRects[overlay]?.width()) {
            // With no rect yet the minimum is returned; a rect of width 200 with minimum 240 also
            // gives 240.
            null -> sizeDefinitions[overlay]!!.minMaxWidth.first
            else -> maxOf(sizeDefinitions[overlay]!!.minMaxWidth.first, w)
        }

    fun getEdgeMargins(): Margins = edgeMargins

    fun isCustomised(overlay: Overlay): Boolean = overlay in customised

    /**
     * Content-wrapping overlays keep their fixed height, as set in init; the rebuilt default rect
     * makes an anchored overlay follow its anchor again.
     */
    fun resetToDefaultSize(overlay: Overlay) {
        if (!overlay.wrapContentHeight) fixedHeights.remove(overlay)
        manualWidths.remove(overlay)
        customised.remove(overlay)
        floatingRects[overlay] = defaultRect(overlay, containerSize!!)
    }

    fun setContainerSize(widthPx: Int, heightPx: Int) {
        // Modal when the threshold reaches either dimension: threshold 700 and a 1024x700
        // container gives modal, since 700 >= 700. This is set before resizing so every rebuild
        // sees the new mode.
        showAsModal = showAsModal.mapValues {
            largeScreenThreshold >= widthPx || largeScreenThreshold >= heightPx
        }
        // Captured before overwriting so existing rects can be converted from it.
        val oldSize: Size? = containerSize
        val newSize = Size(widthPx, heightPx)
        containerSize = newSize
        sizeDefinitions.keys.forEach { sizeFloatingRect(it, newSize, oldSize) }
    }

    /**
     * Clearing the drag flag first makes the clamp use resting ranges, pulling an overlay dragged
     * under the header bar back below the top margin. Returns true only if the rect changed; modal
     * overlays are left alone.
     */
    fun settleFloatingOverlay(overlay: Overlay): Boolean {
        if (movingUnderHeaderBar == overlay) movingUnderHeaderBar = null
        val prev = floatingRects[overlay]!!.apply {
            if (showAsModal[overlay] == true) return@apply
            val containerSize = containerSize!!
            val movementRange = restingRanges(containerSize)
            val sizeDef = sizeDefinitions[overlay]!!
            floatingRects[overlay] =
                coerceIn(
                    movementRange.first, movementRange.second,
                    sizeDef.minMaxWidth, sizeDef.minHeight
                )
        }
        return floatingRects[overlay] != prev
    }

    /**
     * Also true whenever showAllModal is set, regardless of the per-overlay flag.
     */
    fun showOverlaysModal(overlay: Overlay): Boolean =
        showAllModal || showAsModal[overlay] == true
}
