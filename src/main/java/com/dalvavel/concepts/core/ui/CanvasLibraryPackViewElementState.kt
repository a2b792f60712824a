/*
 * Holds the view state of a library pack element: either loading, or loaded with the pack's text,
 * permissions, search term, flags, an optional purchase, creator and warning, and its allowed
 * actions.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ui.library.Flag
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.library.PackCreator
import com.dalvavel.concepts.core.ui.library.PackPurchase
import java.util.EnumSet

sealed class CanvasLibraryPackViewElementState {
    /**
     * Safe casts give this state as Loading or Loaded, or null when it is the other subtype.
     */
    val loading: Loading? get() = this as? Loading
    val loaded: Loaded? get() = this as? Loaded

    /**
     * Carries no data and is a plain class, so two instances compare equal only when they are the
     * same object.
     */
    class Loading : CanvasLibraryPackViewElementState() {}

    data class Loaded(
            val name: String,
            val description: String,

            val canEdit: Boolean,
            val canAddObject: Boolean,

            val isFavorite: Boolean,
            val isShared: Boolean,

            val searchTerm: String,
            val flags: EnumSet<Flag>,

            val purchase: PackPurchase? = null,

            val creator: PackCreator? = null,

            val warning: String? = null,

            val canResetPressure: Boolean,

            val actions: EnumSet<PackAction>
    ) : CanvasLibraryPackViewElementState()
}
