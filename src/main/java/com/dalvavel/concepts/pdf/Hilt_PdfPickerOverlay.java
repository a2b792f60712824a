/*
 * Superclass of PdfPickerOverlay that injects its dependencies during construction, as
 * controls/Hilt_MoveableOverlay does. All four FrameLayout constructors call inject() unless the
 * view is in edit mode.
 */
package com.dalvavel.concepts.pdf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_PdfPickerOverlay extends FrameLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public Hilt_PdfPickerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inject() is overridable, so in a subclass this call runs the subclass's override, before
        // that subclass's own constructor body.
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_PdfPickerOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_PdfPickerOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_PdfPickerOverlay(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    /**
     * generatedComponent() goes through here: the first call builds the component manager for this view and
     * later calls reuse it.
     */
    public final ViewComponentManager lazyComponentManager() {
        ViewComponentManager componentManager = this.componentManager;
        if (componentManager == null) {
            componentManager = createComponentManager();
            this.componentManager = componentManager;
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public void inject() {
        // Guards against running injection twice on the same instance.
        if (this.injected) {
            return;
        }
        // The cast fails unless this object is a PdfPickerOverlay.
        this.injected = true;
        ((PdfPickerOverlay_GeneratedInjector) generatedComponent()).injectPdfPickerOverlay((PdfPickerOverlay) this);
    }
}
