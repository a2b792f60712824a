package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Bridge to RoundedCornerShape(Dp) for Java callers (the Dp value class mangles its name).
 */
object bu5 {
    /** RoundedCornerShape(radius.dp) on all four corners. */
    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
