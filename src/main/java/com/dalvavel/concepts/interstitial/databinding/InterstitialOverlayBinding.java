package com.dalvavel.concepts.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.dalvavel.concepts.interstitial.R;

/**
 * Binding for interstitial_overlay: the layout is a single ComposeView (id composeView), which is
 * also the root. The interstitial views (what's new, reminders, reverse trial, newsletter) set
 * their content on it.
 */
public final class InterstitialOverlayBinding {
    private final ComposeView rootView;

    public final ComposeView composeView;

    private InterstitialOverlayBinding(ComposeView rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    public ComposeView getRoot() {
        return rootView;
    }

    public static InterstitialOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InterstitialOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here. When attachToParent is true the view is added below,
        // so parent must not be null then.
        View root = inflater.inflate(R.layout.interstitial_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InterstitialOverlayBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails with ClassCastException if the layout's root is not a ComposeView.
        ComposeView composeView = (ComposeView) rootView;
        return new InterstitialOverlayBinding(composeView, composeView);
    }
}
