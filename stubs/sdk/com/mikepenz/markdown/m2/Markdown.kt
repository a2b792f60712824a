/*
 * Stands in for the Material 2 module of the multiplatform Markdown renderer
 * (com.mikepenz:multiplatform-markdown-renderer-m2-android, not served here). Its entry points hand
 * on to the base renderer on the class path (com.mikepenz.markdown.compose.Markdown and the
 * model's DefaultMarkdownColors / DefaultMarkdownTypography); the defaults are taken from the
 * Material 2 theme (androidx.compose.material). Written from the callers in
 * common/composable/Elements.kt and compose/ElementsKt.kt: content, colors, typography, modifier;
 * markdownColor(text = ...), markdownTypography(text = ... / paragraph = ...).
 */
package com.mikepenz.markdown.m2

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.mikepenz.markdown.model.DefaultMarkdownColors
import com.mikepenz.markdown.model.DefaultMarkdownTypography
import com.mikepenz.markdown.model.MarkdownColors
import com.mikepenz.markdown.model.MarkdownTypography

/** Renders [content] as Markdown with the base renderer, in Material 2 colours and type. */
@Composable
fun Markdown(
    content: String,
    colors: MarkdownColors = markdownColor(),
    typography: MarkdownTypography = markdownTypography(),
    modifier: Modifier = Modifier,
) {
    com.mikepenz.markdown.compose.Markdown(
        content = content,
        colors = colors,
        typography = typography,
        modifier = modifier,
    )
}

/** Markdown colours from the Material 2 theme; code, table and divider colours are tints of [text]. */
@Composable
fun markdownColor(
    text: Color = MaterialTheme.colors.onBackground,
): MarkdownColors = DefaultMarkdownColors(
    text = text,
    codeBackground = text.copy(alpha = 0.1f),
    inlineCodeBackground = text.copy(alpha = 0.1f),
    dividerColor = text.copy(alpha = 0.2f),
    tableBackground = text.copy(alpha = 0.02f),
)

/**
 * Markdown type styles from the Material 2 typography. [paragraph] and the list/table styles
 * default to [text], so a caller that sets only the body text style gets it for paragraphs too.
 */
@Composable
fun markdownTypography(
    text: TextStyle = MaterialTheme.typography.body1,
    paragraph: TextStyle = text,
): MarkdownTypography {
    val type = MaterialTheme.typography
    return DefaultMarkdownTypography(
        h1 = type.h1,
        h2 = type.h2,
        h3 = type.h3,
        h4 = type.h4,
        h5 = type.h5,
        h6 = type.h6,
        text = text,
        code = type.body2.copy(fontFamily = FontFamily.Monospace),
        inlineCode = text.copy(fontFamily = FontFamily.Monospace),
        quote = type.body2.copy(fontStyle = FontStyle.Italic),
        paragraph = paragraph,
        ordered = text,
        bullet = text,
        list = text,
        textLink = TextLinkStyles(
            style = text.toSpanStyle().copy(
                color = MaterialTheme.colors.primary,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline,
            )
        ),
        table = text,
    )
}
