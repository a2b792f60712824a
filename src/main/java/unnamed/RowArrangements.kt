package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Bridge to Arrangement.spacedBy for Java callers (its Dp parameter gives it a mangled JVM name).
 */
object RowArrangements {
    /** Arrangement.spacedBy(space.dp, Alignment.Start): children [space] dp apart, packed at the start. */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, Alignment.Start)
}
