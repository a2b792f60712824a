/*
 * Models a pack list element as a Loading marker or a Loaded value with a name, a description,
 * favorite, lock and share flags, an optional purchase and badge, and a set of actions.
 */
package com.dalvavel.concepts.core.ui

import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.library.PackBadge
import com.dalvavel.concepts.core.ui.library.PackPurchase
import java.util.EnumSet

sealed class CanvasLibraryPackListElementState {
    /**
     * Returns this state as Loaded, or null while it is Loading.
     */
    val loaded get() = this as? Loaded
    val loading get() = this as? Loading

    class Loading : CanvasLibraryPackListElementState()

    /**
     * The generated equals compares actions as sets by their members, not by instance.
     */
    data class Loaded(
        val name: String,
        val description: String,
        val isFavorite: Boolean,
        val isLocked: Boolean,
        val isShared: Boolean,
        val purchase: PackPurchase? = null,
        val badge: PackBadge? = null,
        val actions: EnumSet<PackAction>
    ) : CanvasLibraryPackListElementState()
}
