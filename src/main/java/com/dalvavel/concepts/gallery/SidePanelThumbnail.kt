/*
 * A folder's thumbnail is either a drawing, whose gallery id may be null, or an icon resource id.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryId

sealed class SidePanelThumbnail {
    data class Drawing(val drawingId: GalleryId?) : SidePanelThumbnail()
    data class Icon(val resId: Int) : SidePanelThumbnail()
}
