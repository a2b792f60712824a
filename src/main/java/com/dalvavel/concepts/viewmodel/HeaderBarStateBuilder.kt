/*
 * Builds a HeaderBarState from four flags, reordering the arguments to match the state's
 * constructor.
 */
package com.dalvavel.concepts.viewmodel

internal class HeaderBarStateBuilder {
    operator fun invoke(
        hasMoreItemsToMove: Boolean,
        headingText: String,
        transferMode: Boolean,
        checkedItemsEmpty: Boolean
    ) = GalleryViewModel.HeaderBarState(transferMode, hasMoreItemsToMove, headingText, checkedItemsEmpty)
}
