/*
 * Holds a project's metadata, with timestamps kept as ISO 8601 strings, plus its column density,
 * optional width and sort settings. The companion gives defaults, new ids and timestamps.
 * presentationDate turns the stored creation time into display text.
 */
package com.dalvavel.concepts.model

import android.content.res.Resources
import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.iso8601Date
import com.dalvavel.concepts.iso8601Format
import com.dalvavel.concepts.presentationFormat
import java.util.Date
import java.util.UUID

data class Project(
    val name: String,
    val description: String,
    val id: String = createId(),
    val created: String,
    val modified: String,
    val columnDensity: Int,
    val width: Int?,
    val sorting: Sorting
) {

    data class Sorting(
        val mode: Mode,
        val ascDateModified: Boolean,
        val ascDateCreated: Boolean,
        val ascAlphabetical: Boolean,

    ) {
        enum class Mode {
            Manual,
            Alphabetically,
            DateCreated,
            DateModified
        }
    }

    companion object {
        /**
         * By default, order is manual, alphabetical sorting is ascending, and both date sorts are
         * descending.
         */
        fun defaultSorting(): Sorting {
            return Sorting(
                mode = Sorting.Mode.Manual,
                ascDateModified = false,
                ascDateCreated = false,
                ascAlphabetical = true
            )
        }

        fun defaultZoom(resources: Resources): Int {
            return if (resources.isLargeScreen()) 3 else 2
        }

        fun createTimestamp(): String = iso8601Format(Date())

        /**
         * The range 0..10 is inclusive, so this keeps 11 characters: the first eight hex digits,
         * the hyphen and two more, e.g. "123e4567-e8".
         */
        fun createId(): String = UUID.randomUUID().toString().substring(0..10)

    }

    fun presentationDate(): String {
        // The date shown comes from created. If parsing throws anything, the current time is shown
        // instead.
        val modified = try {
            iso8601Date(created)
        } catch (t: Throwable) {
            Date()
        }
        return presentationFormat(modified)
    }
}
