/*
 * Renders a given string with fixed store-themed text styles so that screens share the same sizes
 * and weights. Each function takes one StoreColors field and passes it through Color(...): offer
 * for TitleText, foreground for the CTA and small titles, and subdued for the details variants.
 * DetailsTextTwoColor takes explicit Color values instead. The caller's modifier is passed
 * straight through, and no state is kept between calls.
 */
package com.dalvavel.concepts.common.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.mikepenz.markdown.m2.Markdown
import com.mikepenz.markdown.m2.markdownColor
import com.mikepenz.markdown.m2.markdownTypography
import com.dalvavel.concepts.view.extensions.StoreColors

/**
 * This has the same size and weight as SmallTitleText and differs only in taking its colour from
 * offer, so a style change to one does not carry over to the other.
 */
@Composable
fun TitleText(string: String, colors: StoreColors, modifier: Modifier = Modifier) {
    Text(
        text = string,
        modifier = modifier,
        style = TextStyle(
            color = Color(colors.offer),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    )
}

/**
 * This is the only variant whose size can be overridden, and its 33.sp default is roughly twice
 * the 16.sp used elsewhere.
 */
@Composable
fun CTATitleText(string: String, colors: StoreColors, modifier: Modifier = Modifier, textSize: TextUnit = 33.sp) {
    Text(
        text = string,
        modifier = modifier,
        style = TextStyle(
            color = Color(colors.foreground),
            fontSize = textSize,
            fontWeight = FontWeight.Bold
        )
    )
}

@Composable
fun SmallTitleText(string: String, colors: StoreColors, modifier: Modifier = Modifier) {
    Text(
        text = string,
        modifier = modifier,
        style = TextStyle(
            color = Color(colors.foreground),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    )
}

@Composable
fun DetailsText(string: String, colors: StoreColors, modifier: Modifier = Modifier) {
    Text(
        text = string,
        modifier = modifier,
        style = TextStyle(
            color = Color(colors.subdued),
            fontSize = 16.sp
        )
    )
}

@Composable
fun DetailsTextMarkdown(string: String, colors: StoreColors, modifier: Modifier = Modifier) {
    // The string is parsed as markdown, and only the body text colour and typography are set here,
    // with a 20.sp line height over a 16.sp font.
    Markdown(
        content = string,
        colors = markdownColor(text = Color(colors.subdued)),
        typography = markdownTypography(
            text = TextStyle(fontSize = 16.sp, lineHeight = 20.sp)
        ),
        modifier = modifier
    )
}

@Composable
fun DetailsTextTwoColor(string1: String,
                        string2: String,
                        string1Color: Color,
                        string2Color: Color, modifier: Modifier = Modifier) {

    Text(
        text = buildAnnotatedString {
            withStyle(style = SpanStyle(color = string1Color)) {
                append(string1)
            }
            // The separating space sits outside both spans, so it takes only the outer 16.sp
            // style, and an empty string2 still leaves a trailing space.
            append(" ")
            withStyle(style = SpanStyle(color = string2Color, fontWeight = FontWeight.Bold)) {
                append(string2)
            } },
        modifier = modifier,
        style = TextStyle(
            fontSize = 16.sp
        )
    )
}
