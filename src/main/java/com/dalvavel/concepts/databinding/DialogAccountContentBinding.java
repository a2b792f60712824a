/*
 * Binds the account content layout: a LinearLayout root holding a FrameLayout, a ScrollView and a
 * NoNetworkBanner. inflate creates the layout and hands it to bind. bind finds the three children
 * by id in order and builds the binding only when all three are present; otherwise it reports the
 * first id it could not find.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.NoNetworkBanner;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class DialogAccountContentBinding {
    public final FrameLayout accountStateFlipper;
    public final ScrollView contentScroller;
    public final NoNetworkBanner noNetworkBanner;
    private final LinearLayout rootView;

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogAccountContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private DialogAccountContentBinding(LinearLayout rootView, FrameLayout accountStateFlipper, ScrollView contentScroller, NoNetworkBanner noNetworkBanner) {
        this.rootView = rootView;
        this.accountStateFlipper = accountStateFlipper;
        this.contentScroller = contentScroller;
        this.noNetworkBanner = noNetworkBanner;
    }

    public static DialogAccountContentBinding bind(View rootView) {
        // i is kept outside the nested checks for the error line. For example, if
        // accountStateFlipper is found but contentScroller is missing, i stays at
        // R.id.contentScroller, and noNetworkBanner is never looked up.
        int i = R.id.accountStateFlipper;
        FrameLayout accountStateFlipper = (FrameLayout) ViewModelUtils.findViewByIdRecursive(i, rootView);
        if (accountStateFlipper != null) {
            i = R.id.contentScroller;
            ScrollView contentScroller = (ScrollView) ViewModelUtils.findViewByIdRecursive(i, rootView);
            if (contentScroller != null) {
                i = R.id.noNetworkBanner;
                NoNetworkBanner noNetworkBanner = (NoNetworkBanner) ViewModelUtils.findViewByIdRecursive(i, rootView);
                if (noNetworkBanner != null) {
                    // The root is cast to LinearLayout only after all three children are found, so
                    // a root of the wrong class surfaces as a ClassCastException here.
                    return new DialogAccountContentBinding((LinearLayout) rootView, accountStateFlipper, contentScroller, noNetworkBanner);
                }
            }
        }
        // Only a failed child lookup reaches this line. The message ends with the resource name of
        // i. The null below is returned only if throwNullPointer returns normally.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     * Attaching separately keeps the inflated root, not parent, as the view passed to bind.
     */
    public static DialogAccountContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_account_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
