/*
 * Binds the active picker menu layout, a LinearLayout holding filters, rotate, scale and set-scale
 * buttons. Unlike the measurement bindings, it can inflate without a parent. The layout is always
 * inflated unattached and is added to the parent afterward only on request. bind then checks the
 * four buttons in order and casts the root to LinearLayout.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalvavel.concepts.controls.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class PickerMenuContentActiveBinding {
    private final LinearLayout rootView;

    public final Button filtersBtn;

    public final Button rotateBtn;

    public final Button scaleBtn;

    public final Button setScaleBtn;

    private PickerMenuContentActiveBinding(LinearLayout rootView, Button filtersBtn, Button rotateBtn,
            Button scaleBtn, Button setScaleBtn) {
        this.rootView = rootView;
        this.filtersBtn = filtersBtn;
        this.rotateBtn = rotateBtn;
        this.scaleBtn = scaleBtn;
        this.setScaleBtn = setScaleBtn;
    }

    public final LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to place the returned root.
     */
    public static PickerMenuContentActiveBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PickerMenuContentActiveBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        final View view;

        // Passing false here keeps LayoutInflater from attaching, so parent only supplies layout
        // parameters, and addView below attaches the view when asked. With attachToParent true and
        // a null parent, addView throws NullPointerException.
        view = layoutInflater.inflate(R.layout.picker_menu_content_active, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PickerMenuContentActiveBinding bind(View rootView) {
        int __id;
        Button filtersBtn;
        Button rotateBtn;
        Button scaleBtn;
        Button setScaleBtn;
        // The buttons are looked up in the order filters, rotate, scale, set scale, and __id
        // carries the current ID into the failure message.
        __id = R.id.filtersBtn;
        filtersBtn = (Button) ViewBindings.findChildViewById(rootView, __id);
        if (filtersBtn == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.rotateBtn;
        rotateBtn = (Button) ViewBindings.findChildViewById(rootView, __id);
        if (rotateBtn == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.scaleBtn;
        scaleBtn = (Button) ViewBindings.findChildViewById(rootView, __id);
        if (scaleBtn == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.setScaleBtn;
        setScaleBtn = (Button) ViewBindings.findChildViewById(rootView, __id);
        if (setScaleBtn == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        // The cast to LinearLayout happens only after all four buttons are found; a root of any
        // other type throws ClassCastException here.
        return new PickerMenuContentActiveBinding((LinearLayout) rootView, filtersBtn, rotateBtn, scaleBtn, setScaleBtn);
    }
}
