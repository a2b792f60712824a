/*
 * PDF page picker over a PDFHandle that inserts one page at a position or several with a
 * PDFPageLayout; listeners get page-numbered events and dismissal.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.PDFHandle;
import com.dalvavel.concepts.core.Vector;

public interface CanvasPDFPickerElement {
    void addListener(Listener listener);

    void dismiss();

    PDFHandle handle();

    void insertAllPages(PDFPageLayout layout);

    /**
     * Only this single-page insert takes a canvas position; the batch inserts take a layout
     * instead.
     */
    void insertPage(int pageNumber, Vector position);

    void insertPages(int[] pageNumbers, PDFPageLayout layout);

    void invalidate();

    boolean isValid();

    void removeListener(Listener listener);

    interface Listener {
        void onActivated(int pageNumber);

        void onDismissed();

        void onUpdated(int pageNumber);
    }
}
