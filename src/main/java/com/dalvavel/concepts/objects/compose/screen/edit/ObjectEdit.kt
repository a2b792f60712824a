/*
 * Renders the edit screen for one object from an EditObjectState, and sends every user action to
 * onUiEvent as a UIEvent instead of changing any state itself. ObjectEdit lays out a scrolling
 * column with these parts: back and previous/next navigation, a one-item preview, the name field,
 * a wrapping row of removable tag chips that ends in a tag entry chip, three brush property
 * checkboxes, and a delete action. ObjectTag, AddTagButton and NavButton are the private building
 * blocks for the chips and arrows. Text, focus and cancel state for the tag entry all round-trip
 * through the caller. The field shows state.newTagFieldValue and reports edits and focus changes
 * as events, so typed text only appears once the state owner feeds it back. A null state renders
 * an empty full-width Box instead of the screen.
 */
package com.dalvavel.concepts.objects.compose.screen.edit

import android.annotation.SuppressLint
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.common.compose.objects.ObjectsInPackPreview
import com.dalvavel.concepts.compose.ConceptsTextField
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.importsupport.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.component.ObjectPackAction
import com.dalvavel.concepts.objects.compose.component.ObjectsBackButton
import com.dalvavel.concepts.objects.compose.screen.ObjectsCheckbox
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectNavButtons
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectState
import com.dalvavel.concepts.view.extensions.AppColors
import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.objects.R as ObjectsR

/**
 * Draws the chip that holds the tag entry field. name is the current entry text and isEditing
 * picks the leading icon. opening receives every edited value, focused receives each focus change,
 * and added runs when the close icon is tapped. ObjectEdit wires added to cancelling the entry.
 * The composable keeps no state of its own, so the text shown is always whatever the caller passes
 * back in name.
 */
@Composable
private fun AddTagButton(
    name: String,
    isEditing: Boolean,
    colors: AppColors,
    focusManager: FocusManager,
    opening: (String) -> Unit,
    focused: (Boolean) -> Unit,
    added: () -> Unit,
) {
    // Uses the same border, background and 34dp minimum size as ObjectTag, so the entry chip lines
    // up with the tag chips in the FlowRow.
    Row(
        modifier = Modifier
            .padding(start = Sizes.contentPaddingSmall)
            .border(width = 1.dp, color = Color(0xFF363839), shape = RoundedCornerShape(4.dp))
            .background(Color(colors.secondary))
            .wrapContentWidth()
            .wrapContentHeight()
            .defaultMinSize(minWidth = 34.dp, minHeight = 34.dp),
    ) {
        Spacer(modifier = Modifier.width(5.dp))
        // Shows a cancel icon while the tag entry is focused, an add icon otherwise
        Crossfade(
            targetState = isEditing,
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.CenterVertically),
            label = "Tag Entry",
        ) { editing ->
            if (editing) {
                // The close icon is clickable only in the editing branch. Tapping it calls added,
                // which is the only way to cancel from inside the chip apart from moving focus
                // away.
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_close_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .clickable { added() },
                    tint = Color(colors.foreground),
                )
            } else {
                // The add icon has no click handler, so editing starts only when the text field
                // itself gains focus. The padding sits inside the 20dp size, which shrinks the
                // drawn glyph.
                Icon(
                    painter = painterResource(id = CommonR.drawable.ic_add),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(start = 5.dp, end = 2.dp),
                    tint = Color(colors.foreground),
                )
            }
        }
        Spacer(modifier = Modifier.width(5.dp))
        // The field is fully controlled: onValueChange only forwards the text, and value comes
        // back from the caller. IntrinsicSize.Min sizes the field to its content, so the chip
        // grows as text is typed. The Done key clears focus, which reaches the caller as
        // focused(false) through onFocusChanged. This composable sends no separate submit event,
        // so what happens to the typed text is up to the handler of that focus change.
        BasicTextField(
            value = name,
            onValueChange = { opening(it) },
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .wrapContentHeight()
                .onFocusChanged { focused(it.isFocused) }
                .padding(end = Sizes.contentPaddingSmall)
                .align(Alignment.CenterVertically),
            textStyle = TextStyle(
                color = Color(colors.foreground),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            singleLine = true,
            cursorBrush = SolidColor(Color(colors.inputHighlight)),
            decorationBox = { innerTextField ->
                if (name.isEmpty()) {
                    // The hint is drawn only while the entry text is empty, including when
                    // ObjectEdit maps a null newTagFieldValue to "".
                    Text(
                        text = stringResource(ObjectsR.string.add_tags),
                        color = Color(colors.subdued),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        minLines = 1,
                    )
                }
                innerTextField()
            },
        )
    }
}

/**
 * Draws an arrow button. icon is a drawable resource id. isSelected drives both enabled and the
 * tint, so false blocks clicks and dims the icon to subdued. Because the disabled container colour
 * equals the normal one, only the icon colour shows the difference.
 */
