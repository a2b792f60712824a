/*
 * Holds a view binding for the measurement preset layout: inflate places the layout inside a given
 * parent, and bind locates its value text and edit field by ID, reporting the first missing one
 * through BindingFailure.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvavel.concepts.controls.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class MeasurementPresetBinding {
    private final View rootView;

    public final TextView valueView;

    public final EditText editView;

    private MeasurementPresetBinding(View rootView, TextView valueView, EditText editView) {
        this.rootView = rootView;
        this.valueView = valueView;
        this.editView = editView;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * The parent is required. The two-argument LayoutInflater.inflate attaches the layout to it,
     * and the binding is then made on the parent itself, so getRoot returns the group rather than
     * a separate layout root.
     */
    public static MeasurementPresetBinding inflate(LayoutInflater layoutInflater, ViewGroup group) {
        if (group == null) {
            ProtoKeyDispatcher.throwNullPointer("parent");
            return null;
        }
        layoutInflater.inflate(R.layout.measurement_preset, group);
        return bind(group);
    }

    public static MeasurementPresetBinding bind(View rootView) {
        int __id;
        TextView valueView;
        EditText editView;
        // The edit field is looked up before the value text, so when both are missing, the edit
        // field's resource name is the one reported.
        __id = R.id.editView;
        editView = (EditText) ViewBindings.findChildViewById(rootView, __id);
        if (editView == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.valueView;
        valueView = (TextView) ViewBindings.findChildViewById(rootView, __id);
        if (valueView == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        return new MeasurementPresetBinding(rootView, valueView, editView);
    }
}
