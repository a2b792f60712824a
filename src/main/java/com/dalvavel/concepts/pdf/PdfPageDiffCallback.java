/*
 * A DiffUtil item callback for PdfThumbnailInfo lists that treats two entries as the same item,
 * with the same contents, whenever their page indexes match.
 */
package com.dalvavel.concepts.pdf;

import androidx.recyclerview.widget.DiffUtil.ItemCallback;

public final class PdfPageDiffCallback extends ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // These bridge methods cast to PdfThumbnailInfo, so items of any other type throw
        // ClassCastException.
        return areContentsTheSame((PdfThumbnailInfo) oldItem, (PdfThumbnailInfo) newItem);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((PdfThumbnailInfo) oldItem, (PdfThumbnailInfo) newItem);
    }

    public boolean areItemsTheSame(PdfThumbnailInfo oldItem, PdfThumbnailInfo newItem) {
        return oldItem.getPageIndex() == newItem.getPageIndex();
    }

    public boolean areContentsTheSame(PdfThumbnailInfo oldItem, PdfThumbnailInfo newItem) {
        // Width and height are not compared, so a size change on the same page is not reported as
        // changed content.
        return oldItem.getPageIndex() == newItem.getPageIndex();
    }
}
