/*
 * Packs header, filters and login flag into the Triple that ObjectPacksRowsCombiner unpacks.
 */
package com.dalvavel.concepts.objects

object RowsStateHeaderFilters {
    suspend operator fun invoke(header: ImagesHeader, filters: SectionFilters, loggedIn: Boolean) =
        Triple(header, filters, loggedIn)
}
