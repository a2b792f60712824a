/*
 * Lays out a set of floating menus inside the screen area left after the insets, keeping them
 * clear of fixed areas, locked menus and each other. Callers report drags, drops, resizes and
 * visibility changes through the public methods. Each of these looks up the matching
 * FloatingMenuRect and edits its rect in place. Moves record a start rect, so a failed drop can
 * return the menu to where it began. When a moved or growing menu lands on others in its column,
 * those menus are pushed into free space above or below it, recursively up to MaxPushChain levels,
 * and rank decides which menu yields. Snapshots of every rect let any failed push be rolled back.
 */
package com.dalvavel.concepts.controls

import android.graphics.Rect
import com.dalvavel.concepts.common.Margin
import com.dalvavel.concepts.extensions.constrainToBounds
import com.dalvavel.concepts.extensions.constrainToBoundsShrink
import com.dalvavel.concepts.extensions.enlargeBy
import com.dalvavel.concepts.extensions.intersectsRect
import com.dalvavel.concepts.extensions.overlappedAbove
import com.dalvavel.concepts.extensions.overlappedAboveBy
import com.dalvavel.concepts.extensions.overlappedBelow
import com.dalvavel.concepts.extensions.overlappedBelowBy
import com.dalvavel.concepts.extensions.shrink
import com.dalvavel.concepts.extensions.withinXOf
import timber.log.Timber

/**
 * Holds the mutable layout state for the menus. screenWidth, screenHeight and insets are read once
 * into screenBounds, so a change of screen size or insets needs a new instance.
 */
