/*
 * Abstract FrameLayout base that injects dependencies into ModalActionsView as part of
 * construction. All four constructors call inject outside edit mode. inject takes the component
 * from a ViewComponentManager created on first use and passes this view to it, so only a
 * ModalActionsView subclass survives the cast.
 */
package com.dalvavel.concepts.gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ModalActionsView extends FrameLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return viewComponentManager();
    }

    public Hilt_ModalActionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout previews run in edit mode, so injection is skipped there.
        if (!isInEditMode()) {
            // Called from the base constructor, so it completes before the subclass constructor
            // body begins.
            inject();
        }
    }

    public Hilt_ModalActionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_ModalActionsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_ModalActionsView(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    /**
     * Lazily creates the manager once and returns the cached instance afterwards.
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
     * Subclasses may override this to supply a different manager; it is called at most once per
     * view.
     */
    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return viewComponentManager().generatedComponent();
    }

    public void inject() {
        // Guarded so injection happens at most once per view; the flag flips before the injector
        // runs, so a failure is not attempted again.
        if (!injected) {
            injected = true;
            ModalActionsView_GeneratedInjector injector = ((ModalActionsView_GeneratedInjector) generatedComponent());
            ModalActionsView modalActionsView = (ModalActionsView) this;
            injector.injectModalActionsView(modalActionsView);
        }
    }
}
