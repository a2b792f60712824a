/*
 * Draws the screen for editing an object pack from a nullable EditObjectPackState, and draws only
 * an empty filler when that state is null. The state is only read here. Every edit, toggle and
 * button press is sent out through onUiEvent as a UIEvent, so a change shows on screen only once a
 * new state is passed back in. From top to bottom the screen has a back button, a grid preview of
 * the pack's objects, name and description fields, three brush property toggles, an apply-to-all
 * button, an optional pressure reset, and share and delete actions that canShare and canDelete
 * switch on. The preview at the end builds a seven-object pack with editObjectPackState and draws
 * it in dark colours.
 */
package com.dalvavel.concepts.objects.compose.screen.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.common.compose.objects.ObjectsInPackPreview
import com.dalvavel.concepts.compose.ConceptsTextField
import com.dalvavel.concepts.compose.DetailsTextMarkdown
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.core.PurchaseStatus
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.CanvasLibraryPackViewElementState
import com.dalvavel.concepts.core.ui.library.Flag
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackAction
import com.dalvavel.concepts.core.ui.library.PackPurchase
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.component.ObjectPackAction
import com.dalvavel.concepts.objects.compose.component.ObjectsBackButton
import com.dalvavel.concepts.objects.compose.component.previewOverlayState
import com.dalvavel.concepts.objects.compose.screen.ObjectsCheckbox
import com.dalvavel.concepts.objects.compose.screen.ObjectsEditButton
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectPackState
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectPackStateKt.editObjectPackState
import com.dalvavel.concepts.objects.model.details.PackViewItem
import com.dalvavel.concepts.view.extensions.AppColors
import java.util.EnumSet

/**
 * Draws the edit form for one pack. canShare and canDelete decide which actions appear, and
 * maxColumns is passed to the object preview grid. Because the optional modifier comes before the
 * required maxColumns, callers that leave it out must name the arguments after it, as the preview
 * does.
 */
