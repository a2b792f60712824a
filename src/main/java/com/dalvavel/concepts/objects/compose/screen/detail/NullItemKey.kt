/*
 * Key function that returns null for every item it is passed.
 */
package com.dalvavel.concepts.objects.compose.screen.detail

object NullItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
