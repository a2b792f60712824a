/*
 * Pairs a value of any type with an integer index, compared by value.
 */
package com.dalvavel.concepts.util

data class ListenerQueueItem<T>(val index: Int, val value: T)
