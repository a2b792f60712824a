/*
 * Contract for an opened PDF: its identity, page count and per-page aspect ratio, rendering
 * through a consumer callback that returns a Cancellable, and dispose.
 */
package com.dalvavel.concepts.pdf.contract;

import android.util.Size;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PdfDocument {
    UUID getIdentifier();

    int getPageCount();

    /** Returns the aspect ratio of the page at [pageIndex]. */
    float aspectRatio(int pageIndex);

    /**
     * Renders a page to a tightly packed RGBA byte array in the given [size] and hands it to
     * [consumer].
     */
    Cancellable render(int pageIndex, Size size, Function1<? super byte[], Unit> consumer);

    void dispose();
}