@Composable
fun ObjectPackEdit(
    objectPackState: EditObjectPackState?,
    colors: AppColors,
    onUiEvent: (UIEvent) -> Unit,
    modifier: Modifier = Modifier,
    maxColumns: Int,
    canShare: Boolean,
    canDelete: Boolean,
) {
    // A null state draws no form and sends no events. The elvis branch puts in a Box that still
    // fills the space given by the caller's modifier.
    objectPackState?.let { state ->
        val focusRequester = remember { FocusRequester() }
        // The focus manager comes from the composition local and is given to both text fields
        // together with the requester.
        val focusManager = LocalFocusManager.current

        // Modifier order matters here. imePadding comes before verticalScroll, so the scroll area
        // shrinks above the keyboard and the lower fields can still be scrolled into view.
        // background comes before verticalScroll, so the fill covers the fixed viewport rather
        // than moving with the content.
        Column(
            verticalArrangement = Arrangement.Center,
            modifier = modifier
                .fillMaxSize()
                .imePadding()
                .background(Color(colors.background))
                .verticalScroll(rememberScrollState()),
        ) {
            // The back button only sends NavigateBack; the caller decides what leaving the screen
            // means.
            ObjectsBackButton(colors) { onUiEvent.invoke(UIEvent.NavigateBack) }

            // Passed by position: the object count, names and bitmaps from the state, a fixed
            // false flag, the colours, maxColumns, and the same modifier the caller gave the
            // screen.
            ObjectsInPackPreview(
                state.objectsCount,
                state.objectNames,
                state.objectBitmaps,
                false,
                colors,
                maxColumns,
                modifier,
            )

            Text(
                text = stringResource(R.string.edit_pack_pack_detail_title),
                style = TextStyle(color = Color(colors.foreground), fontWeight = FontWeight.Bold),
                modifier = Modifier
                    .padding(start = Sizes.contentPadding, end = Sizes.contentPadding),
            )

            Text(
                text = stringResource(R.string.edit_pack_pack_detail_description),
                style = TextStyle(color = Color(colors.subdued)),
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPaddingSmall,
                    end = Sizes.contentPadding,
                ),
            )

            // The name field shows state.name. Each change sends PackNameChanged with the new text
            // instead of storing it here. The onFocusChanged lambda ignores its argument and sends
            // PackNameFocusLost on every call. isValid comes from state.nameValid. ImeAction.Next
            // and word capitalisation set the keyboard for a title-like entry.
            ConceptsTextField(
                text = state.name,
                placeholder = R.string.edit_pack_name_placeholder,
                imeAction = ImeAction.Next,
                onValueChange = { onUiEvent.invoke(UIEvent.PackNameChanged(it)) },
                appColors = colors,
                enabled = true,
                focusRequester = focusRequester,
                focusManager = focusManager,
                textColor = colors.foreground,
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPadding,
                    end = Sizes.contentPadding,
                ),
                capitalization = KeyboardCapitalization.Words,
                onFocusChanged = { onUiEvent.invoke(UIEvent.PackNameFocusLost) },
                isValid = state.nameValid,
            )

            // The description field shares the requester and focus manager with the name field,
            // but it has no focus callback and no isValid. Its keyboard action is Done, and it
            // capitalises sentences rather than words.
            ConceptsTextField(
                text = state.description,
                placeholder = R.string.edit_pack_description_placeholder,
                imeAction = ImeAction.Done,
                onValueChange = { onUiEvent.invoke(UIEvent.PackDescriptionChanged(it)) },
                appColors = colors,
                enabled = true,
                focusRequester = focusRequester,
                focusManager = focusManager,
                textColor = colors.foreground,
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPadding,
                    end = Sizes.contentPadding,
                ),
                capitalization = KeyboardCapitalization.Sentences,
            )

            // The top padding is doubled to open a visibly separate properties section after the
            // text fields.
            Text(
                text = stringResource(R.string.edit_pack_pack_properties_title),
                style = TextStyle(color = Color(colors.foreground), fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPadding * 2,
                    end = Sizes.contentPadding,
                ),
            )

            // The description is formatted with the apply button's own title string, so the text
            // always names the button shown below it, even when that title is changed or
            // translated.
            val applyPropertiesDescription = stringResource(
                R.string.edit_pack_pack_properties_description,
                stringResource(R.string.edit_pack_pack_apply_properties_button_title),
            )
            Text(
                text = applyPropertiesDescription,
                style = TextStyle(color = Color(colors.subdued)),
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPaddingSmall,
                    end = Sizes.contentPadding,
                ),
            )

            // This extra note goes through DetailsTextMarkdown instead of Text, so its string
            // resource can carry markdown. It is drawn at a fixed 14sp in the subdued colour.
            DetailsTextMarkdown(
                stringResource(R.string.edit_pack_pack_properties_description_extra),
                colors,
                Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPaddingSmall,
                    end = Sizes.contentPadding,
                ),
                TextStyle(
                    color = Color(colors.subdued),
                    fontSize = 14.sp,
                ),
            )

            Spacer(Modifier.height(Sizes.contentPaddingSmall))

            // Each checkbox takes its value from a state flag. Its change callback ignores the new
            // value and sends a toggle event with no payload, so whoever handles the event flips
            // the stored flag. The brush size and brush colour boxes below work the same way.
            ObjectsCheckbox(
                initialValue = state.brushType,
                stringResource = R.string.edit_pack_pack_toggle_title_brush_type,
                colors = colors,
                onValueChanged = { onUiEvent.invoke(UIEvent.PackBrushTypeToggled) },
            )

            ObjectsCheckbox(
                initialValue = state.brushSize,
                stringResource = R.string.edit_pack_pack_toggle_title_brush_size,
                colors = colors,
                onValueChanged = { onUiEvent.invoke(UIEvent.PackBrushSizeToggled) },
            )

            ObjectsCheckbox(
                initialValue = state.brushColor,
                stringResource = R.string.edit_pack_pack_toggle_title_brush_color,
                colors = colors,
                onValueChanged = { onUiEvent.invoke(UIEvent.PackBrushColorToggled) },
            )

            Text(
                text = stringResource(R.string.edit_pack_pack_apply_properties_title),
                style = TextStyle(color = Color(colors.foreground), fontWeight = FontWeight.Bold),
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPadding,
                    end = Sizes.contentPadding,
                ),
            )

            Text(
                text = stringResource(R.string.edit_pack_pack_apply_properties_description),
                style = TextStyle(color = Color(colors.subdued)),
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPaddingSmall,
                    end = Sizes.contentPadding,
                ),
            )

            // The Box centres the button inside the padded row rather than leaving it at the start
            // edge.
            Box(
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPaddingSmall,
                    end = Sizes.contentPadding,
                ),
                contentAlignment = Alignment.Center,
            ) {
                // Sends ApplyPropertiesToAllObjects with no arguments; which properties are
                // applied is read from the state by whoever handles the event.
                ObjectsEditButton(
                    stringResource = R.string.edit_pack_pack_apply_properties_button_title,
                    colors = colors,
                    onClick = { onUiEvent.invoke(UIEvent.ApplyPropertiesToAllObjects) },
                )
            }

            // The whole reset-pressure block, with its title, description and button, is drawn
            // only while state.showResetPressure is true.
            if (state.showResetPressure) {
                Text(
                    text = stringResource(R.string.edit_pack_pack_reset_pressure_title),
                    style = TextStyle(color = Color(colors.foreground), fontWeight = FontWeight.Bold),
                    modifier = Modifier.padding(
                        start = Sizes.contentPadding,
                        top = Sizes.contentPadding,
                        end = Sizes.contentPadding,
                    ),
                )

                Text(
                    text = stringResource(R.string.edit_pack_pack_reset_pressure_description),
                    style = TextStyle(color = Color(colors.subdued)),
                    modifier = Modifier.padding(
                        start = Sizes.contentPadding,
                        top = Sizes.contentPaddingSmall,
                        end = Sizes.contentPadding,
                    ),
                )

                Box(
                    modifier = Modifier.padding(
                        start = Sizes.contentPadding,
                        top = Sizes.contentPaddingSmall,
                        end = Sizes.contentPadding,
                    ),
                    contentAlignment = Alignment.Center,
                ) {
                    // Sends ResetPressure. Like the other buttons, it changes no state here.
                    ObjectsEditButton(
                        stringResource = R.string.edit_pack_pack_reset_pressure_button_title,
                        colors = colors,
                        onClick = { onUiEvent.invoke(UIEvent.ResetPressure) },
                    )
                }
            }

            // The "actions" header appears only if at least one action is allowed. Each action is
            // then checked on its own, so the header can sit above a single share or delete entry.
            if (canShare || canDelete) {
                Text(
                    text = stringResource(R.string.edit_pack_pack_actions_title),
                    style = TextStyle(color = Color(colors.foreground), fontWeight = FontWeight.Bold),
                    modifier = Modifier.padding(
                        start = Sizes.contentPadding,
                        top = Sizes.contentPadding,
                        end = Sizes.contentPadding,
                        bottom = Sizes.contentPaddingSmall,
                    ),
                )

                if (canShare) {
                    // The click is handled by the surrounding Box rather than by ObjectPackAction.
                    // active is false, so share is drawn in its inactive style.
                    Box(
                        modifier = Modifier
                            .padding(start = Sizes.contentPaddingSmall, end = Sizes.contentPaddingSmall)
                            .clickable { onUiEvent.invoke(UIEvent.PackEditShareChosen) },
                        contentAlignment = Alignment.Center,
                    ) {
                        ObjectPackAction(
                            colors = colors,
                            iconResId = R.drawable.share_pack,
                            active = false,
                            textResId = R.string.object_pack_context_share,
                            isEnabled = true,
                        )
                    }
                }

                // Delete is drawn with active set to true, unlike share, and it carries data in
                // its event.
                if (canDelete) {
                    Box(
                        modifier = Modifier
                            .padding(start = Sizes.contentPaddingSmall, end = Sizes.contentPaddingSmall)
                            .clickable {
                                // The delete event carries state.isShared from the state this
                                // composition drew, so the handler gets the shared status along
                                // with the request.
                                onUiEvent.invoke(
                                    UIEvent.PackEditDeleteChosen(
                                        state.isShared,
                                    ),
                                )
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        ObjectPackAction(
                            colors = colors,
                            iconResId = R.drawable.delete_pack,
                            active = true,
                            textResId = R.string.object_pack_context_delete,
                            isEnabled = true,
                        )
                    }
                }
            }

            // The bottom spacer keeps the last action off the scroll edge.
            Spacer(Modifier.height(Sizes.contentPadding))
        }
    } ?: Box(modifier = modifier.fillMaxSize())
}

