package com.dalvavel.concepts.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The shared spacings and sizes of the Compose screens. The getters keep the names the Java
 * callers use for the Dp (float) values.
 */
object Sizes {
    @get:JvmName("getContentPaddingTiny_D9Ej5fM")
    val contentPaddingTiny: Dp = 4.dp

    @get:JvmName("getContentPaddingSmall_D9Ej5fM")
    val contentPaddingSmall: Dp = 8.dp

    @get:JvmName("getContentPadding_D9Ej5fM")
    val contentPadding: Dp = 16.dp

    @get:JvmName("getContentPaddingLarge_D9Ej5fM")
    val contentPaddingLarge: Dp = 24.dp

    @get:JvmName("getContentPaddingXLarge_D9Ej5fM")
    val contentPaddingXLarge: Dp = 32.dp

    @get:JvmName("getContentPaddingXXLarge_D9Ej5fM")
    val contentPaddingXXLarge: Dp = 48.dp

    /** Top and bottom margin of a banner row. */
    @get:JvmName("getBannerVerticalMargin_D9Ej5fM")
    val BannerVerticalMargin: Dp = 12.dp

    @get:JvmName("getCornerRadius_D9Ej5fM")
    val cornerRadius: Dp = 8.dp

    /** Width and height of an object thumbnail image. */
    @get:JvmName("getObjectImage_D9Ej5fM")
    val objectImage: Dp = 100.dp

    /** Width and height of a cell of the objects grid: the image and its inset. */
    @get:JvmName("getObjectCell_D9Ej5fM")
    val objectCell: Dp = 110.dp

    @get:JvmName("getFavoriteButtonSize_D9Ej5fM")
    val favoriteButtonSize: Dp = 32.dp

    /** End padding of a section heading's expand icon. */
    @get:JvmName("getExpandedIconEndPadding_D9Ej5fM")
    val expandedIconEndPadding: Dp = 12.dp
}

/** The space above a screen's heading: the content padding, as a vertical spacer. */
@Composable
fun Sizes.TopSpacer(modifier: Modifier) {
    Spacer(modifier.height(contentPadding))
}
