/*
 * Renders a tip callout: a 300dp-wide rounded card holding a title and details text, with a small
 * downward triangle drawn beneath it, all filled with the store's background color. TipComposable
 * stacks the card and Pointer in a horizontally centered Column, so the pointer sits in the middle
 * under the card. Pointer builds its triangle path inside drawWithCache, from a draw lambda
 * remembered per StoreColors value. A preview feeds sample strings and colors from
 * composeStoreColors(false).
 */
package com.dalvavel.concepts.common.compose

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dalvavel.concepts.common.composable.CTATitleText
import com.dalvavel.concepts.common.composable.DetailsText
import com.dalvavel.concepts.view.extensions.StoreColors

@Composable
fun TipComposable(title: String, details: String, storeColors: StoreColors) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clip comes before background so the fill takes the 16dp rounded corners;
        // IntrinsicSize.Min sizes the card's height from its content.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(Color(storeColors.background))
                .width(300.dp)
                .height(IntrinsicSize.Min)
        ) {
            // Vertical padding is applied once here, while horizontal padding goes on each text
            // through rowModifier.
            Column(
                modifier = Modifier
                    .background(Color(storeColors.background))
                    .padding(vertical = 20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // One shared modifier gives the title and details the same 20dp side inset.
                val rowModifier = Modifier.padding(horizontal = 20.dp)
                CTATitleText(title, storeColors, rowModifier, 24.sp)
                Spacer(Modifier.height(10.dp))
                DetailsText(details, storeColors, modifier = rowModifier)
            }
        }
        // Centered under the 300dp card, the 20dp pointer is offset by 140dp on each side.
        Pointer(storeColors)
    }
}

/**
 * Draws a 20dp by 10dp triangle in the store's background color.
 */
@Composable
private fun Pointer(storeColors: StoreColors) {
    // Downward triangle under the tip card, starting slightly above to overlap its edge
    val cacheScope: CacheDrawScope.() -> DrawResult = remember(storeColors) {
        {
            val triangle = Path()
            // Relative moves keep the 2px upward shift, so at 40x20px the points are (0,-2),
            // (40,-2) and (20,18).
            triangle.moveTo(0f, -2f)
            triangle.relativeLineTo(size.width, 0f)
            triangle.relativeLineTo(-size.width / 2, size.height)
            triangle.close()
            // The Box has no content, so drawing behind it is the only thing shown.
            onDrawBehind {
                drawPath(
                    path = triangle,
                    color = Color(storeColors.background)
                )
            }
        }
    }
    Box(
        modifier = Modifier
            .drawWithCache(cacheScope)
            .size(20.dp, 10.dp)
    )
}

@Preview
@Composable
fun PreviewTipComposable() {
    val storeColors = composeStoreColors(false)
    TipComposable(
        "Title!",
        "Info about feature. More info about the features",
        storeColors
    )
}
