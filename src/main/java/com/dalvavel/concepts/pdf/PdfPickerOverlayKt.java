/*
 * String key constants used by the PDF picker for a page drop and a page index.
 */
package com.dalvavel.concepts.pdf;

public final class PdfPickerOverlayKt {
    public static final String PDF_PICKER_PAGE_DROP = "pdf_picker_page_drop";
    public static final String PDF_PICKER_PAGE_INDEX = "pdf_picker_page_index";
}
