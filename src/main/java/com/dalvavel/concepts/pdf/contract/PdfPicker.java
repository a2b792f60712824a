/*
 * Picker over the PdfDocument returned by handle: it inserts all, chosen or single pages, then
 * dismiss.
 */
package com.dalvavel.concepts.pdf.contract;

import android.graphics.PointF;

import com.dalvavel.concepts.pdf.model.PdfPageLayout;

public interface PdfPicker {
    PdfDocument handle();

    void insertAllPages(PdfPageLayout layout);

    void insertPages(int[] pages, PdfPageLayout layout);

    void insertPage(int pageNumber, PointF centerInBoard);

    void dismiss();
}
