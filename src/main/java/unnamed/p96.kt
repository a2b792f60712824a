package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bridge to the foundation size modifiers (SizeKt) for Java callers: they take Dp value classes,
 * whose mangled JVM names Java cannot call. Sizes are in dp.
 */
object p96 {
    /** Modifier.fillMaxWidth(), the shared full-width element. */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** Modifier.size(size.dp). */
    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.height(height.dp). */
    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Modifier.wrapContentHeight(). */
    @JvmStatic
    fun m(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** Modifier.wrapContentWidth() with its default alignment (the compiled default mask is ignored). */
    @JvmStatic
    fun n(modifier: Modifier, defaults: Int): Modifier = modifier.wrapContentWidth()

    /** Modifier.fillMaxWidth(). */
    @JvmStatic
    fun o(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
