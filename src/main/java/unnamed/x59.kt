package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bridge to the foundation padding modifiers (PaddingKt) for Java callers: they take Dp value
 * classes, whose mangled JVM names Java cannot call. Values are in dp.
 */
object x59 {
    /**
     * Modifier.padding(start, top, end, bottom). The compiled default mask marks omitted sides;
     * an omitted side is 0 dp, the same as the value passed for it.
     */
    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /** Modifier.padding(all). */
    @JvmStatic
    fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
}
