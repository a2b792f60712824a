/*
 * Binds a layout rooted in a ConstraintLayout to typed fields for its preset buttons, preset
 * LinearLayout, property label and SliderView. inflate returns a new, separate root: it inflates
 * without attaching and adds the root to the parent only when attachToParent is true. bind treats
 * the root as controlsContainer, then finds seven children by ID in a fixed order. It stops at the
 * first one that is null and reports its resource name.
 */
package com.dalvavel.concepts.toolwheel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.toolwheel.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class ToolwheelBrushPresetsContentBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Filled from the root cast in bind rather than by an ID lookup, so it and getRoot are one
     * object.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controlsContainer;

    @androidx.annotation.NonNull
    public final com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset1;

    @androidx.annotation.NonNull
    public final com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset2;

    @androidx.annotation.NonNull
    public final com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset3;

    @androidx.annotation.NonNull
    public final com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset4;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout presetsContainer;

    @androidx.annotation.NonNull
    public final android.widget.TextView propertyLabel;

    @androidx.annotation.NonNull
    public final com.dalvavel.concepts.common.view.SliderView slider;

    private ToolwheelBrushPresetsContentBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout controlsContainer,
            @androidx.annotation.NonNull com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset1,
            @androidx.annotation.NonNull com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset2,
            @androidx.annotation.NonNull com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset3,
            @androidx.annotation.NonNull com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset4,
            @androidx.annotation.NonNull android.widget.LinearLayout presetsContainer,
            @androidx.annotation.NonNull android.widget.TextView propertyLabel,
            @androidx.annotation.NonNull com.dalvavel.concepts.common.view.SliderView slider) {
        this.rootView = rootView;
        this.controlsContainer = controlsContainer;
        this.preset1 = preset1;
        this.preset2 = preset2;
        this.preset3 = preset3;
        this.preset4 = preset4;
        this.presetsContainer = presetsContainer;
        this.propertyLabel = propertyLabel;
        this.slider = slider;
    }

    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ToolwheelBrushPresetsContentBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater) {
        // Produces an unattached root with no parent-derived layout parameters; adding it to a
        // container is left to the caller.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ToolwheelBrushPresetsContentBinding inflate(
        @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout parameters from the root's
        // layout_ attributes without attaching, so root is the layout's own top view.
        View root = inflater.inflate(R.layout.toolwheel_brush_presets_content, parent, false);
        // The root is added after inflating, so bind receives the new root in both cases. A true
        // attachToParent requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ToolwheelBrushPresetsContentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // Fails with ClassCastException, before any lookup, when the layout's top view is not
            // a ConstraintLayout.
            androidx.constraintlayout.widget.ConstraintLayout controlsContainer = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            // The checks run preset1, preset2, preset3, preset4, presetsContainer, propertyLabel,
            // slider. For example, with only propertyLabel and slider missing, propertyLabel is
            // named.
            id = R.id.preset1;
            com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset1 = (com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (preset1 == null) {
                break missingId;
            }

            id = R.id.preset2;
            com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset2 = (com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (preset2 == null) {
                break missingId;
            }

            id = R.id.preset3;
            com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset3 = (com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (preset3 == null) {
                break missingId;
            }

            id = R.id.preset4;
            com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton preset4 = (com.dalvavel.concepts.toolwheel.brushoptions.view.BrushPresetButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (preset4 == null) {
                break missingId;
            }

            id = R.id.presetsContainer;
            android.widget.LinearLayout presetsContainer = (android.widget.LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (presetsContainer == null) {
                break missingId;
            }

            id = R.id.propertyLabel;
            android.widget.TextView propertyLabel = (android.widget.TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (propertyLabel == null) {
                break missingId;
            }

            id = R.id.slider;
            // A view with the slider ID of another class throws ClassCastException here instead of
            // reaching the missing-ID path.
            com.dalvavel.concepts.common.view.SliderView slider = (com.dalvavel.concepts.common.view.SliderView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (slider == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. rootView is cast a second time for the
            // root field, so it equals controlsContainer.
            return new ToolwheelBrushPresetsContentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, controlsContainer, preset1, preset2, preset3, preset4, presetsContainer, propertyLabel, slider);
        }
        // id is whatever was assigned just before the break, so the message names the first child
        // that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
