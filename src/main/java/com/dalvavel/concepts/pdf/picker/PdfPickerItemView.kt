/*
 * Pairs a row view with the PDF page index it displays.
 */
package com.dalvavel.concepts.pdf.picker

import android.view.View

data class PdfPickerItemView(val view: View, val pageIndex: Int)
