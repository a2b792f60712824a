/*
 * Makes ObjectsOverlayView inject its own dependencies while it is constructed, on top of
 * MoveableOverlay.
 */
package com.dalvavel.concepts.controls;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvavel.concepts.layout.Overlay;

public abstract class Hilt_ObjectsOverlayView extends MoveableOverlay {
    private boolean injected;

    public Hilt_ObjectsOverlayView(Context context, Overlay uiOverlay) {
        super(context, uiOverlay);
        // Edit-mode instances skip injection.
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_ObjectsOverlayView(Context context, AttributeSet attrs, Overlay uiOverlay) {
        super(context, attrs, uiOverlay);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_ObjectsOverlayView(Context context, AttributeSet attrs, int defStyle, Overlay uiOverlay) {
        super(context, attrs, defStyle, uiOverlay);
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public void inject() {
        // This override does not call super.inject(), so when it runs only the ObjectsOverlayView
        // injector is used. Its injected flag is separate from the private one in
        // Hilt_MoveableOverlay.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ObjectsOverlayView_GeneratedInjector) generatedComponent()).injectObjectsOverlayView((ObjectsOverlayView) this);
    }
}
