/*
 * Legacy gallery folder that nests other legacy items and formats its modified date for display.
 */
package com.dalvavel.concepts.model

import com.dalvavel.concepts.iso8601Format
import com.dalvavel.concepts.iso8601Date
import com.dalvavel.concepts.presentationFormat

import java.util.Date

/**
 * Gets a fresh id from LegacyGalleryItem.createId when none is passed.
 */
data class LegacyGalleryFolder(
        override val id: String = LegacyGalleryItem.createId(),
        override val name: String,
        val description: String,
        override val createdDate: String,
        override val modifiedDate: String,
        val children: List<LegacyGalleryItem>
) : LegacyGalleryItem(id, name, createdDate, modifiedDate) {

    fun presentationDate(): String {
        // Any failure parsing or formatting modifiedDate yields an empty string rather than an
        // exception.
        return try {
            presentationFormat(iso8601Date(modifiedDate))
        } catch (e: Throwable) {
            ""
        }
    }

    companion object {
        /**
         * Formats the current time with iso8601Format.
         */
        fun createTimestamp() = iso8601Format(Date())
    }
}
