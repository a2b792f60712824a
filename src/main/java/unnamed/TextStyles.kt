package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * Bridge to the [TextStyle] constructor for Java callers (it takes Color/TextUnit value classes).
 */
object TextStyles {
    /** TextStyle(color, fontSize, fontWeight) from the packed Color and TextUnit values. */
    @JvmStatic
    @JvmName("create")
    fun create(color: Color, fontSize: TextUnit, fontWeight: FontWeight?): TextStyle =
        TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)
}
