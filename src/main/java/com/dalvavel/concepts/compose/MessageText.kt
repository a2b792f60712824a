package com.dalvavel.concepts.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.dalvavel.concepts.view.extensions.AppColors

/** A message in the subdued colour, padded by the content padding at the sides and a little on top. */
@Composable
fun MessageText(@StringRes resId: Int, colors: AppColors) {
    MessageText(
        stringResource(resId),
        colors,
        Modifier.padding(start = Sizes.contentPadding, top = Sizes.contentPaddingTiny, end = Sizes.contentPadding)
    )
}

@Composable
fun MessageText(text: String, colors: AppColors, modifier: Modifier = Modifier) {
    Text(text, modifier, style = TextStyle(color = Color(colors.subdued)))
}
