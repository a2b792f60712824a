/*
 * Builds the Compose pieces of the objects list screen: a filter bar, a search row, section
 * headers, an empty-favorites message and a search footer. None of them holds state of its own.
 * Each takes its data and AppColors from the caller and reports user actions through a handler,
 * either the shared handle function with a UIEvent or a plain click lambda. ObjectPacksFilter
 * draws one ObjectsFilter chip per filter. PreviewObjectsSection renders a section header and both
 * chip styles with the dark color set.
 */
package com.dalvavel.concepts.objects.compose.screen.list

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.importsupport.R
import com.dalvavel.concepts.objects.SectionFilters
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.component.SearchField
import com.dalvavel.concepts.view.extensions.AppColors
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.focus.FocusRequester

/**
 * Draws the filter bar from the SectionFilters it is given and keeps no selection itself. The bold
 * chip and the close icon change only after the caller applies the emitted event and recomposes
 * with a new activeFilter.
 */
@Composable
internal fun ObjectPacksFilter(
    filters: SectionFilters,
    colors: AppColors,
    handle: (UIEvent) -> Unit
) {
    Row {
        // Any non-null activeFilter counts as filtering, so the close icon stays visible as long
        // as some filter is active.
        val isFiltering = filters.activeFilter != null
        // Switches between the filter icon and a button that clears the active filter
        Crossfade(
            targetState = isFiltering,
            modifier = Modifier
                .wrapContentHeight()
                .padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPaddingSmall
                )
                .align(Alignment.CenterVertically),
            label = "Tag Entry"
        ) { filtering ->
            if (filtering) {
                // Only this state's icon is clickable. Tapping it sends FilterCleared, which is
                // the only way this bar offers to leave the filtering state.
                Icon(
                    painter = painterResource(id = R.drawable.ic_baseline_close_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { handle(UIEvent.FilterCleared) },
                    tint = Color(colors.foreground)
                )
            } else {
                // The filter icon has no click handler. Its 2dp padding inside the 24dp size draws
                // the glyph smaller than the close icon, for example 20dp instead of 24dp.
                Icon(
                    painter = painterResource(id = com.dalvavel.concepts.objects.R.drawable.ic_filter),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(2.dp),
                    tint = Color(colors.foreground)
                )
            }
        }

        // The chips scroll sideways instead of wrapping, so any number of filters stays on one
        // row. rememberScrollState keeps the scroll offset across recompositions.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(
                    start = Sizes.contentPaddingTiny,
                    top = Sizes.contentPaddingSmall
                )
        ) {
            filters.filters.forEach { filter ->
                val subStringResId = filter.stringResId
                // A chip is selected when it equals activeFilter, so with activeFilter null no
                // chip is bold.
                val isSelected = filters.activeFilter == filter
                ObjectsFilter(
                    subStringResId,
                    colors,
                    isSelected,
                ) {
                    // Tapping a chip sends FilterActivated even when that chip is already the
                    // active one; the handler decides what a repeated activation does.
                    handle(UIEvent.FilterActivated(filter))
                }
            }
        }
    }
}

/**
 * Wraps SearchField in a padded, full-width row. It maps the field's text-change, clear and submit
 * callbacks to ListSearchUpdated, ListSearchCleared and ListSearchSubmitted, and the new text
 * travels inside ListSearchUpdated.
 */
@Composable
internal fun ObjectPacksListSearch(
    inputState: String,
    colors: AppColors,
    handle: (UIEvent) -> Unit,
    parentState: FocusRequester
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = Sizes.contentPadding,
                top = Sizes.contentPadding,
                end = Sizes.contentPadding,
                bottom = Sizes.contentPaddingSmall
            )
    ) {
        // weight(1f) gives the field all the row width left after the padding. The FocusRequester
        // is handed through unchanged.
        SearchField(
            inputState,
            colors,
            true,
            Modifier.weight(1f),
            { handle(UIEvent.ListSearchUpdated(it)) },
            { handle(UIEvent.ListSearchCleared) },
            { handle(UIEvent.ListSearchSubmitted) },
            parentState
        )
    }
}

/**
 * Shows one line of subdued 14sp text from a string resource, with no click or event attached.
 */
@Composable
internal fun ObjectsFavoritesEmptyMessage(colors: AppColors) {
    Text(
        text = stringResource(com.dalvavel.concepts.objects.R.string.objects_favorites_empty),
        modifier = Modifier
            .padding(
                start = Sizes.contentPadding,
                end = Sizes.contentPadding,
                bottom = Sizes.contentPaddingSmall
            ),
        color = Color(colors.subdued),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
    )
}

