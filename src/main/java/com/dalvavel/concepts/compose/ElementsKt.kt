/*
 * Provides styled text composables that each turn one field of an AppColors palette into a Compose
 * Color and pair it with a fixed font size and weight. Titles and plain details draw through Text,
 * markdown details go through the markdown library's Markdown composable, and the two-color
 * variant builds an annotated string from caller-given colors. Private previews render each
 * composable once with the dark palette and once with the light one. The functions share no state
 * and need no call order.
 */
package com.dalvavel.concepts.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.mikepenz.markdown.m2.Markdown
import com.mikepenz.markdown.m2.markdownColor
import com.mikepenz.markdown.m2.markdownTypography
import com.dalvavel.concepts.common.compose.appColorsDark
import com.dalvavel.concepts.common.compose.appColorsLight
import com.dalvavel.concepts.view.extensions.AppColors

/**
 * Renders bold 700-weight text in the palette's foreground color at 33.sp unless the caller
 * overrides it; line height stays Unspecified by default, so Text falls back to its usual spacing.
 */
@Composable
public fun CTATitleText(
  text: String,
  colors: AppColors,
  modifier: Modifier = Modifier,
  fontSize: TextUnit = 33.sp,
  lineHeight: TextUnit = TextUnit.Unspecified,
) {
  Text(
    text = text,
    modifier = modifier, style = TextStyle(color = Color(color = colors.foreground), fontSize =
        fontSize, fontWeight = FontWeight(700), lineHeight = lineHeight),
  )
}

@Composable
public fun DetailsText(
  text: String,
  colors: AppColors,
  modifier: Modifier = Modifier,
) {
  // Only color and size are set here, so weight and line height come from Text's defaults.
  Text(text = text, modifier = modifier, style = TextStyle(color = Color(color =
      colors.subdued), fontSize = 16.sp))
}

@Composable
public fun DetailsTextMarkdown(
  text: String,
  colors: AppColors,
  modifier: Modifier = Modifier,
  textStyle: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp),
) {
  // Only the base text color is taken from the palette; every other markdown color keeps the
  // library default.
  val markdownColors = markdownColor(text = Color(color = colors.subdued))
  // The given style applies to paragraphs only, so headings and other markdown elements keep the
  // library's typography.
  val markdownStyles = markdownTypography(paragraph = textStyle)
  Markdown(
    content = text,
    colors = markdownColors,
    typography = markdownStyles,
    modifier = modifier,
  )
}

/**
 * Takes explicit colors rather than an AppColors palette, so callers choose both colors
 * themselves.
 */
@Composable
public fun DetailsTextTwoColor(
  text1: String,
  text2: String,
  color1: Color,
  color2: Color,
  modifier: Modifier = Modifier,
) {
  Text(text = buildAnnotatedString {
    withStyle(SpanStyle(color = color1)) {
      append(text1)
    }
    // The space is always added, so "Billed monthly at" and "$9.99" render as "Billed monthly at
    // $9.99", and an empty text1 still leaves a leading space.
    append(" ")
    // Only the second span is bold; both spans inherit the 16.sp size from the outer style.
    withStyle(SpanStyle(color = color2, fontWeight = FontWeight.Bold)) {
      append(text2)
    }
  }, modifier = modifier, style = TextStyle(fontSize = 16.sp))
}

/**
 * Differs from TitleText only in using the foreground color instead of offer.
 */
@Composable
public fun SmallTitleText(
  text: String,
  colors: AppColors,
  modifier: Modifier = Modifier,
) {
  Text(
    text = text,
    modifier = modifier, style = TextStyle(color = Color(color = colors.foreground), fontSize =
        16.sp, fontWeight = FontWeight(700)),
  )
}

@Composable
public fun TitleText(
  text: String,
  colors: AppColors,
  modifier: Modifier = Modifier,
) {
  Text(
    text = text,
    modifier = modifier, style = TextStyle(color = Color(color = colors.offer), fontSize = 16.sp,
        fontWeight = FontWeight(700)),
  )
}

@Preview
@Composable
private fun PreviewDetailsTextDark() {
  DetailsText(text = "Some supporting detail text goes here.", colors = appColorsDark())
}

@Preview
@Composable
private fun PreviewDetailsTextLight() {
  DetailsText(text = "Some supporting detail text goes here.", colors = appColorsLight())
}

@Preview
@Composable
private fun PreviewDetailsTextMarkdownDark() {
  DetailsTextMarkdown(text = "Some **bold** and _italic_ markdown detail text.", colors =
      appColorsDark())
}

@Preview
@Composable
private fun PreviewDetailsTextMarkdownLight() {
  DetailsTextMarkdown(text = "Some **bold** and _italic_ markdown detail text.", colors =
      appColorsLight())
}

@Preview
@Composable
private fun PreviewDetailsTextTwoColorDark() {
  // This variant has no palette parameter, so its previews pass literal colors, with the same
  // second color in dark and light.
  DetailsTextTwoColor(
    text1 = "Billed monthly at",
    text2 = "$9.99",
    color1 = Color(4294967295),
    color2 = Color(4281900494),
  )
}

@Preview
@Composable
private fun PreviewDetailsTextTwoColorLight() {
  DetailsTextTwoColor(
    text1 = "Billed monthly at",
    text2 = "$9.99",
    color1 = Color(4280098850),
    color2 = Color(4281900494),
  )
}

@Preview
@Composable
private fun PreviewSmallTitleTextDark() {
  SmallTitleText(text = "Small Title", colors = appColorsDark())
}

@Preview
@Composable
private fun PreviewSmallTitleTextLight() {
  SmallTitleText(text = "Small Title", colors = appColorsLight())
}

@Preview
@Composable
private fun PreviewTitleTextDark() {
  TitleText(text = "Title Text", colors = appColorsDark())
}

@Preview
@Composable
private fun PreviewTitleTextLight() {
  TitleText(text = "Title Text", colors = appColorsLight())
}

@Preview
@Composable
private fun PreviewCTATitleTextDark() {
  CTATitleText(text = "Call to Action", colors = appColorsDark())
}

@Preview
@Composable
private fun PreviewCTATitleTextLight() {
  CTATitleText(text = "Call to Action", colors = appColorsLight())
}
