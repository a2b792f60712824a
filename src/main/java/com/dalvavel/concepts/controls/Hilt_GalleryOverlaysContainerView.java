/*
 * Superclass of GalleryOverlaysContainerView that injects its dependencies during construction.
 * Each constructor calls inject() after the FrameLayout setup unless the view is in edit mode, so
 * injected fields are set before the subclass constructor body runs. The component manager is
 * created on first use and cached.
 */
package com.dalvavel.concepts.controls;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_GalleryOverlaysContainerView extends OverlaysContainerView implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public Hilt_GalleryOverlaysContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In edit mode nothing is injected, so injected fields stay null.
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_GalleryOverlaysContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_GalleryOverlaysContainerView(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    /**
     * The first call builds the qe7 for this view and later calls reuse it; no lock guards the
     * null check.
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
        // The flag makes injection happen at most once per instance, even if inject() is called
        // again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((GalleryOverlaysContainerView_GeneratedInjector) generatedComponent()).injectGalleryOverlaysContainerView((GalleryOverlaysContainerView) this);
    }
}
