package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Bridge to Color.copy(alpha) for Java callers, on packed Color values.
 */
object ColorAlpha {
    /** The packed value of Color(color).copy(alpha = alpha). */
    @JvmStatic
    fun copy(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
