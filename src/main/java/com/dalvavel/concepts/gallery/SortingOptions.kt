/*
 * Maps each project sorting mode to the view id of its option, so the sorting view can mark the
 * current choice.
 */
package com.dalvavel.concepts.gallery

import androidx.annotation.IdRes
import com.dalvavel.concepts.R
import com.dalvavel.concepts.model.Project

@IdRes
internal fun Project.Sorting.Mode.toId(): Int {
    // The when is used as a value, so adding a mode forces a new branch here.
    return when (this) {
        Project.Sorting.Mode.Manual -> R.id.sortingOptionManual
        Project.Sorting.Mode.Alphabetically -> R.id.sortingOptionAlphabetical
        Project.Sorting.Mode.DateCreated -> R.id.sortingOptionDateCreated
        Project.Sorting.Mode.DateModified -> R.id.sortingOptionDateModified
    }
}