@Composable
private fun NavButton(icon: Int, isSelected: Boolean, colors: AppColors, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .padding(top = Sizes.contentPaddingSmall, bottom = Sizes.contentPaddingSmall)
            .wrapContentWidth()
            .defaultMinSize(minWidth = 33.dp, minHeight = 33.dp),
        enabled = isSelected,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(colors.secondary),
            disabledContainerColor = Color(colors.secondary),
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = Color(if (isSelected) colors.foreground else colors.subdued),
        )
    }
}

/**
 * Stateless screen entry point. It reads everything from state and reports every interaction
 * through onUiEvent, so it needs recomposition with a new state to reflect any change.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ObjectEdit(
    state: EditObjectState?,
    colors: AppColors,
    onUiEvent: (UIEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Content is built only for a non-null state. Otherwise the elvis branch at the end emits an
    // empty Box that still fills the width given by modifier.
    state?.let { editState ->
        val focusRequester = remember { FocusRequester() }
        val focusManager = LocalFocusManager.current
        // The background click uses a null indication, so tapping empty space shows no ripple. The
        // clickable comes before verticalScroll, so it applies to the whole scrolling column.
        Column(
            modifier = modifier
                .fillMaxWidth()
                // Tapping outside the text fields dismisses the keyboard
                .clickable(interactionSource = null, indication = null) { focusManager.clearFocus() }
                .wrapContentHeight()
                .background(Color(colors.background))
                .verticalScroll(rememberScrollState()),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = Sizes.contentPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                ObjectsBackButton(colors) { onUiEvent(UIEvent.NavigateBack) }
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(0.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // The button is disabled when previousObjectId is null, but onClick checks the
                    // id again before use. Focus is cleared before EditPrevObject is sent, so the
                    // keyboard closes and any focused field loses focus before the screen switches
                    // objects.
                    NavButton(
                        icon = ObjectsR.drawable.ic_prev,
                        isSelected = editState.navButtons.previousObjectId != null,
                        colors = colors,
                        onClick = {
                            editState.navButtons.previousObjectId?.let {
                                focusManager.clearFocus()
                                onUiEvent(UIEvent.EditPrevObject(it))
                            }
                        },
                    )
                    // Mirrors the previous button for nextObjectId and sends EditNextObject with
                    // that id.
                    NavButton(
                        icon = ObjectsR.drawable.ic_next,
                        isSelected = editState.navButtons.nextObjectId != null,
                        colors = colors,
                        onClick = {
                            editState.navButtons.nextObjectId?.let {
                                focusManager.clearFocus()
                                onUiEvent(UIEvent.EditNextObject(it))
                            }
                        },
                    )
                }
            }
            // Wraps the single name and thumbnail in one-element lists, so the pack preview
            // component shows just this object.
            ObjectsInPackPreview(
                1,
                listOf(editState.name),
                listOf(editState.objectThumbnail),
                false,
                colors,
                1,
            )
            Text(
                text = stringResource(ObjectsR.string.edit_object_detail_title),
                modifier = Modifier.padding(start = Sizes.contentPadding, end = Sizes.contentPadding),
                style = TextStyle(color = Color(colors.foreground), fontWeight = FontWeight.SemiBold),
            )
            Text(
                text = stringResource(ObjectsR.string.edit_object_detail_description),
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPaddingTiny,
                    end = Sizes.contentPadding,
                ),
                style = TextStyle(color = Color(colors.subdued)),
            )
            // Every keystroke is sent as ObjectNameChanged. The field displays editState.name, so
            // edits become visible only after the state holder emits the updated name.
            ConceptsTextField(
                editState.name,
                ObjectsR.string.edit_pack_name_placeholder,
                ImeAction.Done,
                { onUiEvent(UIEvent.ObjectNameChanged(it)) },
                colors,
                true,
                focusRequester,
                focusManager,
                colors.foreground,
                Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPadding,
                    end = Sizes.contentPadding,
                ),
            )
            // Chips wrap onto new lines when the row is full, with contentPaddingSmall between
            // items on both axes. Each chip also adds its own start padding.
            FlowRow(
                modifier = Modifier.padding(
                    start = Sizes.contentPaddingSmall,
                    top = Sizes.contentPadding,
                    end = Sizes.contentPaddingSmall,
                ),
                horizontalArrangement = Arrangement.spacedBy(Sizes.contentPaddingSmall),
                verticalArrangement = Arrangement.spacedBy(Sizes.contentPaddingSmall),
            ) {
                // One chip per tag, in list order. A removal event carries only the tag text, so
                // two equal tags cannot be told apart by RemoveTag.
                editState.tags.forEach {
                    ObjectTag(
                        name = it,
                        colors = colors,
                        onUiEvent = onUiEvent,
                    )
                }
                // The entry chip always comes last, after the existing tags. A null
                // newTagFieldValue is shown as an empty field, which brings up the hint.
                // Cancelling sends AddTagCancelled first and only then clears focus, so the
                // focus-loss TagEntryFocused(false) event follows the cancel.
                AddTagButton(
                    name = editState.newTagFieldValue ?: "",
                    isEditing = editState.entryFocused,
                    colors = colors,
                    focusManager = focusManager,
                    opening = { onUiEvent(UIEvent.AddTagValueChanged(it)) },
                    focused = { onUiEvent(UIEvent.TagEntryFocused(it)) },
                    added = {
                        onUiEvent(UIEvent.AddTagCancelled)
                        focusManager.clearFocus()
                    },
                )
            }
            // The top padding is doubled to separate the properties section from the tag row.
            Text(
                text = stringResource(ObjectsR.string.edit_object_properties_title),
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPadding * 2,
                    end = Sizes.contentPadding,
                ),
                style = TextStyle(color = Color(colors.foreground), fontWeight = FontWeight.SemiBold),
            )
            Text(
                text = stringResource(ObjectsR.string.edit_object_properties_description),
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPaddingTiny,
                    end = Sizes.contentPadding,
                    bottom = Sizes.contentPaddingSmall,
                ),
                style = TextStyle(color = Color(colors.subdued)),
            )
            // Each checkbox shows a boolean from the state, and its toggle event carries no value.
            // The state holder must flip the flag itself, and the box only changes once the new
            // state arrives.
            ObjectsCheckbox(
                editState.brushType,
                ObjectsR.string.edit_pack_pack_toggle_title_brush_type,
                colors,
            ) { onUiEvent(UIEvent.ObjectBrushTypeToggled) }
            ObjectsCheckbox(
                editState.brushSize,
                ObjectsR.string.edit_pack_pack_toggle_title_brush_size,
                colors,
            ) { onUiEvent(UIEvent.ObjectBrushSizeToggled) }
            ObjectsCheckbox(
                editState.brushColor,
                ObjectsR.string.edit_pack_pack_toggle_title_brush_color,
                colors,
            ) { onUiEvent(UIEvent.ObjectBrushColorToggled) }
            Text(
                text = stringResource(ObjectsR.string.edit_pack_pack_actions_title),
                modifier = Modifier.padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPadding,
                    end = Sizes.contentPadding,
                    bottom = Sizes.contentPaddingSmall,
                ),
                style = TextStyle(color = Color(colors.foreground), fontWeight = FontWeight.SemiBold),
            )
            // The click sits on the wrapping Box, so a tap anywhere on the action sends
            // ObjectEditDeleteChosen with this object's id.
            Box(
                modifier = Modifier
                    .padding(start = Sizes.contentPaddingSmall, end = Sizes.contentPaddingSmall)
                    .clickable { onUiEvent(UIEvent.ObjectEditDeleteChosen(editState.objectId)) },
            ) {
                ObjectPackAction(
                    colors,
                    ObjectsR.drawable.delete_pack,
                    true,
                    ObjectsR.string.object_context_delete,
                    true,
                )
            }
            // Leaves space below the delete action at the end of the scroll.
            Spacer(modifier = Modifier.height(Sizes.contentPadding))
        }
    } ?: Box(modifier = modifier.fillMaxWidth())
}

/**
 * Renders the screen with sample data: three tags (one long, to exercise wrapping), a null tag
 * entry value, and both neighbour ids null, so both arrows show disabled. onUiEvent ignores
 * events, so nothing the user does here changes what is shown.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun ObjectEditPreview() {
    ObjectEdit(
        state = EditObjectState(
            ObjectId(2L),
            "Name",
            listOf("Tag one", "Tag two", "A longgggggg tag"),
            false,
            true,
            true,
            true,
            true,
            null,
            EditObjectNavButtons(null, null),
        ),
        colors = appColorsDark(),
        onUiEvent = {},
    )
}

/**
 * Draws one existing tag as a chip with the same shape and size as the entry chip. Only the close
 * icon is interactive, and it sends RemoveTag with this chip's text. The label itself does nothing
 * on tap.
 */
@Composable
private fun ObjectTag(name: String, colors: AppColors, onUiEvent: (UIEvent) -> Unit) {
    Row(
        modifier = Modifier
            .padding(start = Sizes.contentPaddingSmall)
            .border(width = 1.dp, color = Color(0xFF363839), shape = RoundedCornerShape(4.dp))
            .background(Color(colors.secondary))
            .wrapContentWidth()
            .wrapContentHeight()
            .defaultMinSize(minWidth = 34.dp, minHeight = 34.dp),
    ) {
        Spacer(modifier = Modifier.width(5.dp))
        // Unlike the screen background, this click shows a ripple, bounded to the 20dp icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_baseline_close_24),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .clickable(interactionSource = null, indication = ripple()) {
                    onUiEvent(UIEvent.RemoveTag(name))
                }
                .align(Alignment.CenterVertically),
            tint = Color(colors.foreground),
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = name,
            modifier = Modifier
                .wrapContentHeight()
                .padding(end = Sizes.contentPaddingSmall)
                .align(Alignment.CenterVertically),
            style = TextStyle(
                color = Color(colors.foreground),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
