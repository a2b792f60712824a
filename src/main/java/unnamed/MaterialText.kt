package unnamed

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Bridge to the material Text composable for Java callers: Text takes Color/TextUnit value
 * classes, so its JVM names are mangled. Java passes the packed values and its composer.
 */
object MaterialText {
    /**
     * Text(text, modifier, color, fontSize, style). [defaults] is Text's compiled default mask:
     * bit 2 set means color was omitted, bit 3 fontSize. A null modifier or style means the
     * default.
     */
    @Composable
    @JvmStatic
    @JvmName("text")
    fun text(text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, style: TextStyle?, defaults: Int) {
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = if (defaults and 4 != 0) Color.Unspecified else color,
            fontSize = if (defaults and 8 != 0) TextUnit.Unspecified else fontSize,
            style = style ?: LocalTextStyle.current,
        )
    }

    /** Text(annotated) with every other argument at its default. */
    @Composable
    @JvmStatic
    fun annotatedText(text: AnnotatedString) {
        Text(text)
    }
}
