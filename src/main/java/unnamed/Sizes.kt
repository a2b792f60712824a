package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bridge to the foundation size modifier for Java callers: Modifier.size takes a Dp value class,
 * whose mangled JVM name Java cannot call.
 */
object Sizes {
    /** Modifier.size(size.dp): a square of the given size in dp. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
