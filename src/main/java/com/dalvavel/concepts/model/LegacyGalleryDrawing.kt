/*
 * Legacy gallery entry for a single drawing.
 */
package com.dalvavel.concepts.model

data class LegacyGalleryDrawing(
        override val id: String,
        override val name: String,
        override val createdDate: String,
        override val modifiedDate: String) : LegacyGalleryItem(id, name, createdDate, modifiedDate) {

    /**
     * Mirrors modifiedDate, so a copy with a new date also gets a new version.
     */
    val versionId: String = modifiedDate
}
