/*
 * One picker entry: a page index and its thumbnail, which may be null.
 */
package com.dalvavel.concepts.pdf.picker

import android.graphics.Bitmap

data class PdfBitmapItem(val pageIndex: Int, val thumbnail: Bitmap?)
