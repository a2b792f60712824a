/*
 * Holds search state whose nullable isIndexing flag defaults to null, which is distinct from
 * false.
 */
package com.dalvavel.concepts.core.ui

data class GallerySearchElementState(
    val isIndexing: Boolean? = null,
)
