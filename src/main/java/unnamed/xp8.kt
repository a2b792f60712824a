package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Bridge to the node [Updater] used inside layout nodes, for Java callers (its members are
 * mangled `set-impl` / `init-impl`). T is the node type, ComposeUiNode for layout nodes.
 */
object xp8 {
    /** Updater.set: applies [block] with [value] when inserting or when the value changed. */
    @JvmStatic
    fun <T, V> f(composer: Composer, value: V, block: (T, V) -> Unit) {
        Updater<T>(composer).set(value, block)
    }

    /** Updater.init: applies [block] once, when the node is inserted. */
    @JvmStatic
    fun <T> e(composer: Composer, block: (T) -> Unit) {
        Updater<T>(composer).init(block)
    }
}
