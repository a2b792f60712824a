/*
 * Shows a fixed-width tip card with a title and detail text, followed by a small triangle pointing
 * down from the card's bottom edge. TipComposable stacks the card and then Pointer in one centered
 * column. Both are filled with the palette's background color, so the triangle reads as part of
 * the card.
 */
package com.dalvavel.concepts.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Preview of a single tip card.
 */
@Preview(showBackground = true)
@Composable
fun PreviewTipComposable() {
    TipComposable(
        cta = "Title!",
        details = "Info about feature. More info about the features",
        colors = appColorsDark(),
    )
}

/**
 * Compact card displaying a contextual tip or call-to-action with a downward pointer arrow.
 *
 * @param cta Title text of the tip.
 * @param details Supporting detail text rendered beneath the title.
 * @param colors Resolved color palette.
 */
@Composable
fun TipComposable(
    cta: String,
    details: String,
    colors: AppColors,
) {
    // Horizontal centering puts the 20dp pointer under the middle of the 300dp card, where the
    // card's bottom edge is straight rather than rounded.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // clip comes before background so the fill follows the 16dp rounded corners.
        // IntrinsicSize.Min sets the height to what the text needs at a width of 300dp.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Color(colors.background))
                .width(300.dp)
                .height(IntrinsicSize.Min),
        ) {
            Column(
                modifier = Modifier
                    .background(Color(colors.background))
                    .padding(
                        top = Sizes.contentPadding,
                        bottom = Sizes.contentPadding,
                    ),
            ) {
                // One shared modifier gives the title and the details the same horizontal inset,
                // while the column supplies the top and bottom padding.
                val textModifier = Modifier
                    .padding(
                        start = Sizes.contentPadding,
                        end = Sizes.contentPadding,
                    )
                // The title is set at 24sp, larger than the detail text below it.
                CTATitleText(cta, colors, textModifier, 24.sp)
                Spacer(Modifier.height(Sizes.contentPaddingSmall))
                DetailsText(details, colors, textModifier)
            }
        }
        Pointer(colors = colors)
    }
}

/**
 * Downward-pointing triangle positioned below the tip card.
 */
@Composable
private fun Pointer(colors: AppColors) {
    Box(
        modifier = Modifier
            .drawWithCache {
                // The path is built inside drawWithCache, so it is rebuilt when the box size
                // changes rather than on every draw.
                val path = Path()
                // Starting 2px above the box's top makes the triangle overlap the card's bottom
                // edge, so no seam shows between them.
                path.moveTo(0f, -2f)
                path.relativeLineTo(size.width, 0f)
                // At density 2, the 20dp by 10dp box is 40 by 20px, which gives the corners
                // (0,-2), (40,-2) and (20,18), with the tip at the bottom middle.
                path.relativeLineTo(-size.width / 2f, size.height)
                path.close()
                onDrawBehind {
                    // Uses the same background color as the card, so the two shapes merge.
                    drawPath(path, Color(colors.background))
                }
            }
            .size(20.dp, 10.dp),
    )
}
