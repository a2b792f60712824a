/*
 * Pairs title and description in the order that ObjectPacksRowsCombiner unpacks them.
 */
package com.dalvavel.concepts.objects

object RowsStateStrings {
    suspend operator fun invoke(title: String, description: String) =
        Pair(title, description)
}
