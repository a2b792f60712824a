/*
 * Handle returned from a render so that the caller can stop it.
 */
package com.dalvavel.concepts.pdf.contract;

/** Cancels a render started with [PdfDocument.render]. */
public interface Cancellable {
    void cancel();
}
