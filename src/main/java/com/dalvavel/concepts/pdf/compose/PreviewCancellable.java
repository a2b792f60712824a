/*
 * Cancellable handed back by preview renders; cancel only calls PreviewPdfDocument.cancelRender,
 * whose body is empty.
 */
package com.dalvavel.concepts.pdf.compose;

import com.dalvavel.concepts.pdf.contract.Cancellable;

public final class PreviewCancellable implements Cancellable {
    @Override
    public void cancel() {
        PreviewPdfDocument.cancelRender();
    }
}
