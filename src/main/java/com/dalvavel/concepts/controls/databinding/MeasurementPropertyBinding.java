/*
 * Binds the measurement property layout, whose field is a MeasurementPropertyField shown with an
 * icon and a label. inflate attaches the layout to a required parent and binds from that parent.
 * bind looks up the three views in the order field, icon, label, and passes the resource name of
 * the first missing ID to BindingFailure.fail.
 */
package com.dalvavel.concepts.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.concepts.controls.R;
import com.dalvavel.concepts.controls.view.MeasurementPropertyField;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class MeasurementPropertyBinding {
    private final View rootView;

    public final MeasurementPropertyField field;

    public final ImageView icon;

    public final TextView label;

    private MeasurementPropertyBinding(View rootView, MeasurementPropertyField field, ImageView icon,
            TextView label) {
        this.rootView = rootView;
        this.field = field;
        this.icon = icon;
        this.label = label;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * A null group goes to BindingFailure.fail with the text parent. Otherwise the layout is
     * attached to group and bind runs on group, so the root that is kept is the parent.
     */
    public static MeasurementPropertyBinding inflate(LayoutInflater layoutInflater, ViewGroup group) {
        if (group == null) {
            ProtoKeyDispatcher.throwNullPointer("parent");
            return null;
        }
        layoutInflater.inflate(R.layout.measurement_property, group);
        return bind(group);
    }

    public static MeasurementPropertyBinding bind(View rootView) {
        int __id;
        MeasurementPropertyField field;
        ImageView icon;
        TextView label;
        // __id is reused for each lookup so that the failure message can name the resource ID that
        // was not found.
        __id = R.id.field;
        field = (MeasurementPropertyField) ViewBindings.findChildViewById(rootView, __id);
        if (field == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.icon;
        icon = (ImageView) ViewBindings.findChildViewById(rootView, __id);
        if (icon == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        __id = R.id.label;
        label = (TextView) ViewBindings.findChildViewById(rootView, __id);
        if (label == null) {
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(__id)));
            return null;
        }

        return new MeasurementPropertyBinding(rootView, field, icon, label);
    }
}
