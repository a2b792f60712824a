/*
 * Adapts a per-item key function so that the grid can call it with an index into items.
 */
package com.dalvavel.concepts.objects.compose.screen.detail

class ItemKeyAt(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
