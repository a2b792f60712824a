/*
 * Gives typed access to the activity_main layout: a root AppConstraintLayout holding a loading
 * overlay, a notification view and a touch-intercepting frame. inflate builds the layout without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind checks the three
 * children in a fixed order and builds the binding only when all exist; otherwise it reports the
 * resource name of the first missing id.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.AppConstraintLayout;
import com.dalvavel.concepts.view.LoadingView;
import com.dalvavel.concepts.view.NotificationView;
import com.dalvavel.concepts.view.TouchInterceptorFrameLayout;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
    @NonNull
    public final LoadingView loadingOverlay;
    @NonNull
    public final NotificationView notificationView;
    @NonNull
    private final AppConstraintLayout rootView;
    /**
     * Same object as the private root; bind casts the root into this field rather than searching
     * for it.
     */
    @NonNull
    public final AppConstraintLayout screenRoot;
    @NonNull
    public final TouchInterceptorFrameLayout touchBlocker;

    private ActivityMainBinding(@NonNull AppConstraintLayout rootView, @NonNull LoadingView loadingOverlay, @NonNull NotificationView notificationView, @NonNull AppConstraintLayout screenRoot, @NonNull TouchInterceptorFrameLayout touchBlocker) {
        this.rootView = rootView;
        this.loadingOverlay = loadingOverlay;
        this.notificationView = notificationView;
        this.screenRoot = screenRoot;
        this.touchBlocker = touchBlocker;
    }

    @NonNull
    public AppConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the call returns the inflated root instead of parent, while
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id = R.id.loadingOverlay;
        LoadingView loadingOverlay = (LoadingView) ViewBindings.findChildViewById(rootView, id);
        if (loadingOverlay != null) {
            id = R.id.notificationView;
            NotificationView notificationView = (NotificationView) ViewBindings.findChildViewById(rootView, id);
            if (notificationView != null) {
                // The root itself fills screenRoot, so no lookup can fail here and id is not
                // updated. The cast needs the layout's root to be an AppConstraintLayout.
                AppConstraintLayout screenRoot = (AppConstraintLayout) rootView;
                id = R.id.touchBlocker;
                TouchInterceptorFrameLayout touchBlocker = (TouchInterceptorFrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (touchBlocker != null) {
                    return new ActivityMainBinding((AppConstraintLayout) rootView, loadingOverlay, notificationView, screenRoot, touchBlocker);
                }
            }
        }
        // Reached when any lookup returns null, and id then names that view. For example, if only
        // touchBlocker is absent, the message ends with its resource name.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
