/*
 * Stores a list's scroll position as an item index and an offset.
 */
package com.dalvavel.concepts.objects.model.list

data class ListScrollPosition(val index: Int, val offset: Int)
