/*
 * Holds a page's index and size together with a ByteBuffer.
 */
package com.dalvavel.concepts.pdf.picker

import java.nio.ByteBuffer

data class PdfPageItem(val pageIndex: Int, val width: Int, val height: Int, val buffer: ByteBuffer)
