/*
 * Forwards PdfPicker calls to the PDF picker element of a CanvasElements and converts types along
 * the way: PointF to Vector, PdfPageLayout to PDFPageLayout, and a core PDFHandle back into an
 * EnginePdfDocument.
 */
package com.dalvavel.concepts.pdf;

import android.graphics.PointF;

import com.dalvavel.concepts.core.PDFHandle;
import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.CanvasElements;
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement;
import com.dalvavel.concepts.core.ui.PDFPageLayout;
import com.dalvavel.concepts.pdf.contract.PdfDocument;
import com.dalvavel.concepts.pdf.contract.PdfPicker;
import com.dalvavel.concepts.pdf.model.PdfPageLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps CanvasElements and exposes its PDF picker element as the app-facing PdfPicker
 * contract.
 */
public final class EnginePdfPicker implements PdfPicker {
    public static final int $stable = 8;
    private final CanvasElements canvasElements;

    public EnginePdfPicker(CanvasElements canvasElements) {
        this.canvasElements = canvasElements;
    }

    private final CanvasPDFPickerElement getElement() {
        // The element is looked up on every call and never kept, so each action reaches whatever
        // element canvasElements returns at that moment.
        return this.canvasElements.pdfPickerElement();
    }

    @Override
    public void insertPage(int page, PointF location) {
        // A null location is passed on as a null Vector, not replaced by a default point.
        getElement().insertPage(page, location != null ? new Vector(location.x, location.y) : null);
    }

    @Override
    public void insertAllPages(PdfPageLayout layout) {
        getElement().insertAllPages(toEngine(layout));
    }

    @Override
    public void insertPages(int[] pages, PdfPageLayout layout) {
        getElement().insertPages(pages, toEngine(layout));
    }

    @Override
    public void dismiss() {
        getElement().dismiss();
    }

    @Override
    public PdfDocument handle() {
        // Each call wraps the handle in a new EnginePdfDocument; null means the element has no
        // document.
        PDFHandle it = getElement().handle();
        if (it != null) {
            return new EnginePdfDocument(it);
        }
        return null;
    }

    private final PDFPageLayout toEngine(PdfPageLayout layout) {
        // A null layout throws NullPointerException here. A layout constant added without its own
        // case reaches the unreachable branch.
        switch (layout) {
            case Vertical:
                return PDFPageLayout.Vertical;
            case Horizontal:
                return PDFPageLayout.Horizontal;
            case Grid:
                return PDFPageLayout.Grid;
            default:
                Intrinsics.throwIllegalState();
                return null;
        }
    }
}
