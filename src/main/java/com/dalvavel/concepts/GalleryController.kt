package com.dalvavel.concepts

import com.dalvavel.concepts.model.Project

/**
 * Maps a sorting mode to the id of its sorting option view; the exhaustive when stops compiling if
 * a mode is added.
 */
internal fun Project.Sorting.Mode.toId(): Int {
    return when (this) {
        Project.Sorting.Mode.Manual -> R.id.sortingOptionManual
        Project.Sorting.Mode.Alphabetically -> R.id.sortingOptionAlphabetical
        Project.Sorting.Mode.DateModified -> R.id.sortingOptionDateModified
    }
}
