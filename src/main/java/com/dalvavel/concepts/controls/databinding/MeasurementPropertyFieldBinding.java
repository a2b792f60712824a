/*
 * Binds the measurement property field layout, which holds a TextView for the value and an
 * EditText for editing. inflate needs a parent; it attaches the layout there and binds from that
 * parent. bind finds each view by ID and stops at the first one that is missing.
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

public final class MeasurementPropertyFieldBinding {
    private final View rootView;

    public final TextView valueView;

    public final EditText editView;

    /**
     * Only bind creates instances, and only after every view has been found.
     */
    private MeasurementPropertyFieldBinding(View rootView, TextView valueView, EditText editView) {
        this.rootView = rootView;
        this.valueView = valueView;
        this.editView = editView;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * A null group is reported with the text parent. Otherwise the layout is attached to group,
     * and group becomes the root of the binding.
     */
    public static MeasurementPropertyFieldBinding inflate(LayoutInflater layoutInflater, ViewGroup group) {
        if (group == null) {
            ProtoKeyDispatcher.throwNullPointer("parent");
            return null;
        }
        layoutInflater.inflate(R.layout.measurement_property_field, group);
        return bind(group);
    }

    public static MeasurementPropertyFieldBinding bind(View rootView) {
        int __id;
        TextView valueView;
        EditText editView;
        // The edit field is checked first, so it is the one named when both views are absent.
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

        return new MeasurementPropertyFieldBinding(rootView, valueView, editView);
    }
}
