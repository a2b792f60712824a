/*
 * Draws a compact square button that anchors a dropdown of pack context menu options, plus a
 * preview. Menu visibility is not held here: the caller passes isPackImageEnabled as the expanded
 * flag. Opening and closing therefore depend on the caller changing that flag in response to
 * onClickPackImage and onLongClickPackImage, the latter being invoked when the menu asks to be
 * dismissed. Each visible option is drawn with ObjectPackAction, and a click forwards that option
 * to onClickContextMenu.
 */
package com.dalvavel.concepts.objects.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.model.list.ContextMenuOptions
import com.dalvavel.concepts.objects.model.list.PackContextMenuOption
import com.dalvavel.concepts.view.extensions.AppColors

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PackContextButton(
    onClickPackImage: () -> Unit,
    onLongClickPackImage: () -> Unit,
    onClickContextMenu: (PackContextMenuOption) -> Unit,
    isPackImageEnabled: Boolean,
    contextMenu: ContextMenuOptions,
    colors: AppColors,
    iconTint: Color,
    modifier: Modifier = Modifier,
) {
    // Turning off minimum touch-target enforcement stops Material from enlarging the button to
    // 48dp, so it stays 34dp.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // wrapContentSize before size lets the button stay 34dp and centered even when the parent
        // imposes a larger minimum size; clicking only reports to the caller and does not open the
        // menu itself.
        Button(
            onClick = { onClickPackImage() },
            modifier = modifier
                .padding(0.dp)
                .wrapContentSize()
                .size(34.dp, 34.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(colors.secondary)),
            contentPadding = PaddingValues(
                vertical = Sizes.contentPaddingSmall,
                horizontal = Sizes.contentPaddingSmall,
            ),
        ) {
            // The tint comes from the caller instead of the button's content color.
            Icon(
                painter = painterResource(id = R.drawable.pack_context_menu_button),
                contentDescription = stringResource(R.string.object_pack_context_menu_button),
                tint = iconTint
            )
            // The context menu is expanded while isPackImageEnabled is true
            DropdownMenu(
                expanded = isPackImageEnabled,
                onDismissRequest = { onLongClickPackImage() },
                modifier = Modifier.background(Color(colors.background)),
            ) {
                // Options are shown in visibleOptions order; an empty list yields an open but
                // empty menu.
                for (option in contextMenu.visibleOptions) {
                    // Selecting an item only forwards it; the menu stays open until the caller
                    // clears the expanded flag.
                    DropdownMenuItem(
                        onClick = { onClickContextMenu(option) },
                        contentPadding = PaddingValues(
                            start = Sizes.contentPaddingSmall,
                            end = Sizes.contentPadding,
                        ),
                    ) {
                        // Warning options get the active look; every item is drawn enabled, since
                        // isEnabled is fixed to true.
                        ObjectPackAction(
                            colors = colors,
                            iconResId = option.iconResId,
                            active = option.isWarning,
                            textResId = option.stringResId,
                            isEnabled = true
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun PreviewButtons() {
    val colors = appColorsDark()
    Column {
        // Expanded is true so the preview shows the open menu, built from all
        // PackContextMenuOption entries; only those that ContextMenuOptions exposes as visible are
        // drawn.
        PackContextButton(
            onClickPackImage = {},
            onLongClickPackImage = {},
            onClickContextMenu = {},
            isPackImageEnabled = true,
            contextMenu = ContextMenuOptions(PackContextMenuOption.entries),
            colors = colors,
            iconTint = Color(colors.foreground),
        )
    }
}