/**
 * Preview for the design tool only. It builds the state from library types instead of taking
 * parameters.
 */
@Preview
@Composable
fun ObjectPackDetailEditPreview() {
    // Seven object ids, 1 to 7, so the preview grid has more objects than a single short row.
    val ids = (1L..7L).map { ObjectId(value = it) }

    // Every object gets the same loaded state with all permissions granted and no flags. Only the
    // name differs, built from the id's string form.
    val objectStates = ids.associateWith { id ->
        CanvasLibraryObjectElementState.Loaded(
            name = "$id name",
            canEdit = true,
            canDelete = true,
            canReplace = true,
            canImport = true,
            isFavorite = true,
            searchTags = emptyArray(),
            flags = EnumSet.noneOf(Flag::class.java),
        )
    }

    // The pack has all three brush flags set, canResetPressure set to true, and both the Share and
    // Delete actions, so the preview can reach each optional part of the form.
    val packItem = PackViewItem(
        state = CanvasLibraryPackViewElementState.Loaded(
            name = "Pack",
            description = "Description that is really long and goes onto two lines but only just",
            canEdit = true,
            canAddObject = true,
            isFavorite = false,
            isShared = false,
            searchTerm = "",
            flags = EnumSet.of(Flag.ApplyBrushType, Flag.ApplyBrushSize, Flag.ApplyBrushColor),
            purchase = PackPurchase(
                status = PurchaseStatus.Unpurchased,
                id = "£3.99",
            ),
            creator = null,
            canResetPressure = true,
            actions = EnumSet.of(PackAction.Share, PackAction.Delete),
        ),
        canShare = true,
        objectIds = ids,
    ).apply {
        // objectStates is set after construction through apply, because it is assigned as a
        // property here and not passed to the constructor.
        this.objectStates = objectStates
    }

    // editObjectPackState gets the pack item, an explicit name and description, and the same
    // object state map, and returns the EditObjectPackState that the screen draws.
    val objectPackState = editObjectPackState(
        packItem,
        "Name",
        "Description",
        objectStates,
    )

    val colors = appColorsDark()
    // onUiEvent is a no-op, so typing and toggles in the preview send events that nothing handles,
    // and the drawn state never changes. maxColumns is taken from the overlay preview state built
    // with the same colours.
    ObjectPackEdit(
        objectPackState = objectPackState,
        colors = colors,
        onUiEvent = {},
        maxColumns = previewOverlayState(colors).maxColumns,
        canShare = true,
        canDelete = true,
    )
}
