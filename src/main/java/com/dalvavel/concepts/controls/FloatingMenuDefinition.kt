package com.dalvavel.concepts.controls

import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.Margin

/**
 * How a floating menu is sized and moved, and where it is placed by default:
 *
 *  - how it sizes ([Sizing]): either [Sizing.Fixed] or [Sizing.GrowsToContent]
 *  - whether it may be dragged off-screen ([canGoOffscreen])
 *  - whether it may be locked in place ([lockable])
 *  - the margin kept to the canvas edge ([edgeMargin])
 *  - whether it snaps to an edge ([snapsToEdge])
 *  - its [rank] among the other menus
 *  - the default placement, [defaultCorner] and [defaultMargin]
 */
data class FloatingMenuDefinition(
    val sizing: Sizing,
    val canGoOffscreen: Boolean,
    val lockable: Boolean,
    val edgeMargin: Int,
    val snapsToEdge: Boolean,
    val rank: Int,
    val defaultCorner: LayoutData.Corner,
    val defaultMargin: Margin,
) {
    /** How big a menu is. */
    sealed class Sizing {
        /** A menu of fixed height. */
        object Fixed : Sizing()

        /** A menu whose height follows its content, in units of [step]. */
        data class GrowsToContent(val step: Int = 0) : Sizing()
    }

    /** Whether this menu stays one fixed height - convenience over `sizing is Sizing.Fixed`. */
    val fixedHeight: Boolean get() = sizing is Sizing.Fixed

    /** Its [Sizing.GrowsToContent.step], or 0 if it isn't one. */
    val heightStep: Int
        get() = (sizing as? Sizing.GrowsToContent)?.step ?: 0
}
