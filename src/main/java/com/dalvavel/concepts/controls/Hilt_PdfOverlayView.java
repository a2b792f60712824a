/*
 * Lets PdfOverlayView inject its own dependencies during construction, on top of
 * MoveableOverlay's.
 */
package com.dalvavel.concepts.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvavel.concepts.layout.Overlay;

public abstract class Hilt_PdfOverlayView extends MoveableOverlay {
    private boolean injected;

    public Hilt_PdfOverlayView(Context context, Overlay uiOverlay) {
        super(context, uiOverlay);
        // Edit-mode previews skip injection.
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_PdfOverlayView(Context context, AttributeSet attrs, Overlay uiOverlay) {
        super(context, attrs, uiOverlay);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_PdfOverlayView(Context context, AttributeSet attrs, int defStyle, Overlay uiOverlay) {
        super(context, attrs, defStyle, uiOverlay);
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public void inject() {
        // Because this does not chain to super.inject(), only the PdfOverlayView injector runs
        // through this method. The private flag here keeps it to one run per instance.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((PdfOverlayView_GeneratedInjector) generatedComponent()).injectPdfOverlayView((PdfOverlayView) this);
    }
}
