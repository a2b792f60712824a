/*
 * Holds the library sections on offer and the active one, if any.
 */
package com.dalvavel.concepts.objects

data class SectionFilters(
    val filters: List<LibrarySection>,
    val activeFilter: LibrarySection? = null,
)
