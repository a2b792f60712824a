/*
 * Draws the content of one reorderable object cell: called with the reorderable item scope, it
 * passes that scope, the item and settings from detail and overlayState into
 * ObjectPackDetailsObject. Only the scope takes part in the changed check before drawing.
 */
package com.dalvavel.concepts.objects.compose.screen.detail

import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.model.ObjectPackOverlayState
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailState
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailsItem
import com.dalvavel.concepts.view.extensions.AppColors
import androidx.compose.runtime.Composer
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * All values are captured when the grid cell is built, so new item or detail values need a new
 * instance.
 */
internal class ObjectPackDetailsObjectItemContent(
    private val detailsItem: ObjectPackDetailsItem,
    private val detail: ObjectPackDetailState,
    private val colors: AppColors,
    private val overlayState: ObjectPackOverlayState,
    private val uiEvent: (UIEvent) -> Unit,
) : Function4<ReorderableCollectionItemScope, Boolean, Composer, Int, Unit> {

    override fun invoke(
        reorderableScope: ReorderableCollectionItemScope,
        isDragging: Boolean,
        composerParam: Composer,
        changed: Int
    ) {
        val composer = composerParam as Composer
        // Mark the scope as changed unless the caller already reported its state
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(reorderableScope)) 4 else 2
        }
        // Skipped only when dirty and 0x83 equals 130 (2 + 128), that is, scope reported
        // unchanged, bit 128 set and bit 1 clear. With changed 0 and a changed scope, dirty is 4
        // and the body runs.
        if (!composer.shouldExecute((dirty and 0x83) != 130, dirty and 1)) {
            composer.skipToGroupEnd()
            return
        }
        // Throws ClassCastException unless detailsItem is an ObjectPackDetailsItem.Object.
        val concreteDetailsItem = detailsItem as ObjectPackDetailsItem.Object
        // Drags stay enabled when nothing is dragged, or when draggedItemId equals this objectId
        // as a string: draggedItemId "7" keeps object 7 draggable and disables every other object.
        // Context menu items are looked up by viewId.
        ObjectPackDetailsObject(
            scope = reorderableScope,
            item = concreteDetailsItem,
            viewId = detailsItem.viewId,
            namesVisibleInGrid = detail.showNamesInGrid,
            contextMenuItems = detail.getContextMenuItems(detailsItem.viewId),
            colors = colors,
            enableObjectDrags =
                detail.draggedItemId == null ||
                        detail.draggedItemId == concreteDetailsItem.objectId.toString(),
            enableAddObjectToPack = overlayState.allowObjectDrags,
            uiEvent = uiEvent,
            composer = composer,
            (dirty and 0xe) or (AppColors.`$stable` shl 15)
        )
    }
}
