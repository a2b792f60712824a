/*
 * Base view that injects its WhatsNewView subclass's dependencies during construction. Each
 * constructor first runs the matching FrameLayout constructor and then calls inject(), except in
 * an editor preview. The component manager is created on first use and cached. inject() casts the
 * generated component to WhatsNewView_GeneratedInjector and passes this view cast to WhatsNewView.
 */
package com.dalvavel.concepts.whatsnew.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_WhatsNewView extends FrameLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;
    /**
     * Set before the injector runs, so any later inject() call returns without injecting again.
     */
    private boolean injected;

    public Hilt_WhatsNewView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // In an editor preview no injection happens, so the injected fields stay null there.
        if (!isInEditMode()) {
            inject();
        }
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public Hilt_WhatsNewView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (!isInEditMode()) {
            inject();
        }
    }

    @TargetApi(21)
    public Hilt_WhatsNewView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_WhatsNewView(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    public final ViewComponentManager getComponentManager() {
        // Lazy creation lets generatedComponent() work from inside a constructor, before any field
        // initialiser elsewhere could set it.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((WhatsNewView_GeneratedInjector) generatedComponent()).injectWhatsNewView((WhatsNewView) this);
        }
    }
}
