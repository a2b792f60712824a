/*
 * Records the current interaction mode and inserts a picked PDF page only while that mode is Idle.
 * It also builds the thumbnail list, with one PdfThumbnailInfo per page, a rounded width, and a
 * height taken from the page's aspect ratio.
 */
package com.dalvavel.concepts.pdf;

import com.dalvavel.concepts.core.InteractionMode;
import com.dalvavel.concepts.core.PDFHandle;
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.math.MathKt;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class PdfUIController {
    private InteractionMode interactionMode = InteractionMode.Idle;

    public final void onInteractionModeChanged(InteractionMode mode) {
        this.interactionMode = mode;
    }

    public final void selectPdfPage(CanvasPDFPickerElement pdfElement, int pageIndex) {
        if (this.interactionMode == InteractionMode.Idle) {
            // In any other mode the selection is ignored.
            pdfElement.insertPage(pageIndex, null);
        }
    }

    public final List<PdfThumbnailInfo> buildPageData(PDFHandle pdfHandle, float width) {
        // Indexes run from 0 to pageCount minus 1; a page count of 0 gives an empty list.
        Iterable pageRange = RangesKt.until(0, pdfHandle.pageCount());
        List<PdfThumbnailInfo> pages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pageRange, 10));
        Iterator iterator = pageRange.iterator();
        while (iterator.hasNext()) {
            int pageIndex = ((IntIterator) iterator).nextInt();
            // The height is the width divided by the aspect ratio. For example, width 120.4 and
            // ratio 0.75 give width 120 and height round(160.53) = 161.
            pages.add(new PdfThumbnailInfo(pageIndex, MathKt.roundToInt(width), MathKt.roundToInt(width / pdfHandle.pageAspectRatio(pageIndex))));
        }
        return pages;
    }
}
