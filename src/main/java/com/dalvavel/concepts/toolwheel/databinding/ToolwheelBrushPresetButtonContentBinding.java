/*
 * Binds a layout holding an EditText and a TextView to typed fields, with the parent container as
 * the root. inflate puts the layout into the non-null parent and binds the parent. bind works on
 * any view that already contains both children and reports the first one missing.
 */
package com.dalvavel.concepts.toolwheel.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalvavel.concepts.toolwheel.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class ToolwheelBrushPresetButtonContentBinding {
    @androidx.annotation.NonNull
    private final android.view.View rootView;

    @androidx.annotation.NonNull
    public final android.widget.EditText editText;

    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    private ToolwheelBrushPresetButtonContentBinding(@androidx.annotation.NonNull android.view.View rootView,
            @androidx.annotation.NonNull android.widget.EditText editText,
            @androidx.annotation.NonNull android.widget.TextView label) {
        this.rootView = rootView;
        this.editText = editText;
        this.label = label;
    }

    @androidx.annotation.NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ToolwheelBrushPresetButtonContentBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent) {
        // Without a parent there is nothing to attach to or to bind as the root, so null is
        // refused before inflating.
        if (parent == null) {
            ProtoKeyDispatcher.throwNullPointer("parent");
            return null;
        }
        // Attaches the inflated layout to parent; bind then gets parent, not the inflate result.
        inflater.inflate(R.layout.toolwheel_brush_preset_button_content, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static ToolwheelBrushPresetButtonContentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // editText is checked before label, so when both are absent the message names editText.
        missingId: {
            id = R.id.editText;
            android.widget.EditText editText = (android.widget.EditText) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (editText == null) {
                break missingId;
            }

            id = R.id.label;
            android.widget.TextView label = (android.widget.TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (label == null) {
                break missingId;
            }

            return new ToolwheelBrushPresetButtonContentBinding(rootView, editText, label);
        }
        // id still holds the ID of the failed lookup, which getResourceName turns into a readable
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
