/*
 * Draws the reengagement extension offer. It shows a banner image picked by how bright the
 * background is, a title, two description paragraphs and one button that sends
 * StartExtensionTapped through onEvent. The outer column is 600.dp wide, scrollable and centered
 * in a Box. An inner column adds side padding around the text and the button. All colors come from
 * the given AppColors, so the same code draws both light and dark themes, and a preview shows the
 * dark one.
 */
package com.dalvavel.concepts.reengagement

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.interstitial.R
import com.dalvavel.concepts.view.extensions.AppColors


@Composable
internal fun ReengagementExtensionComposable(
    colors: AppColors,
    onEvent: (ReengagementViewModel.UIEvent) -> Unit,
) {
    // Only the background color decides the banner. lightColor() on it chooses between the two
    // drawables, and the foreground color plays no part.
    val isLightBackgroundCard = colors.background.lightColor()
    // This subject-less when works as an if/else, so any background that is not light gets the
    // dark banner.
    val bgResId = when  {
        isLightBackgroundCard -> R.drawable.reengagement_banner_light
        else -> R.drawable.reengagement_banner_dark
    }

    Box(
        contentAlignment = Alignment.Center
    ) {
        // Background comes before verticalScroll, so it paints the column's visible area while the
        // content scrolls behind it whenever it is taller than the space available.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .width(600.dp)
                .wrapContentHeight()
                .background(Color(colors.background))
                .verticalScroll(rememberScrollState())
        ) {
            // A null contentDescription marks the banner as decorative for accessibility. Padding
            // comes before height, so the 300.dp applies to the image itself, and the large top
            // and small bottom padding are added outside it.
            Image(
                painter = painterResource(id = bgResId),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = Sizes.contentPaddingLarge,
                        bottom = Sizes.contentPaddingSmall
                    )
                    .height(300.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
            // Horizontal padding is applied only here, so the text and the button are inset while
            // the banner above keeps the full column width.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(horizontal = Sizes.contentPaddingLarge)
            ) {
                Text(
                    text = stringResource(id = R.string.reengagement_dialog_extension_title),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    style = TextStyle(
                        color = Color(colors.foreground),
                        fontSize = 28.sp,
                        fontWeight = FontWeight(700),
                        lineHeight = 38.sp
                    )
                )
                Spacer(modifier = Modifier.height(Sizes.contentPaddingSmall))
                // This first paragraph uses the subdued color at normal weight, which sets it
                // apart from the bold title and the bold paragraph that follows.
                Text(
                    text = stringResource(id = R.string.reengagement_dialog_extension_description),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    style = TextStyle(
                        color = Color(colors.subdued),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400)
                    )
                )
                Spacer(modifier = Modifier.height(Sizes.contentPadding))
                // It is the same 16.sp size as the paragraph above, but bold and in the foreground
                // color.
                Text(
                    text = stringResource(id = R.string.reengagement_dialog_extension_description2),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    style = TextStyle(
                        color = Color(colors.foreground),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700)
                    )
                )
                Spacer(modifier = Modifier.height(Sizes.contentPaddingLarge))
                // The button is always enabled, so each tap sends StartExtensionTapped at once,
                // with no guard here against repeated taps.
                SubmitButton(
                    colors = colors,
                    stringId = R.string.reengagement_dialog_extension_button,
                    enabled = true,
                    function = { onEvent(ReengagementViewModel.UIEvent.StartExtensionTapped) }
                )
                // This trailing spacer keeps a large gap under the button when the column is
                // scrolled to its end.
                Spacer(modifier = Modifier.height(Sizes.contentPaddingLarge))
            }
        }
    }
}

@Preview
@Composable
fun ReengagementExtensionComposablePreview() {
    ReengagementExtensionComposable(
        colors = appColorsDark(),
        onEvent = { }
    )
}
