/*
 * Shows the message for a user who has accepted no shared packs, styled the same way as the My
 * Packs hint. A preview draws it inside a Column with the dark color set.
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

@Composable
fun PreviewSharedWithMe() {
    Column {
        // Uses a bare Modifier, so the only spacing comes from the message's own padding.
        SharedWithMeAcceptedNoPacks(appColorsDark(), Modifier)
    }
}

/**
 * Tells the user they have not accepted any shared packs.
 */
@Composable
fun SharedWithMeAcceptedNoPacks(colors: AppColors, modifier: Modifier) {
    // The padding follows the caller's modifier, so the caller's settings wrap around it. There is
    // no top padding, which leaves the space above to the parent layout.
    Text(
        text = stringResource(R.string.objects_shared_with_me_not_accepted_any),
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
