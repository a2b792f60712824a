/*
 * Legacy project record whose helpers create short ids, timestamps, default sorting and a
 * screen-based default zoom.
 */
package com.dalvavel.concepts.model

import android.content.res.Resources

import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.iso8601Date
import com.dalvavel.concepts.iso8601Format
import com.dalvavel.concepts.presentationFormat

import java.util.Date
import java.util.UUID

data class LegacyProject(
        val name: String,
        val description: String,
        val id: String = createId(),
        val modified: String,
        val sorting: LegacySorting
) {

    fun presentationDate(): String {
        val date = try {
            iso8601Date(modified)
        } catch (e: Throwable) {
            // An unparseable modified value shows as the current date, whereas LegacyGalleryFolder
            // shows an empty string.
            Date()
        }
        return presentationFormat(date)
    }

    /**
     * createId's range 0..10 is inclusive, so ids are 11 characters and contain the UUID hyphen at
     * index 8.
     */
    companion object {
        // Short id taken from the start of a random UUID string
        fun createId() = UUID.randomUUID().toString().substring(0..10)

        fun createTimestamp() = iso8601Format(Date())

        /**
         * Manual mode, which toNewGallerySorting maps to Sorting's default mode and order.
         */
        fun defaultLegacySorting() = LegacySorting(LegacySorting.LegacyMode.Manual, ascDateModified = false, ascDateCreated = false, ascAlphabetical = true)

        fun defaultZoom(resources: Resources): Int = if (resources.isLargeScreen()) 3 else 2
    }
}
