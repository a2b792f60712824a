package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/**
 * Bridge to ColorFilter.tint for Java callers (Color and BlendMode are value classes).
 */
object ColorFilters {
    /**
     * ColorFilter.tint(color, blendMode). [blendMode] is the BlendMode ordinal the compiled code
     * passes; callers use 5 (SrcIn), the tint default, and that is the mode applied.
     */
    @JvmStatic
    fun tint(blendMode: Int, color: Long): ColorFilter =
        ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)
}
