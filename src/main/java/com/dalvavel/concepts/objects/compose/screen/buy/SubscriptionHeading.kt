/*
 * Draws a fixed two-line heading. Both texts come from string resources, so only the colours and
 * the outer modifier change with the caller. The file-level JvmName keeps the generated class name
 * SubscriptionHeadingKt, and Java code reaches the composable through that class.
 */
@file:JvmName("SubscriptionHeadingKt")

package com.dalvavel.concepts.objects.compose.screen.buy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * A start-aligned column with the subscription title (24 sp, bold, foreground colour) above its
 * message (14 sp, subdued colour), each with a small top padding.
 */
@Composable
fun SubscriptionHeading(colors: AppColors, modifier: Modifier = Modifier) {
    // The caller's modifier goes on the column only. Each Text builds its own padding modifier, so
    // outer sizing or padding is not repeated for each line.
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // FontWeight(700) is the same weight as FontWeight.Bold, and the FontWeight(400) of the
        // message below is the normal weight.
        Text(
            text = stringResource(R.string.objects_buy_subscription_title),
            modifier = Modifier.padding(top = Sizes.contentPaddingSmall),
            style = TextStyle(color = Color(colors.foreground), fontSize = 24.sp, fontWeight = FontWeight(700))
        )
        Text(
            text = stringResource(R.string.objects_buy_subscription_message),
            modifier = Modifier.padding(top = Sizes.contentPaddingSmall),
            style = TextStyle(color = Color(colors.subdued), fontSize = 14.sp, fontWeight = FontWeight(400))
        )
    }
}
