@file:JvmName("ImagesSectionKt")

package com.dalvavel.concepts.objects.compose.screen.images

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Header row of the Images section (Kotlin form of the decompiled ImagesSection.kt): a full-width
 * transparent button whose tap calls onRemove (the expand toggle; a null onRemove makes the tap a
 * no-op), holding the "objects_images" title (24sp bold) and the section icon at the far end,
 * dimmed to the subdued colour when there is no onRemove. onClick is taken but, as in the
 * decompiled body, not used by the header itself.
 */
@Composable
fun ImagesSection(
    imageIcon: ImageVector,
    colors: AppColors,
    onClick: () -> Unit,
    onRemove: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Button(
        onClick = { onRemove?.invoke() },
        modifier = Modifier.fillMaxWidth(),
        elevation = null,
        border = null,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
        contentPadding = PaddingValues(0.dp),
    ) {
        Row(
            modifier
                .fillMaxWidth()
                .background(Color(colors.background), RectangleShape)
                .padding(
                    start = Sizes.contentPadding,
                    top = Sizes.contentPaddingSmall,
                    end = Sizes.expandedIconEndPadding,
                    bottom = Sizes.contentPaddingSmall,
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            val foreground = Color(colors.foreground)
            Text(
                text = stringResource(R.string.objects_images),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = foreground,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.15.sp,
            )
            // The icon sits in its own start-packed row; SpaceBetween pushes it to the far end.
            Row(Modifier.align(Alignment.CenterVertically), horizontalArrangement = Arrangement.Start) {
                Icon(
                    imageVector = imageIcon,
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize().align(Alignment.CenterVertically),
                    tint = Color(if (onRemove == null) colors.subdued else colors.foreground),
                )
            }
        }
    }
}

@Preview
@Composable
fun ImagesSectionPreview() {
    ImagesSection(Icons.Filled.Image, appColorsDark(), {}, {})
}
