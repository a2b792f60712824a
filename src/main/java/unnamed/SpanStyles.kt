package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Bridge to the [SpanStyle] constructor for Java callers (it takes Color/TextUnit value classes).
 */
object SpanStyles {
    /** SpanStyle(color, fontSize, fontWeight) from the packed Color and TextUnit values. */
    @JvmStatic
    @JvmName("create")
    fun create(color: Color, fontSize: TextUnit, fontWeight: FontWeight?): SpanStyle =
        SpanStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)
}
