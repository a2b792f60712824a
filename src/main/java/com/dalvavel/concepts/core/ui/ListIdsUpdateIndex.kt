/*
 * Holds two integer indices, absolute and incremental; equality and hashing compare both values.
 */
package com.dalvavel.concepts.core.ui

data class ListIdsUpdateIndex(val absolute: Int, val incremental: Int)
