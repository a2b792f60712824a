/*
 * Hit-tests a point against menu footprints the caller passes in on every call, so nothing is kept
 * between calls. menusAt keeps the layers whose rect contains the point and sorts them by z, then
 * childIndex, both descending. isOverAnotherMenu reads that ordered result.
 */
package com.dalvavel.concepts.controls

import android.graphics.Rect

/**
 * Decides which [FloatingMenu]s a point falls on, across the whole stack, frontmost first.
 *
 * "Frontmost" is the higher [Layer.z], with the higher [Layer.childIndex] breaking ties.
 */
class FloatingMenuHitTester {
    /**
     * One menu's on-screen footprint.
     *
     * @param childIndex position in the view order; breaks ties in [z], higher first.
     */
    data class Layer(val menu: FloatingMenu, val hitRect: Rect, val z: Float, val childIndex: Int)

    /** The menus under a point, frontmost first. Empty when the point touches none. */
    fun menusAt(layers: List<Layer>, x: Int, y: Int): List<FloatingMenu> =
        layers
            .filter { it.hitRect.contains(x, y) }
            .sortedWith(compareByDescending<Layer> { it.z }.thenByDescending { it.childIndex })
            .map { it.menu }

    /**
     * Whether [menu] itself is the frontmost menu at the point AND some other menu lies beneath it there.
     */
    fun isOverAnotherMenu(layers: List<Layer>, menu: FloatingMenu, x: Int, y: Int): Boolean {
        // Example: if A (z 2) and B (z 1) both contain the point, hits is [A, B], so this returns
        // true for A and false for B. A single hit gives false.
        val hits = menusAt(layers, x, y)
        return hits.firstOrNull() == menu && hits.size > 1
    }
}