class FloatingMenusLayoutManager(
    screenWidth: Int,
    screenHeight: Int,
    insets: Rect,
    /** The menus to manage. */
    private val menus: List<FloatingMenuRect>,
    private val fixedAreas: List<Rect> = emptyList()
) {
    /**
     * The menu whose move is in progress, set by beginMove and cleared when controlMoveFinished
     * returns. While the same menu keeps moving, its start rect stays the one taken at the first
     * move, so a failed drop reverts to where the drag began.
     */
    private var controlMoving: FloatingMenuRect? = null

    /**
     * Menus the user has locked. They skip edge-margin clamping and are never shifted off fixed
     * areas. Other menus treat them as fixed areas, and they never give way when dropped.
     */
    private val locked = mutableSetOf<FloatingMenuRect>()

    init {
        // Construction fails with IllegalArgumentException, listing the offending menus, if any
        // menu starts with an empty rect.
        require(menus.none { it.rect.isEmpty }) {
            "Floating menu rect can't be empty: ${menus.filter { it.rect.isEmpty }}"
        }
    }

    /**
     * The usable area in screen coordinates. For a 1000x800 screen with insets left 0, top 50,
     * right 0 and bottom 20, it is (0, 50, 1000, 780). Every clamp and every default fixed range
     * is based on it.
     */
    private val screenBounds = Rect(
        insets.left, insets.top,
        screenWidth - insets.right, screenHeight - insets.bottom
    )

    // region Public queries and mutations

    fun menus() =
        menus.map { it.menu }

    fun definition(menu: FloatingMenu) =
        menu(menu).definition

    /**
     * A larger minimum resizes the rect, from its top, to exactly the new minimum and reflows
     * overlaps for menus that are not fixed height. A smaller or equal minimum only records the
     * value and leaves the rect alone.
     */
    fun minHeightChanged(menu: FloatingMenu, minHeight: Int) {
        val floatingMenu = menu(menu)
        // Only grow the rect when the minimum height has increased.
        val compactify = minHeight > floatingMenu.minHeight
        floatingMenu.minHeight = minHeight
        if (compactify) {
            heightChanged(floatingMenu, minHeight)
        }
    }

    /**
     * Only records the value. It takes effect at the next refitToContent or heightenIntoFreeSpace.
     */
    fun contentHeightChanged(menu: FloatingMenu, contentHeight: Int) {
        menu(menu).contentHeight = contentHeight
    }

    fun isVisible(menu: FloatingMenu) =
        menu(menu).visible

    /**
     * A menu whose centre lies exactly on the middle line counts as on the right. This goes
     * through rect, which also clamps the stored rect.
     */
    fun isOnRight(menu: FloatingMenu) =
        !onLeftOfScreen(rect(menu))

    /**
     * Runs in this order. First, unlocked menus that can go offscreen are clamped inside their
     * edge margins. Next, the highest-ranked visible menu is fitted with the small-screen rules.
     * Then every other growing menu gets a zero-distance move, which records its start rect
     * through beginMove, and is refitted to its content height.
     */
    fun initScreen() {
        ensureUnlockedMenusWithinEdgeMargins()

        val anchor = smallscreenAnchor()
        anchor?.let(::adjustPositionsForSmallscreenOverlap)

        growsToContentMenus().filterNot { it == anchor }.forEach {
            controlMoved(it, 0, 0)
            refitToContent(it)
        }
    }

    /**
     * Copies each rect, so later in-place edits don't change the snapshot. The keys are the menu
     * wrappers themselves.
     */
    private fun rectsSnapshot(): Map<FloatingMenuRect, Rect> =
        menus.associateWith { Rect(it.rect) }

    /** Restores the rect state [rectsSnapshot] was called on. */
    private fun restoreRects(snapshot: Map<FloatingMenuRect, Rect>) =
        snapshot.forEach { (floatingMenu, previousRect) ->
            floatingMenu.rect.set(previousRect)
        }

    /**
     * Replaces the rect directly, with no clamping, no overlap handling and no start rect.
     */
    fun setRect(menu: FloatingMenu, rect: Rect) {
        menu(menu).rect.set(rect)
    }

    /**
     * @return True if showing the menu has repositioned some menus.
     */
    fun setVisible(menu: FloatingMenu, visible: Boolean): Boolean {
        val floatingMenu = menu(menu)
        // Only a change from hidden to shown runs resolveShown. Showing a menu that is already
        // visible, or hiding one, moves nothing and returns false.
        val appearing = visible && !floatingMenu.visible
        floatingMenu.visible = visible
        return appearing && resolveShown(floatingMenu)
    }

    /**
     * Returns the first wrapper whose menu equals the argument. An unknown menu throws
     * IllegalStateException through error.
     */
    private fun menu(matchingMenu: FloatingMenu): FloatingMenuRect =
        menus.firstOrNull { it.menu == matchingMenu }
            ?: error("No $matchingMenu among floating menus $menus")

    /**
     * Visible menus in the same column that start at or below this menu's bottom edge, excluding
     * this menu and [leaving].
     */
    private fun menusBelow(floatingMenu: FloatingMenuRect, leaving: FloatingMenuRect) =
        menusInColumnOf(floatingMenu).filter {
            it != leaving && it.rect.top >= floatingMenu.rect.bottom
        }

    /**
     * Column membership comes from withinXOf against this menu's rect. Hidden menus and the menu
     * itself are never included.
     */
    private fun menusInColumnOf(floatingMenu: FloatingMenuRect) =
        visibleMenus().filter { it != floatingMenu && it.rect.withinXOf(floatingMenu.rect) }

    private fun growsToContentMenus() =
        visibleMenus().filterNot { it.fixedHeight }

    /**
     * The visible menus in this menu's column whose rects intersect it, that is, the ones it
     * overlaps after a move or resize.
     */
    private fun menusLandedOn(floatingMenu: FloatingMenuRect): List<FloatingMenuRect> =
        menusInColumnOf(floatingMenu).filter { it.rect.intersectsRect(floatingMenu.rect) }

    fun minHeight(menu: FloatingMenu) = menu(menu).minHeight
    /**
     * Moves the dragged menu by the delta. Then every growing visible menu, the dragged one
     * included, extends into any gap that opened below it, or is capped against a menu now below
     * it.
     */
    fun moved(menu: FloatingMenu, dx: Int, dy: Int) {
        val floatingMenu = menu(menu)
        controlMoved(floatingMenu, dx, dy)
        growsToContentMenus().forEach(::heightenIntoFreeSpace)
    }

    fun moveTo(menu: FloatingMenu, position: Margin, animate: Boolean = true) {
        val floatingMenu = menu(menu)
        // With animate, a menu that can go offscreen is first clamped to its offscreen bounds, so
        // the delta to the target centre is measured from the clamped rect. For example, centre
        // (300, 400) and position (500, 200) give dx 200 and dy -200. The move goes through
        // controlMoved and so records a start rect. Without animate, the rect is re-centred on the
        // position directly, with no clamping and no start rect.
        if (animate) {
            val rect = floatingMenu.rect
            if (floatingMenu.canGoOffscreen) {
                rect.constrainToBounds(offscreenBounds(floatingMenu))
            }
            val dx = position.x - rect.centerX()
            val dy = position.y - rect.centerY()
            // Push code compares free space with minHeight, so after this a fixed-height menu is
            // only pushed into gaps at least as tall as it currently is.
            if (floatingMenu.fixedHeight)
            // Fixed-height menus keep their current height as the minimum.
                floatingMenu.minHeight = floatingMenu.rect.height()

            controlMoved(floatingMenu, dx, dy)
        } else floatingMenu.rect.offset(
            position.x - floatingMenu.rect.centerX(),
            position.y - floatingMenu.rect.centerY()
        )
    }

    /**
     * Clamps the stored rect in place before returning a copy, so reading a menu's rect can change
     * the layout. Offscreen-capable menus are clamped to their enlarged bounds and fixed-height
     * ones to the screen. Others go through constrainToBoundsShrink and then snapHeightToStep.
     * Callers can edit the returned copy without affecting the layout.
     */
    fun rect(menu: FloatingMenu): Rect {
        val floatingMenu = menu(menu)
        val rect = floatingMenu.rect
        when {
            floatingMenu.canGoOffscreen -> rect.constrainToBounds(offscreenBounds(floatingMenu))
            floatingMenu.fixedHeight -> rect.constrainToBounds(screenBounds)
            else -> {
                rect.constrainToBoundsShrink(screenBounds)
                floatingMenu.snapHeightToStep()
            }
        }
        return Rect(rect)
    }

    /** The screen bounds enlarged by half the size of [floatingMenu]. */
    private fun offscreenBounds(floatingMenu: FloatingMenuRect): Rect =
        Rect(screenBounds).enlargeBy(floatingMenu.rect.width() / 2, floatingMenu.rect.height() / 2)

    /**
     * Compares centres with the middle of the inset area, so a menu straddling the middle is
     * judged by its centre alone.
     */
    private fun onLeftOfScreen(rect: Rect) =
        rect.centerX() < screenBounds.centerX()

    fun sizeChanged(menu: FloatingMenu, targetWidth: Int, targetHeight: Int) {
        val floatingMenu = menu(menu)
        val existing = Rect(floatingMenu.rect)
        val widthChanging = targetWidth != existing.width()
        val heightChanging = targetHeight != existing.height()
        // Offscreen-capable menus resize about their centre. For example, centre (500, 300) with a
        // target of 200x100 gives (400, 250, 600, 350). The zero-distance move afterwards goes
        // through controlMoved, as a drag would.
        if (floatingMenu.canGoOffscreen) {
            // Resize around the existing center.
            beginMove(floatingMenu)
            val left = existing.centerX() - targetWidth / 2
            val top = existing.centerY() - targetHeight / 2
            floatingMenu.rect.set(left, top, targetWidth + left, targetHeight + top)
            controlMoved(floatingMenu, 0, 0)
        } else {
            // beginMove runs before the rect is replaced, so the start rect holds the bounds from
            // before the resize.
            if (widthChanging) beginMove(floatingMenu)
            // Keep the edge nearest to the screen side in place.
            val left =
                if (existing.centerX() < screenBounds.width() / 2) existing.left
                else existing.right - targetWidth
            val top = existing.top
            floatingMenu.rect.set(left, top, targetWidth + left, top + targetHeight)
            if (widthChanging) controlMoved(floatingMenu, 0, 0)
            if (heightChanging) heightChanged(floatingMenu, targetHeight)
        }
    }

    /**
     * Moves horizontally only. A menu right of centre gets its right edge on screenBounds.right;
     * for example, right 900 with a bound of 1000 shifts it by 100. Otherwise the left edge goes
     * to x 0.
     */
    fun snappedToEdge(menu: FloatingMenu) {
        val rect = menu(menu).rect
        rect.offset(
            when {
                rect.centerX() > screenBounds.centerX() -> screenBounds.right - rect.right
                else -> -rect.left
            }, 0
        )
    }

    /**
     * Only lockable definitions are ever added. Unlocking, or asking to lock an unlockable menu,
     * removes the menu from the set.
     */
    fun setLocked(menu: FloatingMenu, locked: Boolean) {
        val floatingMenu = menu(menu)
        if (locked && floatingMenu.definition.lockable) {
            this.locked += floatingMenu
        } else this.locked -= floatingMenu
    }

    /**
     * @return Whether all menus fit.
     */
    fun moveFinished(menu: FloatingMenu): Boolean {
        val floatingMenu = menu(menu)
        // A hidden menu always reports a fit. For a visible one, the menu is first clamped inside
        // its edge margins if it can go offscreen. Overlaps are then resolved, and a failure
        // restores every rect and returns the menu to its start rect. Finally, growing menus are
        // refitted to content, whether or not the drop fitted.
        return if (!floatingMenu.visible) true
        else {
            if (floatingMenu.canGoOffscreen) ensureWithinEdgeMargins(floatingMenu)
            val fits = controlMoveFinished(floatingMenu)
            if (!floatingMenu.fixedHeight) refitToContent(floatingMenu)
            fits
        }
    }

    // endregion

    // region Moves

    private fun ensureUnlockedMenusWithinEdgeMargins() {
        // Covers every offscreen-capable menu, hidden ones included. Locked menus are skipped
        // inside ensureWithinEdgeMargins.
        menus.filter { it.canGoOffscreen }.forEach(::ensureWithinEdgeMargins)
    }

    private fun ensureWithinEdgeMargins(floatingMenu: FloatingMenuRect) {
        if (floatingMenu !in locked)
            // Clamps within the screen shrunk by this menu's own edge margin.
            floatingMenu.rect.constrainToBounds(screenBounds.shrink(floatingMenu.definition.edgeMargin))
    }

    /**
     * Resolves overlaps after [floatingMenu] has moved, pushing aside the menus it landed on.
     *
     * @param onDrop Whether to revert all menus if they don't fit.
     * @return Whether all menus have fit.
     */
    private fun controlMoveFinished(
        floatingMenu: FloatingMenuRect,
        fixedRanges: IntProgression = screenBounds.top..screenBounds.bottom,
        onDrop: Boolean = true,
        pushCount: Int = 0,
    ): Boolean {
        // Clearing fixed areas happens before the snapshot. On a failed drop, the snapshot
        // restores the other menus and revertControlBack returns this one to its start rect.
        repositionToAvoidFixedAreas(floatingMenu)

        val existingPositions = rectsSnapshot()

        // Giving way, meaning moving the dropped menu itself, is only tried for the menu at the
        // head of a push chain, and never for a locked one.
        val giveWay = pushCount == 0 && floatingMenu !in locked
        // Runs two passes. The first may push menus or move this one, which can create new
        // overlaps, so menusLandedOn is queried again and those menus are pushed without giving
        // way. all() stops at the first menu that can't be pushed. controlMoving is cleared on
        // every return, nested calls for pushed menus included.
        return (menusLandedOn(floatingMenu).all {
            pushAside(floatingMenu, it, fixedRanges, pushCount, giveWay)
        } && menusLandedOn(floatingMenu).all {
            pushAside(floatingMenu, it, fixedRanges, pushCount, false)
        }).also { fits ->
            if (!fits && onDrop) {
                restoreRects(existingPositions)
                revertControlBack(floatingMenu)
            }
        }.also { controlMoving = null }
    }

    /** Remembers where [floatingMenu] started when a new move begins. */
    private fun beginMove(floatingMenu: FloatingMenuRect) {
        // Only a change of moving menu resets startRect. Consecutive drags of the same menu keep
        // the first start.
        if (controlMoving != floatingMenu) {
            controlMoving = floatingMenu
            floatingMenu.startRect.set(floatingMenu.rect)
        }
    }

    private fun revertControlBack(floatingMenu: FloatingMenuRect) {
        floatingMenu.rect.set(floatingMenu.startRect)
    }

    private fun controlMoved(menu: FloatingMenuRect, dx: Int, dy: Int) {
        beginMove(menu)
        menu.move(dx, dy, screenBounds)
    }

    private fun repositionToAvoidFixedAreas(floatingMenu: FloatingMenuRect) {
        // Checks every fixed area plus every other visible locked menu. For each one it overlaps,
        // an unlocked menu is shifted vertically, using that area's height as the room needed.
        // Menus that can't go offscreen are then clamped back to the screen.
        fixedAreasIncludingLockedControls(floatingMenu).forEach {
            if (floatingMenu.rect.intersectsRect(it) && floatingMenu !in locked) {
                // This control menu overlaps something.
                // Shift it out of the way (verticaly).
                resolveFinalPositionWhenOverlap(floatingMenu.rect, it, it.height())
                if (!floatingMenu.canGoOffscreen)
                    floatingMenu.rect.constrainToBounds(screenBounds, !floatingMenu.fixedHeight)
            }
        }
    }

    /** Locked menus count as fixed areas, as unlocked ones can be pushed. */
    private fun fixedAreasIncludingLockedControls(floatingMenu: FloatingMenuRect) =
        fixedAreas +
                visibleMenus()
                    .filter { it in locked && it != floatingMenu }
                    .map { it.rect }

    private fun resolveFinalPositionWhenOverlap(rect: Rect, rect2: Rect, otherHeight: Int) {
        // This rect has to be moved so it does not overlap with rect2 anymore.
        val overlapSpaceAbove = rect2.top - 1 >= otherHeight
        val screenHeight = screenBounds.bottom
        val overlapSpaceBelow = screenHeight - rect2.bottom - 1 >= otherHeight
        val overlapsAbove = rect2.overlappedAbove(rect)
        val overlapsBelow = rect2.overlappedBelow(rect)

        when {
            overlapsAbove && overlapSpaceBelow -> moveRectBelowOther(rect, rect2, screenHeight)
            overlapsBelow && !overlapSpaceAbove -> moveRectBelowOther(rect, rect2, screenHeight)
            overlapsBelow && overlapSpaceAbove -> moveRectAboveOther(rect, rect2)
            overlapsAbove && !overlapSpaceBelow -> moveRectAboveOther(rect, rect2)
        }
    }

    /**
     * Keeps the height unless that would pass screenHeight. For example, height 100, rect2 bottom
     * 700 and screenHeight 750 give top 700 and bottom 750.
     */
    private fun moveRectBelowOther(rect: Rect, rect2: Rect, screenHeight: Int) {
        val height = rect.height()
        rect.top = rect2.bottom
        rect.bottom = minOf(screenHeight, rect.top + height)
    }

    /**
     * The top stops at 0, so a rect near the top loses height. For example, height 100 and rect2
     * top 60 give (0, 60).
     */
    private fun moveRectAboveOther(rect: Rect, rect2: Rect) {
        val height = rect.height()
        rect.bottom = rect2.top
        rect.top = maxOf(0, rect.bottom - height)
    }

    /**
     * Moves a newly shown menu clear of the higher-ranked or locked menus it overlaps,
     * then reflows the others.
     *
     * @return Whether any menus moved.
     */
    private fun resolveShown(floatingMenu: FloatingMenuRect): Boolean {
        // Before showing this bar, if its position is in a place where it would
        // overlap with a hard bar, push it away from it.
        val existingPositions = rectsSnapshot()

        // Only menus that outrank the new one, or are locked, make it move clear. Lower- or
        // equal-ranked unlocked menus are left for controlMoveFinished to push aside.
        menusLandedOn(floatingMenu).filterNot {
            it.definition.rank <= floatingMenu.definition.rank && it !in locked
        }.forEach {
            moveClearOf(floatingMenu, it.rect)
        }
        // With onDrop false, a failed fit keeps whatever positions were reached instead of
        // reverting.
        controlMoveFinished(floatingMenu, onDrop = false)
        if (!floatingMenu.fixedHeight) refitToContent(floatingMenu)

        // Reports true when any rect differs from the snapshot, the new menu's own rect included.
        return existingPositions.run {
            isNotEmpty() && any { (control, rect) -> control.rect != rect }
        }
    }

    /**
     * Moves the menu below or above [otherRect], wherever it fits.
     */
    private fun moveClearOf(floatingMenu: FloatingMenuRect, otherRect: Rect) {
        val spaceBelow = screenBounds.bottom - otherRect.bottom
        val spaceAbove = otherRect.top - screenBounds.top
        // The menu goes below [otherRect] when the room there is at least minHeight and either its
        // centre is lower than the other's or there is no room above. Otherwise it goes above if
        // that fits, sized by its full height; if neither fits, it stays put. For example, other
        // 200..400 in bounds 0..800 and menu centre 450 with minHeight 150 move the menu's top to
        // 400.
        val alignBelow = floatingMenu.rect.centerY() <= otherRect.centerY()
        val fitsBelow = spaceBelow >= floatingMenu.minHeight
        val fitsAbove = spaceAbove >= floatingMenu.minHeight
        val alignAbove = alignBelow.not()
        if (fitsBelow && (alignAbove || !fitsAbove))
            floatingMenu.rect.offsetTo(floatingMenu.rect.left, otherRect.bottom)
        else if (fitsAbove)
            floatingMenu.rect.offsetTo(floatingMenu.rect.left, otherRect.top - floatingMenu.height())
        if (!floatingMenu.canGoOffscreen)
            floatingMenu.rect.constrainToBounds(screenBounds, !floatingMenu.fixedHeight, floatingMenu.minHeight)
    }

    /**
     * Pushes [blocker] into the free space below or above [floatingMenu], the nearer side first.
     *
     * @param floatingMenu The menu that landed on [blocker].
     * @param blocker The menu to move out of the way.
     * @return Whether [blocker] was moved out of the way.
     */
    private fun pushAside(
        floatingMenu: FloatingMenuRect,
        blocker: FloatingMenuRect,
        fixedRanges: IntProgression,
        pushCount: Int,
        giveWay: Boolean,
    ): Boolean {
        // The two candidate gaps run from this menu to the nearest fixed area in its column within
        // [fixedRanges]. For example, menu 300..400 with a fixed area ending at 100 and nothing
        // below, in range 0..800, gives 100..300 above and 400..800 below. The side nearer the
        // blocker's centre is tried first, then the other side, then giving way in the same order.
        val spaceAbove = SpaceAvailable(
            spaceAboveTop(floatingMenu, fixedRanges),
            floatingMenu.rect.top
        )
        val spaceBelow = SpaceAvailable(floatingMenu.rect.bottom,
            spaceBelowBottom(floatingMenu, fixedRanges))
        val belowFirst = floatingMenu.rect.centerY() <= blocker.rect.centerY()
        val (first, second) =
            if (belowFirst) Pair(spaceBelow, spaceAbove) else Pair(spaceAbove, spaceBelow)
        return pushInto(floatingMenu, blocker, first, fixedRanges, pushCount) ||
                pushInto(floatingMenu, blocker, second, fixedRanges, pushCount) ||
                (giveWay && (
                        giveWayAndPush(floatingMenu, blocker, first, second, belowFirst, fixedRanges) ||
                                giveWayAndPush(floatingMenu, blocker, second, first, !belowFirst, fixedRanges)
                        ))
    }

    private fun giveWayAndPush(
        floatingMenu: FloatingMenuRect,
        blocker: FloatingMenuRect,
        firstSpace: SpaceAvailable,
        secondSpace: SpaceAvailable,
        belowFirst: Boolean,
        fixedRanges: IntProgression
    ): Boolean {
        // Shifts the dropped menu away by the blocker's shortfall when the opposite gap can absorb
        // it. For example, blocker minHeight 120 with a first gap of 80 and a second gap of 60
        // gives a shortfall of 40, which is at most 60. The menu moves 40 (up when the first gap
        // is below it), and the blocker is retried in the gap from the menu's new edge to the
        // first gap's far end.
        val heightWouldNeedShrinking =
            blocker.minHeight - firstSpace.height
        if (heightWouldNeedShrinking > 0 && heightWouldNeedShrinking <= secondSpace.height) {
            val existingRect = Rect(floatingMenu.rect)
            floatingMenu.rect.offset(0, if (belowFirst) -heightWouldNeedShrinking else heightWouldNeedShrinking)
            val pushedInto = pushInto(
                floatingMenu, blocker,
                if (belowFirst) SpaceAvailable(
                    floatingMenu.rect.bottom,
                    firstSpace.bottom
                )
                else SpaceAvailable(
                    firstSpace.top,
                    floatingMenu.rect.top
                ),
                fixedRanges, pushCount = 0)
            // A failed push restores this menu's rect; pushInto has already restored the others.
            if (!pushedInto)
                floatingMenu.rect.set(existingRect)
            return pushedInto
        }
        return false
    }

    private fun pushInto(
        control: FloatingMenuRect,
        blocker: FloatingMenuRect,
        spaceAvailable: SpaceAvailable,
        fixedRanges: IntProgression,
        pushCount: Int
    ): Boolean {
        // A gap shorter than the blocker's minimum height is refused before anything moves.
        if (spaceAvailable.height < blocker.minHeight) return false

        val existingPositions = rectsSnapshot()
        // Once the blocker is placed in the gap and a growing one has extended toward its content,
        // its own drop is resolved recursively within chainRange, one level deeper.
        blocker.offsetControlIntoSpaceAvailable(spaceAvailable)
        if (!blocker.fixedHeight) heightenIntoFreeSpace(blocker)

        // Once the chain is MaxPushChain deep, the push is accepted without checking further
        // overlaps. Any failure restores every rect to its state before this push.
        return (pushCount >= MaxPushChain
                || controlMoveFinished(blocker, chainRange(control, blocker, fixedRanges), onDrop = false, pushCount = pushCount + 1)
                ).also { fits -> if (!fits) restoreRects(existingPositions) }
    }

    /** The part of [fixedRanges] on the side of [control] that [blocker] was pushed to. */
    private fun chainRange(
        control: FloatingMenuRect,
        blocker: FloatingMenuRect,
        fixedRanges: IntProgression
    ): IntProgression =
        if (blocker.rect.bottom > control.rect.bottom) (blocker.rect.top + 1)..fixedRanges.last
        else fixedRanges.first until blocker.rect.bottom

    // endregion

    // region Height changes

    private fun heightChanged(floatingMenu: FloatingMenuRect, height: Int) {
        // Resizes from the top. Fixed-height menus get no overlap handling here.
        floatingMenu.rect.bottom = floatingMenu.rect.top + height
        if (!floatingMenu.fixedHeight) {
            heightChangedFinished(floatingMenu)
        }
    }

    /**
     * Fits the height of a menu to its content, within the screen,
     * then fixes any floating menu overlap made as a result of the height change.
     */
    private fun refitToContent(menu: FloatingMenuRect) {
        // Stops at the screen bottom. For example, top 200, content 500 and screen bottom 600 give
        // bottom 600, not 700. A content height of 0 leaves an empty rect.
        menu.rect.bottom = minOf(menu.rect.top + menu.contentHeight, screenBounds.bottom)
        heightChangedFinished(menu)
    }

    private fun heightChangedFinished(floatingMenu: FloatingMenuRect) {
        // Fixed areas are cleared even for hidden menus, but only visible menus push others.
        repositionToAvoidFixedAreas(floatingMenu)

        if (floatingMenu.visible) {
            val fixedRanges = screenBounds.top..screenBounds.bottom
            // Overlapped menus of higher rank stop this menu's growth at their top. The rest are
            // pushed below it, starting with the lowest.
            val pushed = menusLandedOn(floatingMenu).partition {
                it.definition.rank > floatingMenu.definition.rank
            }
            pushed.first.forEach { menu ->
                floatingMenu.capBottomAt(menu.rect.top)
            }

            pushed.second.sortedByDescending { it.rect.top }
                .forEach {
                    pushBelowGrower(floatingMenu, it, fixedRanges)
                }
        }
    }

    /** Grows a menu towards its content height, up to the next menu below it or the screen bottom. */
    private fun heightenIntoFreeSpace(floatingMenu: FloatingMenuRect) {
        // Finds the nearest visible menu in the column whose top is below this menu's top. With
        // none, the menu grows by the missing height, up to the screen bottom. With a gap, it
        // grows by at most the gap; for example, content 300, height 200, bottom 400 and next top
        // 450 give bottom 450. When touching or overlapping, capBottomAt is used. A negative
        // missing height shrinks the menu.
        val nextBelow = visibleMenus()
            .filter {
                it != floatingMenu && it.rect.top > floatingMenu.rect.top &&
                        it.rect.withinXOf(floatingMenu.rect)
            }
            .minByOrNull { it.rect.top }
        val missingHeight = floatingMenu.contentHeight - floatingMenu.height()
        when {
            nextBelow == null ->
                floatingMenu.rect.bottom += minOf(missingHeight, screenBounds.bottom - floatingMenu.rect.bottom)
            nextBelow.rect.top > floatingMenu.rect.bottom ->
                floatingMenu.rect.bottom += minOf(missingHeight, nextBelow.rect.top - floatingMenu.rect.bottom)
            else -> floatingMenu.capBottomAt(nextBelow.rect.top)
        }
    }

    /**
     * Pushes [blocker] below [grower], or shrinks [grower] to make room when [blocker] can't be pushed.
     */
    private fun pushBelowGrower(
        grower: FloatingMenuRect,
        blocker: FloatingMenuRect,
        fixedRanges: IntProgression
    ) {
        // The room runs to the nearest menu below that outranks the grower or is locked, else to
        // the end of [fixedRanges]. Lower-ranked unlocked menus in between may be pushed along by
        // the chain.
        val candidateRanges =
            (grower.rect.bottom + 1)..obstacleTopBelow(grower, blocker, fixedRanges)
        val placedBelowWithoutMovingOthers = pushInto(
            grower, blocker,
            SpaceAvailable(
                grower.rect.bottom,
                spaceBelowBottom(grower, candidateRanges)
            ),
            candidateRanges,
            pushCount = 0
        )

        // Shrink the grower and place the blocker right below it at its min height.
        if (!placedBelowWithoutMovingOthers) {
            // Falls back by measuring the gap to the first menu below, whatever its rank. The
            // grower gives up the shortfall; for example, blocker minHeight 100 in a gap 60 high
            // raises the grower's bottom by 40. The blocker is then set at exactly its minimum
            // height right under the grower.
            val belowGrower = SpaceAvailable(grower.rect.bottom, nextMenuTopBelow(grower, blocker, fixedRanges))
            val heightOverlappedByBlocker =
                blocker.minHeight - belowGrower.height
            grower.capBottomAt(grower.rect.bottom - heightOverlappedByBlocker)
            blocker.rect.top = grower.rect.bottom
            blocker.rect.bottom = blocker.rect.top + blocker.minHeight
        }
    }

    private fun obstacleTopBelow(grower: FloatingMenuRect, blocker: FloatingMenuRect, fixedRanges: IntProgression) =
        menusBelow(grower, leaving = blocker)
            .filterNot {
                it.definition.rank <= grower.definition.rank && it !in locked
            }.minOfOrNull { it.rect.top }
            ?: fixedRanges.last

    /** The highest-ranked visible menu. */
    private fun smallscreenAnchor(): FloatingMenuRect? =
        visibleMenus().maxByOrNull { it.definition.rank }

    /**
     * Starts from the band's top and climbs past parked menus while the gap to the next one above
     * is shorter than the control. For example, band top 500, parked menus 420..480 and 200..300,
     * and control height 150: the gap 500-480 is too small, so barTop becomes 420. The gap 420-300
     * is still too small, so barTop becomes 200. With nothing above, the space runs from
     * screenBounds.top + 1 to 200.
     */
    private fun freeSpaceAboveColumn(
        blocker: Rect,
        control: FloatingMenuRect,
        grower: FloatingMenuRect,
    ): SpaceAvailable {
        var barTop = blocker.top
        var nearestBarAbove = parkedMenus(blocker, control, grower)
            .filter { it.rect.bottom <= barTop }
            .maxByOrNull { it.rect.bottom }
        while (nearestBarAbove != null && barTop - nearestBarAbove.rect.bottom < control.height()) {
            barTop = nearestBarAbove.rect.top
            nearestBarAbove = parkedMenus(blocker, control, grower)
                .filter { it.rect.bottom <= barTop }
                .maxByOrNull { it.rect.bottom }
        }
        return SpaceAvailable(nearestBarAbove?.rect?.bottom ?: (screenBounds.top + 1), barTop)
    }

    /**
     * Mirrors freeSpaceAboveColumn, walking downward. With nothing below, the gap ends one pixel
     * above the screen bottom.
     */
    private fun freeSpaceBelowColumn(
        blocker: Rect,
        control: FloatingMenuRect,
        grower: FloatingMenuRect
    ): SpaceAvailable {
        var barBottom = blocker.bottom
        var nearestBarBelow =
            parkedMenus(blocker, control, grower)
                .filter { it.rect.top >= barBottom }
                .minByOrNull { it.rect.top }
        while (nearestBarBelow != null && nearestBarBelow.rect.top - barBottom < control.height()) {
            barBottom = nearestBarBelow.rect.bottom
            nearestBarBelow =
                parkedMenus(blocker, control, grower)
                    .filter { it.rect.top >= barBottom }
                    .minByOrNull { it.rect.top }
        }
        return SpaceAvailable(barBottom, nearestBarBelow?.rect?.top ?: (screenBounds.bottom - 1))
    }

    /**
     * Visible menus in the column of [columnRect], excluding the one being placed and the anchor.
     */
    private fun parkedMenus(columnRect: Rect, moving: FloatingMenuRect, grower: FloatingMenuRect) =
        visibleMenus()
            .filter { it != moving && it != grower }
            .filter { it.rect.withinXOf(columnRect) }

    /** The bottom of the nearest fixed area above [floatingMenu], else the start of [fixedRanges]. */
    private fun spaceAboveTop(floatingMenu: FloatingMenuRect, fixedRanges: IntProgression) =
        fixedAreasToAvoidOnDrop(floatingMenu, fixedRanges)
            .filter { it.bottom <= floatingMenu.rect.top }
            .maxOfOrNull { it.bottom }
            ?: fixedRanges.first

    /** The top of the first menu below [floatingMenu], else the space below it. */
    private fun nextMenuTopBelow(
        floatingMenu: FloatingMenuRect,
        leaving: FloatingMenuRect,
        fixedRanges: IntProgression
    ) =
        menusBelow(floatingMenu, leaving).minOfOrNull { it.rect.top } ?: spaceBelowBottom(floatingMenu, fixedRanges)

    /** The top of the nearest fixed area below [floatingMenu], else the end of [fixedRanges]. */
    private fun spaceBelowBottom(floatingMenu: FloatingMenuRect, fixedRanges: IntProgression) =
        fixedAreasToAvoidOnDrop(floatingMenu, fixedRanges)
            .filter { it.top >= floatingMenu.rect.bottom }
            .minOfOrNull { it.top }
            ?: fixedRanges.last

    /**
     * Only fixed areas lying wholly inside [fixedRanges] and in the menu's column count; menus
     * never appear here.
     */
    private fun fixedAreasToAvoidOnDrop(floatingMenu: FloatingMenuRect, fixedRanges: IntProgression) =
        fixedAreas.filter { it.top >= fixedRanges.first && it.bottom <= fixedRanges.last }
            .filter { it.withinXOf(floatingMenu.rect) }

    // endregion

    private fun visibleMenus() =
        menus.filter { it.visible }

    /**
     * Makes room around [control] on a small screen, by shrinking it
     * or by moving the menus it overlaps above, below or across the screen.
     */
    private fun adjustPositionsForSmallscreenOverlap(control: FloatingMenuRect) {
        val controlRect = control.rect
        // Anchors that can't go offscreen are first constrained vertically to the screen.
        if (!control.canGoOffscreen)
            FloatingMenusLayoutManagerKt.constrainVertically(controlRect, screenBounds, !control.fixedHeight)

        // A separate copy tracking the vertical band taken by the anchor plus the menus already
        // fitted around it. Free space above and below is searched outside this band.
        val blockerBottom = Rect(controlRect)

        val alreadyFitted = mutableListOf<FloatingMenuRect>()
        val otherControls = visibleMenus().filterNot { it == control }

        // A menu is handled only if it overlaps the anchor or a menu already fitted next to it.
        for (blockedControl in otherControls) {
            if (!blockedControl.rect.intersectsRect(controlRect) &&
                alreadyFitted.none { it.rect.intersectsRect(blockedControl.rect) }
            ) continue

            val overlappedBelowBy = controlRect.overlappedBelowBy(blockedControl.rect)
            val overlappedAboveBy = controlRect.overlappedAboveBy(blockedControl.rect)
            // Shrinking the anchor is tried first, from the bottom and then from the top, but only
            // within its slack over minHeight; for example, height 300 with minHeight 200 allows
            // 100. Next the menu moves above the band, then below it, and failing all of these it
            // crosses the screen.
            val maximumShrink = if (control.fixedHeight) 0 else controlRect.height() - control.minHeight
            val spaceAbove = freeSpaceAboveColumn(blockerBottom, blockedControl, control)
            val spaceBelow = freeSpaceBelowColumn(blockerBottom, blockedControl, control)
            when {
                overlappedBelowBy > 0 && overlappedBelowBy <= maximumShrink -> {
                    controlRect.bottom -= overlappedBelowBy
                    blockerBottom.bottom = minOf(blockerBottom.bottom, controlRect.bottom)
                }
                overlappedAboveBy > 0 && overlappedAboveBy <= maximumShrink -> {
                    controlRect.top += overlappedAboveBy
                    blockerBottom.top = maxOf(blockerBottom.top, controlRect.top)
                }
                spaceAbove.height >= blockedControl.height() -> {
                    blockedControl.rect.offset(0, spaceAbove.bottom - blockedControl.rect.bottom)
                    blockerBottom.top = blockedControl.rect.top
                    alreadyFitted += blockedControl
                }
                spaceBelow.height >= blockedControl.height() -> {
                    blockedControl.rect.offset(0, spaceBelow.top - blockedControl.rect.top)
                    blockerBottom.bottom = blockedControl.rect.bottom
                    alreadyFitted += blockedControl
                }
                else -> {
                    // Move the menu to the other side of the screen.
                    val widthMoved = when {
                        // When the anchor is on the left, the offset sends the menu's right edge
                        // to screenBounds.width(); otherwise it sends the menu's left edge to x 0.
                        onLeftOfScreen(controlRect) -> screenBounds.width() - blockedControl.rect.right
                        else -> -blockedControl.rect.left
                    }
                    Timber.d("moving ${blockedControl.menu} across $widthMoved")
                    blockedControl.rect.offset(widthMoved, 0)
                }
            }
        }
    }

    private companion object {
        /**
         * The depth at which pushInto stops recursing and accepts the placement.
         */
        const val MaxPushChain = 4
    }
}
