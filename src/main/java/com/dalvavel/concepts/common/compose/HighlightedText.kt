/*
 * Draws a string as one clickable text where given substrings are shown in a highlight color and
 * can each have a click handler. The text is first cut, in order, into plain and highlighted
 * pieces. Each highlighted piece gets a string annotation whose tag is the substring plus "_TAG"
 * and whose value is the substring. On a click, the offset is checked against the annotation of
 * each highlighted piece, and the matching piece's handler gets the annotation.
 */
package com.dalvavel.concepts.common.compose

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Highlights with a null onClick are still colored and annotated, but clicks on them do nothing. A
 * null fontWeight leaves the weight unspecified in the TextStyle.
 */
@Composable
fun HighlightedText(
    text: String,
    highlights: List<Highlight>,
    highlightColor: Color,
    color: Color,
    fontSize: TextUnit,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = FontWeight.W400
) {
    // Split the text into plain parts and tagged highlight parts
    val parts = run {
        val transform = mutableListOf<TextData>()
        if (highlights.isEmpty()) {
            // With no highlights, the whole text becomes one plain piece.
            transform.add(TextData(text))
        } else {
            var substringStart = 0

            // Each highlight is found by its first occurrence after the previous highlight, so
            // highlights are expected in text order and not overlapping; one not found is skipped.
            highlights.forEachIndexed { index, highlight ->
                val start = text.indexOf(highlight.text, substringStart)
                if (start != -1) {
                    // This is the plain text from the end of the previous highlight up to this
                    // match. It is empty when two highlights touch.
                    transform.add(TextData(text.substring(substringStart, start)))

                transform.add(
                    TextData(
                        highlight.text,
                        highlight.text + "_TAG",
                        highlight.text,
                        if (highlight.onClick != null) {
                            { range: AnnotatedString.Range<String> -> highlight.onClick.invoke(range.item) }
                        } else {
                            null
                        }
                    )
                )
                // Example: in "Read terms and privacy", with highlights "terms" then "privacy",
                // the matches are at 5 and 15. The search then restarts at 10, and then at 22,
                // which is the text length, so no tail is added.
                substringStart = start + highlight.text.length
                }
                // The tail is added after the last highlight even if that highlight was not found.
                // If no highlight was found, substringStart stays 0 and the whole text is added
                // here.
                if (index == highlights.size - 1 && substringStart < text.length) {
                    transform.add(TextData(text.substring(substringStart, text.length)))
                }
            }
        }
        transform
    }

    val annotatedListString = buildAnnotatedString {
        parts.forEach { data: TextData ->
            if (data.tag != null && data.data != null) {
                // The annotation covers exactly the appended highlight text, and the click lookup
                // finds it by offset.
                pushStringAnnotation(data.tag, data.data)
                withStyle(
                    SpanStyle(
                        color = highlightColor,
                    )
                ) {
                    append(data.text)
                }
                // pop ends the annotation so that the plain text after it is not tagged.
                pop()
            } else {
                append(data.text)
            }
        }
    }

    ClickableText(
        modifier = modifier,
        text = annotatedListString,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = TextAlign.Start,
        ),
        onClick = { i: Int ->
            parts
                .filter { d -> d.tag != null && d.data != null }
                .forEach { p ->
                    annotatedListString.getStringAnnotations(p.tag!!, i, i)
                        .firstOrNull()?.let {
                            // The wrapper built during splitting passes the annotation's item,
                            // which is the highlight text, on to highlight.onClick.
                            p.onClick?.invoke(it)
                        }
                }
        }
    )
}

/**
 * One piece of the split text. tag and data are set only for highlight pieces, and only those
 * pieces are annotated and colored.
 */
private data class TextData(
    val text: String,
    val tag: String? = null,
    val data: String? = null,
    val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null
)
