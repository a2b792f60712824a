/*
 * Pairs a pressed thumbnail view with its zero-based page index.
 */
package com.dalvavel.concepts.pdf

import android.view.View

data class PdfPickerItemView(
    val view: View,
    val pageIndex: Int
)
