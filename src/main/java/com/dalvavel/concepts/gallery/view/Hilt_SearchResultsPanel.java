/*
 * Abstract FrameLayout base that injects dependencies into SearchResultsPanel when the view is
 * built. Each constructor calls inject unless the view is in edit mode. inject obtains the
 * component through a lazily created ViewComponentManager and gives it this view, which must
 * therefore be a SearchResultsPanel.
 */
package com.dalvavel.concepts.gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SearchResultsPanel extends FrameLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return viewComponentManager();
    }

    public Hilt_SearchResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skips injection in edit mode, as used by layout previews.
        if (!isInEditMode()) {
            // Runs inside the base constructor, ahead of any code in the subclass constructor.
            inject();
        }
    }

    public Hilt_SearchResultsPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_SearchResultsPanel(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        if (!isInEditMode()) {
            inject();
        }
    }

    public Hilt_SearchResultsPanel(Context context) {
        super(context);
        if (!isInEditMode()) {
            inject();
        }
    }

    /**
     * The manager is built on the first call and the same instance is returned from then on.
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
     * Overridable factory used once by viewComponentManager.
     */
    public ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return viewComponentManager().generatedComponent();
    }

    public void inject() {
        // Only the first call injects. Because the flag is set first, an injection that throws is
        // not repeated by a later call.
        if (!injected) {
            injected = true;
            SearchResultsPanel_GeneratedInjector injector = ((SearchResultsPanel_GeneratedInjector) generatedComponent());
            SearchResultsPanel mainPane = (SearchResultsPanel) this;
            injector.injectSearchResultsPanel(mainPane);
        }
    }
}
