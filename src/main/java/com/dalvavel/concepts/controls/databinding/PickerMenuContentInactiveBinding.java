/*
 * Binds the inactive picker menu layout, a LinearLayout holding one ImageButton, backBtn, and six
 * Button fields. It can be inflated with or without a parent. The layout is always inflated
 * unattached, added to the parent only when asked, and then passed to bind. bind checks the seven
 * views one at a time and stops at the first one that is missing, so a binding is created only
 * when every view is present.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalvavel.concepts.controls.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class PickerMenuContentInactiveBinding {
    /**
     * Typed as LinearLayout because bind casts its root view to that type.
     */
    private final LinearLayout rootView;

    public final Button alphaBtn;

    /**
     * backBtn is the only ImageButton; the others are plain Buttons, and each view is cast to its
     * own type after lookup.
     */
    public final ImageButton backBtn;

    public final Button includeErasersBtn;

    public final Button includeLockedBtn;

    public final Button layersBtn;

    public final Button modeBtn;

    public final Button partialBtn;

    private PickerMenuContentInactiveBinding(LinearLayout rootView, Button alphaBtn, ImageButton backBtn,
            Button includeErasersBtn, Button includeLockedBtn, Button layersBtn, Button modeBtn, Button partialBtn) {
        this.rootView = rootView;
        this.alphaBtn = alphaBtn;
        this.backBtn = backBtn;
        this.includeErasersBtn = includeErasersBtn;
        this.includeLockedBtn = includeLockedBtn;
        this.layersBtn = layersBtn;
        this.modeBtn = modeBtn;
        this.partialBtn = partialBtn;
    }

    public final LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and attachToParent false, so the returned root is not
     * added anywhere.
     */
    public static PickerMenuContentInactiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PickerMenuContentInactiveBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        final View view;

        // Inflation never attaches the view by itself. When attachToParent is true, the view is
        // added with addView, which throws NullPointerException if parent is null.
        view = layoutInflater.inflate(R.layout.picker_menu_content_inactive, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in the order alphaBtn, backBtn, includeErasersBtn, includeLockedBtn, layersBtn,
     * modeBtn, partialBtn. __id is set before each one, so the failure message names the resource
     * of the missing view.
     */
    public static PickerMenuContentInactiveBinding bind(View rootView) {
        int __id;
        Button alphaBtn;
        ImageButton backBtn;
        Button includeErasersBtn;
        Button includeLockedBtn;
        Button layersBtn;
        Button modeBtn;
        Button partialBtn;
        __id = R.id.alphaBtn;
        alphaBtn = (Button) ViewBindings.findChildViewById(rootView, __id);
        if (alphaBtn == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.backBtn;
        backBtn = (ImageButton) ViewBindings.findChildViewById(rootView, __id);
        if (backBtn == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.includeErasersBtn;
        includeErasersBtn = (Button) ViewBindings.findChildViewById(rootView, __id);
        if (includeErasersBtn == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.includeLockedBtn;
        includeLockedBtn = (Button) ViewBindings.findChildViewById(rootView, __id);
        if (includeLockedBtn == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.layersBtn;
        layersBtn = (Button) ViewBindings.findChildViewById(rootView, __id);
        if (layersBtn == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.modeBtn;
        modeBtn = (Button) ViewBindings.findChildViewById(rootView, __id);
        if (modeBtn == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.partialBtn;
        partialBtn = (Button) ViewBindings.findChildViewById(rootView, __id);
        if (partialBtn == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        // The cast to LinearLayout happens only after all seven views are found; a root of any
        // other type throws ClassCastException here.
        return new PickerMenuContentInactiveBinding((LinearLayout) rootView, alphaBtn, backBtn, includeErasersBtn, includeLockedBtn, layersBtn, modeBtn, partialBtn);
    }
}
