/*
 * Adapts a core PDFHandle to the PdfDocument contract. The page count and identifier are read once
 * in the constructor, while aspect ratios and renders are delegated to the handle on each call.
 * dispose releases the handle.
 */
package com.dalvavel.concepts.pdf;

import android.util.Size;

import com.dalvavel.concepts.core.PDFHandle;
import com.dalvavel.concepts.core.PDFRenderTask;
import com.dalvavel.concepts.pdf.contract.Cancellable;
import com.dalvavel.concepts.pdf.contract.PdfDocument;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Exposes a core PDFHandle through the PdfDocument contract, delivering page renders as bytes
 * via callbacks.
 */
public final class EnginePdfDocument implements PdfDocument {
    public static final int $stable = 8;
    private final PDFHandle handle;
    private final UUID identifier;
    private final int pageCount;

    public EnginePdfDocument(PDFHandle handle) {
        this.handle = handle;
        // These are cached here, so the later getters never call the handle.
        this.identifier = handle.identifier();
        this.pageCount = handle.pageCount();
    }

    @Override
    public int getPageCount() {
        return this.pageCount;
    }

    @Override
    public UUID getIdentifier() {
        return this.identifier;
    }

    @Override
    public float aspectRatio(int page) {
        return this.handle.pageAspectRatio(page);
    }

    @Override
    public Cancellable render(final int pageIndex, Size size, final Function1<? super byte[], Unit> callback) {
        // The Android Size is copied into the core Size type, and the callback receives the
        // rendered bytes unchanged.
        PDFRenderTask task = this.handle.asyncRenderPage(pageIndex, new com.dalvavel.concepts.core.Size(size.getWidth(), size.getHeight()), bytes -> render$lambda$0(callback, bytes));
        // When the handle starts no task, null is returned and there is nothing to cancel;
        // otherwise cancelling disposes the render task.
        return task != null ? () -> render$lambda$1$0(task) : null;
    }

    @Override
    public void dispose() {
        this.handle.dispose();
    }

    private static final void render$lambda$0(Function1 callback, byte[] bytes) {
        callback.invoke(bytes);
    }

    private static final void render$lambda$1$0(PDFRenderTask task) {
        task.dispose();
    }
}
