/*
 * Superclass of StoreOverlayView that injects its dependencies while it is built. Every
 * FrameLayout constructor calls inject() unless the view is in edit mode. The component manager
 * behind generatedComponent() is created on first use and kept.
 */
package com.dalvavel.concepts.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_StoreOverlayView extends FrameLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public Hilt_StoreOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Running inject() here means injected fields are already set when the subclass
        // constructor body starts.
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_StoreOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_StoreOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_StoreOverlayView(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    /**
     * Built lazily on first request and cached in the field; a subclass may supply another
     * instance by overriding createComponentManager.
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
        // After the first injection, repeated calls return at once.
        if (this.injected) {
            return;
        }
        // The flag is set before the injector call, so a failing injection is not retried.
        this.injected = true;
        ((StoreOverlayView_GeneratedInjector) generatedComponent()).injectStoreOverlayView((StoreOverlayView) this);
    }
}
