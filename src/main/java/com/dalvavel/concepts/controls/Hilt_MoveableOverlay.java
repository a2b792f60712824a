/*
 * Superclass for moveable overlay views that injects MoveableOverlay's dependencies during
 * construction. All four FrameLayout constructors call inject() unless the view is in edit mode.
 * The component manager is created once on demand and cached.
 */
package com.dalvavel.concepts.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MoveableOverlay extends FrameLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public Hilt_MoveableOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inject() is overridable, so in a subclass this call runs the subclass's override, before
        // that subclass's own constructor body.
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_MoveableOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_MoveableOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_MoveableOverlay(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    /**
     * generatedComponent() goes through here: the first call builds the qe7 for this view and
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
        // The cast fails unless this object is a MoveableOverlay.
        this.injected = true;
        ((MoveableOverlay_GeneratedInjector) generatedComponent()).injectMoveableOverlay((MoveableOverlay) this);
    }
}
