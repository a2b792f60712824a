/*
 * Packs four Boolean flags into a WorkspaceCollapseStates: command panel open, canvas rotated,
 * add-artboard selected and animation panel selected, in that order.
 */
package com.dalvavel.concepts.view

import com.dalvavel.concepts.dialog.WorkspaceCollapseStates

internal object WorkspaceCollapseStatesFunction : suspend (
    Boolean, Boolean, Boolean, Boolean) -> WorkspaceCollapseStates {

    /**
     * Arguments map by position only, so swapping two parameters here would silently swap those
     * states.
     */
    override suspend fun invoke(
        commandPanelOpen: Boolean,
        canvasRotated: Boolean,
        addArtboardSelected: Boolean,
        animationPanelSelected: Boolean
    ) = WorkspaceCollapseStates(
        commandPanelOpen,
        canvasRotated,
        addArtboardSelected,
        animationPanelSelected
    )
}