@Composable
internal fun ObjectsFilter(
    @StringRes descriptionStringResId: Int,
    colors: AppColors,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Padding comes before background and clickable, so the tiny margin on each side stays outside
    // the rounded chip and is neither tinted nor tappable. Adjacent chips are therefore separated
    // by two tiny paddings.
    Box(
        modifier = Modifier
            .padding(end = Sizes.contentPaddingTiny, start = Sizes.contentPaddingTiny)
            .background(
                color = Color(colors.secondary),
                shape = RoundedCornerShape(Sizes.cornerRadius)
            )
            .clickable { onClick() }
    ) {
        Text(
            text = stringResource(descriptionStringResId),
            modifier = Modifier
                .padding(
                    start = Sizes.contentPaddingSmall,
                    top = Sizes.contentPaddingTiny,
                    end = Sizes.contentPaddingSmall,
                    bottom = Sizes.contentPaddingTiny
                ),
            style = TextStyle(
                color = Color(colors.foreground),
                fontWeight = when (isSelected) {
                    // Selection changes only the font weight; both states use the same secondary
                    // background and foreground text color.
                    true -> FontWeight.Bold
                    else -> FontWeight.Normal
                }
            )
        )
    }
}

/**
 * Section header drawn as a full-width button: a title, an optional add button and a trailing icon.
 * The icons are dimmed when their click handler is missing.
 */
@Composable
internal fun ObjectsSection(
    @StringRes titleStringResId: Int,
    addButtonIcon: ImageVector,
    colors: AppColors,
    onAddCLicked: (() -> Unit)?,
    showAddButton: Boolean,
    trailingButtonClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The whole header is a transparent Button whose click calls onAddCLicked. When that is null,
    // the button still takes the tap but nothing runs. Zero padding and no elevation or border
    // make it look like a plain row.
    Button(
        onClick = { onAddCLicked?.invoke() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp),
        elevation = null,
        border = null,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp)
    ) {
        // SpaceBetween pushes the title to the start and the icon group to the end. The end
        // padding uses expandedIconEndPadding rather than contentPadding.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(colors.background), RectangleShape)
                .padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPaddingSmall,
                    end = Sizes.expandedIconEndPadding,
                    bottom = Sizes.contentPaddingSmall
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .background(Color(colors.background), RectangleShape)
            ) {
                Text(
                    text = stringResource(id = titleStringResId),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = Color(colors.foreground),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.15.sp
                )
            }
            Row(modifier = Modifier.align(Alignment.CenterVertically)) {
                if (showAddButton) {
                    // The plus icon is forced to 40dp by requiredSize even if the row offers less
                    // space. It is clickable only when trailingButtonClick is non-null and is
                    // tinted subdued otherwise.
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription = null,
                        modifier = Modifier
                            .requiredSize(40.dp)
                            .padding(0.dp)
                            .clickable(enabled = trailingButtonClick != null) { trailingButtonClick?.invoke() }
                            .align(Alignment.CenterVertically),
                        tint = Color(if (trailingButtonClick == null) colors.subdued else colors.foreground)
                    )
                }
                // This icon has no click of its own, so its tint follows onAddCLicked, the handler
                // of the surrounding Button.
                Icon(
                    imageVector = addButtonIcon,
                    contentDescription = null,
                    modifier = modifier
                        .wrapContentSize()
                        .padding(start = Sizes.contentPaddingSmall),
                    tint = Color(if (onAddCLicked == null) colors.subdued else colors.foreground)
                )
            }
        }
    }
}

/**
 * Renders the header with showAddButton false, so only the trailing arrow appears, and two copies
 * of one chip, selected and unselected, to compare bold with normal weight.
 */
@Preview
@Composable
internal fun PreviewObjectsSection() {
    val colors = appColorsDark()
    Column {
        ObjectsSection(
            titleStringResId = com.dalvavel.concepts.objects.R.string.objects_my_packs,
            addButtonIcon = Icons.Filled.KeyboardArrowDown,
            colors = colors,
            onAddCLicked = {},
            showAddButton = false,
            trailingButtonClick = {}
        )
        ObjectsFilter(
            descriptionStringResId = com.dalvavel.concepts.objects.R.string.objects_my_packs,
            colors = colors,
            isSelected = true,
            onClick = {}
        )
        ObjectsFilter(
            descriptionStringResId = com.dalvavel.concepts.objects.R.string.objects_my_packs,
            colors = colors,
            isSelected = false,
            onClick = {}
        )
    }
}

/**
 * Takes a raw ColorInt instead of AppColors, so callers pass the subdued color themselves. The
 * message is start-aligned across the full width, with content padding on both sides and below.
 */
@Composable
internal fun SearchFooter(
    message: String,
    @ColorInt colorSubDued: Int
) {
    Text(
        text = message,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Sizes.contentPadding, end = Sizes.contentPadding, bottom = Sizes.contentPadding),
        color = Color(colorSubDued),
        textAlign = TextAlign.Start
    )
}
