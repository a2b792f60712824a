/*
 * Abstract FrameLayout base that injects dependencies into GalleryMainPane while the view is being
 * constructed. Every constructor calls inject unless the view is in edit mode. inject fetches the
 * component from a lazily created ViewComponentManager and hands it this view, so the concrete
 * subclass must be GalleryMainPane for the cast to succeed.
 */
package com.dalvavel.concepts.gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_GalleryMainPane extends FrameLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return viewComponentManager();
    }

    public Hilt_GalleryMainPane(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Edit mode is the layout preview, where nothing is injected.
        if (!isInEditMode()) {
            // Runs from this base constructor, before any subclass constructor code executes.
            inject();
        }
    }

    public Hilt_GalleryMainPane(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_GalleryMainPane(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_GalleryMainPane(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    /**
     * Created on first use and cached, so every later call returns the same manager.
     */
    public final ViewComponentManager viewComponentManager() {
        ViewComponentManager localComponentManager = this.componentManager;
        if (localComponentManager == null) {
            localComponentManager = createComponentManager();
            this.componentManager = localComponentManager;
        }
        return localComponentManager;
    }

    /**
     * Overridable factory for the manager that viewComponentManager caches.
     */
    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return viewComponentManager().generatedComponent();
    }

    public void inject() {
        // The flag makes repeated calls do nothing. It is set before injecting, so an injection
        // that throws is not retried.
        if (!injected) {
            injected = true;
            GalleryMainPane_GeneratedInjector injector = ((GalleryMainPane_GeneratedInjector) generatedComponent());
            GalleryMainPane mainPane = (GalleryMainPane) this;
            injector.injectGalleryMainPane(mainPane);
        }
    }
}
