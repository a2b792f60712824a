/*
 * Describes what is being dragged: PDF page numbers, a library object given by an optional pack id
 * and an object id, or a photo. Each case reports the overlay it came from, and objects and images
 * both report the Objects overlay.
 */
package com.dalvavel.concepts.controls

import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.objects.model.Photo

sealed class DragPayload {
    abstract val sourceOverlay : Overlay

    data class PdfPages(val pages: List<Int>) : DragPayload() {
        override val sourceOverlay: Overlay
            get() = Overlay.Pdf
    }

    data class Object(val packId : PackId?, val objectId: ObjectId) : DragPayload() {
        override val sourceOverlay: Overlay
            get() = Overlay.Objects
    }

    data class Image(val photo: Photo) : DragPayload() {
        override val sourceOverlay: Overlay
            get() = Overlay.Objects
    }
}
