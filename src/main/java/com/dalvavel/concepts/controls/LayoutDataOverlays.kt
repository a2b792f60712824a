/*
 * Converts between LayoutData's two stores of floating item positions and FloatingPosition.
 * Overlay.Objects lives in the objects field, and every other overlay lives in the overlays map
 * under its Overlay name. Reading merges both stores. Writing routes by overlay, so each item
 * lands in the store it is read back from.
 */
package com.dalvavel.concepts.controls

import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.layout.Overlay

/** Where every stored floating item lies, keyed by its [Overlay]. */
fun LayoutData.overlayPositions(): Map<Overlay, FloatingPosition> {
    // A null overlays map is read as empty, so the result then holds at most the objects entry.
    val saved = overlays ?: emptyMap()
    // Saved names that match no Overlay entry are dropped. If the map also holds an Objects name,
    // that entry wins, because + keeps the right-hand value.
    return listOf(objects?.let { Overlay.Objects to OverlaysLayoutManagerKt.toFloating(it) }).filterNotNull().toMap() +
        saved.mapNotNull { (name, position) -> Overlay.entries.find { it.name == name }?.let { it to position.toFloating() } }
            .toMap()
}

/**
 * These two conversions copy margin, corner and size field for field between FloatingOverlay and
 * FloatingPosition.
 */
private fun LayoutData.FloatingOverlay.toFloating(): FloatingPosition =
    FloatingPosition(margin = margin, corner = corner, size = size)

private fun FloatingPosition.toFloatingOverlay(): LayoutData.FloatingOverlay =
    LayoutData.FloatingOverlay(margin = margin, corner = corner, size = size)

/**
 * Rewrite the [overlay]'s stored position to [position], routing it to whichever backing store the item uses.
 */
fun LayoutData.withOverlayPosition(
    overlay: Overlay,
    position: FloatingPosition,
): LayoutData =
    when (overlay) {
        // Writing Objects replaces only the objects field, and the overlays map is left as it was.
        Overlay.Objects -> copy(objects = OverlaysLayoutManagerKt.toObjects(position))
        else -> copy(overlays = (overlays ?: emptyMap()) + (overlay.name to position.toFloatingOverlay()))
    }
