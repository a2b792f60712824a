/*
 * Produces placeholder pages in place of real PDF rendering. Page identity, count and aspect
 * ratios come from the wrapped PdfImportDocument, while render draws a synthetic page on the
 * calling thread. It hands that RGBA array to the consumer and only then returns a
 * PreviewCancellable, so no render is ever still running when cancel could be called.
 */
package com.dalvavel.concepts.pdf.compose;

import android.util.Size;

import com.dalvavel.concepts.pdf.contract.Cancellable;
import com.dalvavel.concepts.pdf.contract.PdfDocument;
import com.dalvavel.concepts.pdf.model.PdfImportDocument;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PreviewPdfDocument implements PdfDocument {
    private final PdfImportDocument document;

    public PreviewPdfDocument(PdfImportDocument document) {
        this.document = document;
    }

    @Override
    public UUID getIdentifier() {
        return this.document.getIdentifier();
    }

    @Override
    public int getPageCount() {
        return this.document.getPageCount();
    }

    @Override
    public float aspectRatio(int pageIndex) {
        return this.document.getAspectRatios().get(pageIndex).floatValue();
    }

    @Override
    public void dispose() {}

    @Override
    public Cancellable render(int pageIndex, Size size, Function1<? super byte[], Unit> consumer) {
        consumer.invoke(pageBytes(pageIndex, size.getWidth(), size.getHeight()));
        return new PreviewCancellable();
    }

    public static void cancelRender() {}

    /** Draws a placeholder page: a grey border and a few text-like bars of varying length. */
    private byte[] pageBytes(int pageIndex, int width, int height) {
        byte[] bytes = new byte[width * height * 4];
        int inset = width / 8;
        int row = height / 24;
        // Keeps each bar at least two pixels tall on small sizes; a 40-pixel-high page would
        // otherwise get 40/24 = 1.
        if (row < 2) {
            row = 2;
        }
        int pitch = row * 2;
        // The bar count cycles from 3 to 7 with the page index (page 0 gets 3, page 4 gets 7, page
        // 5 gets 3 again), so neighbouring previews differ.
        int rows = (pageIndex % 5) + 3;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean border = x == 0 || y == 0 || x == width - 1 || y == height - 1;
                boolean filled;
                if (inset <= x && x < width - inset && y >= inset) {
                    int offset = y - inset;
                    int line = offset / pitch;
                    // Example at 800x480, page 0: inset 100, row 20, pitch 40. Bar 0 covers y
                    // 100-119 and x 100-699, bar 1 ends at x 600, bar 2 ends at x 500, and y
                    // 120-139 is the gap between bars.
                    if (line >= rows || offset % pitch >= row || x >= (width - inset) - ((line % 3) * inset)) {
                        filled = false;
                    } else {
                        filled = true;
                    }
                } else {
                    filled = false;
                }
                byte shade = (byte) (border ? 176 : filled ? 154 : 255);
                // Four bytes per pixel in R, G, B, A order, with the same grey level in all three
                // colour bytes and alpha fully opaque.
                int index = ((y * width) + x) * 4;
                bytes[index] = shade;
                bytes[index + 1] = shade;
                bytes[index + 2] = shade;
                bytes[index + 3] = (byte) -1;
            }
        }
        return bytes;
    }
}
