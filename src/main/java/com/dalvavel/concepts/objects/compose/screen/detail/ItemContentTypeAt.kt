/*
 * Looks up items[index] and returns the content type that contentType gives for it.
 */
package com.dalvavel.concepts.objects.compose.screen.detail

class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
