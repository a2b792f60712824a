/*
 * Lets ListAdapter match PdfBitmapItem entries by pageIndex; contents are also judged by pageIndex
 * alone, and the thumbnail is never compared.
 */
package com.dalvavel.concepts.pdf.picker

import androidx.recyclerview.widget.DiffUtil

class PdfPageDiffCallback : DiffUtil.ItemCallback<PdfBitmapItem>() {
    override fun areItemsTheSame(oldItem: PdfBitmapItem, newItem: PdfBitmapItem): Boolean =
        oldItem.pageIndex == newItem.pageIndex

    override fun areContentsTheSame(oldItem: PdfBitmapItem, newItem: PdfBitmapItem): Boolean =
        oldItem.pageIndex == newItem.pageIndex
}
