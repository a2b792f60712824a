package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Bridge to [SpanStyle] for Java callers, whose constructor takes value-class arguments (Color,
 * TextUnit) that Java cannot pass.
 */
object TextSpanStyle {
    /** A span style that sets only the colour (a packed Color value) and the text decoration. */
    @JvmStatic
    fun of(color: Long, textDecoration: TextDecoration?): SpanStyle =
        SpanStyle(color = Color(color.toULong()), textDecoration = textDecoration)
}
