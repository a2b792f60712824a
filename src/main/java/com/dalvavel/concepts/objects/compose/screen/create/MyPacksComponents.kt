/*
 * Shows the My Packs hint as one Text in the subdued color at 14 sp medium weight, and gives a
 * preview that draws it with the dark color set. The caller supplies both the colors and the
 * modifier, and the hint adds its own side and bottom padding.
 */
package com.dalvavel.concepts.objects.compose.screen.create

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Subdued hint in My Packs asking the user to tap to create.
 */
@Composable
fun ObjectsMyPacksTapToCreate(colors: AppColors, modifier: Modifier) {
    // The padding is chained after the caller's modifier, so whatever the caller set applies
    // outside it. No top padding is added.
    Text(
        text = stringResource(R.string.objects_my_packs_tap_to_create),
        modifier = modifier.padding(
            start = Sizes.contentPadding,
            end = Sizes.contentPadding,
            bottom = Sizes.contentPaddingSmall
        ),
        color = Color(colors.subdued),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
}

@Composable
fun PreviewTapToCreate() {
    Column {
        // Uses a bare Modifier and the dark colors so the hint can be viewed on its own.
        ObjectsMyPacksTapToCreate(appColorsDark(), Modifier)
    }
}
