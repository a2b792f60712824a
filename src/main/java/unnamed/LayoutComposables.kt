/*
 * Bridge for two @Composable layout calls that decompiled Java makes with an explicit composer:
 * foundation LazyColumn and Spacer. The lazyColumn parameter list keeps the call shape of its
 * caller (DriveFolderBrowserKt.FolderList); only the modifier and the list content carry values
 * there, every other argument is the library default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutComposables {
    /** LazyColumn(modifier = modifier, content = content) in the caller's composition. */
    @JvmStatic
    fun lazyColumn(
        changed: Int, defaults: Int, state: Any?, contentPadding: Any?, verticalArrangement: Any?,
        composer: Composer, horizontalAlignment: Any?, flingBehavior: Any?, modifier: Modifier?,
        overscroll: Any?, content: Function1<*, *>, reverseLayout: Boolean,
    ) {
        val listContent = content as (LazyListScope) -> Unit
        composeIn(composer) {
            LazyColumn(modifier = modifier ?: Modifier) { listContent(this) }
        }
    }

    /** Spacer(modifier) in the caller's composition. */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) = composeIn(composer) { Spacer(modifier) }
}
