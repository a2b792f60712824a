/*
 * Defines the two events a gallery search can emit: closing it, or submitting a query.
 */
package com.dalvavel.concepts.common.view

sealed class GallerySearchEvent {
    data object Closed : GallerySearchEvent()
    data class Submitted(val query: String) : GallerySearchEvent()
}
