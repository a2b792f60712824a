/*
 * A callable that clears the drop target on the given side panel adapter each time it is invoked.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.GallerySidePanelAdapter

private class GalleryFragmentClearDropTarget(private val adapter: GallerySidePanelAdapter) : Function0<Unit> {
    override fun invoke() {
        adapter.clearDropTarget()
    }
}
