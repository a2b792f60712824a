/*
 * Zero-based page index and thumbnail size; height sets the row's image height.
 */
package com.dalvavel.concepts.pdf

data class PdfThumbnailInfo(
    val pageIndex: Int,
    val width: Int,
    val height: Int
)
