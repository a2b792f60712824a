/*
 * Draws a row of equal-width icon segments in which the segment at selectedIndex gets a filled
 * rounded background and a tap on any segment reports that segment's index. The control keeps no
 * selection state of its own: the caller holds the index and passes it back in, as the preview
 * does with a remembered int. Each segment is a radio-button-role accessibility node labelled with
 * its option's description. Two previews render the same three-option sample in the dark and light
 * palettes.
 */
package com.dalvavel.concepts.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.common.compose.appColorsLight
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Height of the control in dp, kept as a Float and converted with .dp where it is applied.
 */
val SegmentedIconButtonsHeight = 32f

/**
 * A segmented control with icon-only, equal-width segments.
 *
 * @param options The list of segments to render.
 * @param selectedIndex Index of the currently-selected segment.
 * @param onOptionSelected Called when the user picks a segment.
 * @param colors Color palette.
 * @param modifier Optional [Modifier] for the outer control surface.
 */
@Composable
fun SegmentedIconButtons(
    options: List<SegmentedOption>,
    selectedIndex: Int,
    onOptionSelected: (Int) -> Unit,
    colors: AppColors,
    modifier: Modifier = Modifier,
) {
    // The same shape both clips each segment and fills the selected background, so the touch
    // ripple and the highlight share the same rounded corners.
    val shape = RoundedCornerShape(Sizes.cornerRadius)
    // The semantics modifier with mergeDescendants = false does not merge the children, so each
    // segment remains a separate selectable node.
    Row(
        modifier = modifier
            .height(SegmentedIconButtonsHeight.dp)
            .semantics(mergeDescendants = false) {},
    ) {
        // An index outside the list, such as -1, highlights no segment; an empty list leaves an
        // empty row of fixed height.
        options.forEachIndexed { index, option ->
            val isSelected = index == selectedIndex
            // weight(1f) splits the row equally, so at the preview's 226 dp width each of the
            // three segments gets about 75.3 dp.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(shape)
                    .then(if (isSelected) Modifier.background(Color(colors.secondary), shape) else Modifier)
                    .selectable(
                        selected = isSelected,
                        role = Role.RadioButton,
                        onClick = { onOptionSelected(index) },
                    )
                    .semantics { contentDescription = option.contentDescription },
                contentAlignment = Alignment.Center,
            ) {
                // The label is set on the enclosing Box, so the icon passes null and the
                // description is announced once.
                Icon(
                    painter = painterResource(option.iconResId),
                    contentDescription = null,
                    tint = Color(colors.foreground),
                )
            }
        }
    }
}

@Preview
@Composable
private fun SegmentedIconButtonsDarkPreview() {
    SegmentedIconButtonsPreview(colors = appColorsDark())
}

@Preview
@Composable
private fun SegmentedIconButtonsLightPreview() {
    SegmentedIconButtonsPreview(colors = appColorsLight())
}

@Composable
private fun SegmentedIconButtonsPreview(colors: AppColors) {
    // Remembered state makes the preview interactive: a tap writes the new index, which recomposes
    // the control with that segment selected.
    var selectedIndex by remember { mutableIntStateOf(0) }
    Column(Modifier.padding(16.dp)) {
        SegmentedIconButtons(
            options = listOf(
                SegmentedOption(R.drawable.ic_pdf_layout_grid, "Grid layout"),
                SegmentedOption(R.drawable.ic_pdf_layout_vertical, "Vertical layout"),
                SegmentedOption(R.drawable.ic_pdf_layout_horizontal, "Horizontal layout"),
            ),
            selectedIndex = selectedIndex,
            onOptionSelected = { selectedIndex = it },
            colors = colors,
            modifier = Modifier.width(226.dp),
        )
    }
}
