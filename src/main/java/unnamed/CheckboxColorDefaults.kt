package unnamed

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Bridge to material CheckboxDefaults.colors for Java callers (Color value classes mangle its name).
 */
object CheckboxColorDefaults {
    /** CheckboxDefaults.colors(checkedColor, uncheckedColor, checkmarkColor); the disabled colours keep their defaults. */
    @Composable
    @JvmStatic
    @JvmName("colors")
    fun colors(checkedColor: Color, uncheckedColor: Color, checkmarkColor: Color): CheckboxColors =
        CheckboxDefaults.colors(
            checkedColor = checkedColor,
            uncheckedColor = uncheckedColor,
            checkmarkColor = checkmarkColor,
        )
}
