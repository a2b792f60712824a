/*
 * Inflates the store_overlay_content layout and binds its FrameLayout root together with a
 * ComposeView and a TouchInterceptorFrameLayout called pleaseWait. Each inflate call routes
 * through bind, which looks up the two children in a fixed order and stops at the first one that
 * is absent.
 */
package com.dalvavel.concepts.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import com.dalvavel.concepts.store.R;
import com.dalvavel.concepts.view.TouchInterceptorFrameLayout;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class StoreOverlayContentBinding {
    private final FrameLayout rootView;

    public final ComposeView composeView;
    public final TouchInterceptorFrameLayout pleaseWait;

    private StoreOverlayContentBinding(FrameLayout rootView, ComposeView composeView,
            TouchInterceptorFrameLayout pleaseWait) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.pleaseWait = pleaseWait;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static StoreOverlayContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoreOverlayContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added with addView only when asked, so a null parent
        // combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.store_overlay_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StoreOverlayContentBinding bind(View rootView) {
        String missingId;
        int id;
        // composeView is checked before pleaseWait, so when both IDs are absent the message names
        // only composeView.
        id = R.id.composeView;
        ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
        if (composeView == null) {
            missingId = rootView.getResources().getResourceName(id);
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
			return null;
        }
        // Reached only after composeView was found; a missing pleaseWait is reported with its own
        // resource name.
        id = R.id.pleaseWait;
        TouchInterceptorFrameLayout pleaseWait = ViewBindings.findChildViewById(rootView, id);
        if (pleaseWait == null) {
            missingId = rootView.getResources().getResourceName(id);
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
			return null;
        }
        // The root passed to bind must itself be a FrameLayout, or this cast throws
        // ClassCastException even after both children were found.
        return new StoreOverlayContentBinding((FrameLayout) rootView, composeView, pleaseWait);
    }
}
