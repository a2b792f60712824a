/*
 * Text building blocks for the sharing screens: headings, titles, description paragraphs, bullet
 * rows and the pack-name caption, all padded by the shared horizontal text padding unless the
 * caller passes a modifier. (Kotlin form of the given ComponentsKt.java, decompiled Compose that
 * can't be built.)
 */
package com.dalvavel.concepts.sharing.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvavel.concepts.compose.Sizes
import com.dalvavel.concepts.sharing.R
import com.dalvavel.concepts.view.extensions.AppColors
import java.util.Locale

/** The shared horizontal text padding. */
private fun textModifier(modifier: Modifier = Modifier): Modifier =
    modifier.padding(start = Sizes.contentPaddingLarge, end = Sizes.contentPaddingLarge)

/** 16sp normal-weight style in the subdued colour, used for descriptions and bullet lists. */
private fun descriptionStyle(appColors: AppColors): TextStyle =
    TextStyle(color = Color(appColors.subdued), fontSize = 16.sp, fontWeight = FontWeight.Normal)

private fun bulletStyle(appColors: AppColors): TextStyle =
    TextStyle(color = Color(appColors.subdued), fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

/** Icon followed by already styled text in one row, with the shared text padding on the row. */
@Composable
fun BulletPoint(text: AnnotatedString, appColors: AppColors, iconRes: Int) {
    Row(
        modifier = textModifier(),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconRes), null, tint = Color(appColors.subdued))
        Text(text, style = bulletStyle(appColors))
    }
}

/**
 * One paragraph per item, made of a bullet, a tab and a space, then the item, all in the
 * description style.
 */
@Composable
fun BulletPoints(details: List<String>, appColors: AppColors) {
    val paragraph = ParagraphStyle(textIndent = TextIndent(firstLine = 0.sp, restLine = 12.sp))
    val text = buildAnnotatedString {
        details.forEach { item ->
            withStyle(paragraph) {
                append("•")
                append("\t ")
                append(item)
            }
        }
    }
    Text(text, modifier = textModifier(), style = descriptionStyle(appColors))
}

/** Icon and plain text in one row; the caller supplies the row modifier. */
@Composable
fun BulletPoint(text: String, appColors: AppColors, iconRes: Int, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconRes), null, tint = Color(appColors.subdued))
        Text(text, style = bulletStyle(appColors))
    }
}

@Composable
fun BulletPoint(text: String, appColors: AppColors, iconRes: Int) =
    BulletPoint(text, appColors, iconRes, textModifier())

/** Plain description paragraph with the shared text padding. */
@Composable
fun DescriptionText(str: String, appColors: AppColors) {
    Text(str, modifier = textModifier(), style = descriptionStyle(appColors))
}

@Composable
fun Heading(textRes: Int, appColors: AppColors) = Heading(stringResource(textRes), appColors)

/** 28sp bold heading in the foreground colour. */
@Composable
fun Heading(str: String, appColors: AppColors, modifier: Modifier) {
    Text(
        str,
        modifier = modifier,
        style = TextStyle(color = Color(appColors.foreground), fontSize = 28.sp, fontWeight = FontWeight.Bold),
    )
}

@Composable
fun Heading(text: String, appColors: AppColors) = Heading(text, appColors, textModifier())

/** Upper-cased pack-name caption at 12sp in the given colour, with large horizontal padding. */
@Composable
fun ObjectPackTitle(color: Int) {
    Text(
        stringResource(R.string.share_pack_detail_name_title).uppercase(Locale.ROOT),
        modifier = Modifier.padding(start = Sizes.contentPaddingLarge, end = Sizes.contentPaddingLarge),
        style = TextStyle(color = Color(color), fontSize = 12.sp, fontWeight = FontWeight.Normal),
    )
}

@Composable
fun TitleText(stringRes: Int, appColors: AppColors) = TitleText(stringResource(stringRes), appColors)

/** TitleText with large horizontal and tiny vertical padding. */
@Composable
fun TitleText(text: String, appColors: AppColors) =
    TitleText(
        text,
        appColors,
        Modifier.padding(
            start = Sizes.contentPaddingLarge,
            top = Sizes.contentPaddingTiny,
            end = Sizes.contentPaddingLarge,
            bottom = Sizes.contentPaddingTiny,
        ),
    )

/** 16sp bold title in the foreground colour. */
@Composable
fun TitleText(str: String, appColors: AppColors, modifier: Modifier) {
    Text(
        str,
        modifier = modifier,
        style = TextStyle(color = Color(appColors.foreground), fontSize = 16.sp, fontWeight = FontWeight.Bold),
    )
}
