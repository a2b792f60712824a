package com.dalvavel.concepts.objects.compose.screen.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.component.ObjectPackAction
import com.dalvavel.concepts.objects.model.details.ObjectContextMenuItem
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Context menu of one object (edit / replace / delete). Choosing an option reports
 * PackDetailObjectContextMenuOptionChosen; dismissing reports ClosePackDetailObjectContextMenu, the
 * view model then clears the open row. Disabled items are listed dimmed and do not react.
 * themeIDs are taken for the caller's form; the menu options do not depend on them.
 */
@Composable
fun ObjectContextMenu(
    objectId: ObjectId,
    expanded: Boolean,
    colors: AppColors,
    inFavoritesSection: Boolean,
    items: List<ObjectContextMenuItem>,
    onUiEvent: (UIEvent) -> Unit,
    themeIDs: List<String> = emptyList(),
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onUiEvent(UIEvent.ClosePackDetailObjectContextMenu) },
        modifier = Modifier.background(Color(colors.background)),
    ) {
        for (item in items) {
            DropdownMenuItem(
                onClick = {
                    onUiEvent(UIEvent.PackDetailObjectContextMenuOptionChosen(objectId, item.option, inFavoritesSection))
                },
                enabled = item.enabled,
                contentPadding = PaddingValues(start = Sizes.contentPaddingSmall, end = Sizes.contentPadding),
            ) {
                ObjectPackAction(
                    colors = colors,
                    iconResId = item.option.iconResId,
                    active = item.option.isWarning,
                    textResId = item.option.stringResId,
                    isEnabled = item.enabled,
                )
            }
        }
    }
}
