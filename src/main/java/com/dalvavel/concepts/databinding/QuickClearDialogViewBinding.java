/*
 * Wraps the quick clear dialog layout: a ScrollView root with thirteen required children. These
 * are seven clear actions typed as TextView, a close ImageButton, a top bar FrameLayout, a
 * TabLayout, the everything and filtered TextViews, and a warning TextView. inflate leads into
 * bind, which looks the children up in field order and constructs the binding only when every
 * lookup is non-null. The first missing child stops the lookups and is the only one named in the
 * failure message. Only the private constructor sets the final fields.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * A view binding class for the layout <code>R.layout.quick_clear_dialog_view</code>.
 */
public final class QuickClearDialogViewBinding implements ViewBinding {

    /**
     * The dialog's root, cast to ScrollView from the view given to bind.
     */
    private final ScrollView rootView;

    /**
     * The clear actions are declared as TextView, so the layout's views for these ids only need to
     * be TextViews or subclasses, such as Button, for the casts in bind to pass.
     */
    public final TextView clearAllImagesButton;

    public final TextView clearAllLayersButton;

    public final TextView clearAllMasksButton;

    public final TextView clearAllMeasurementsButton;

    public final TextView clearAllStrokesButton;

    public final TextView clearAllTextButton;

    public final TextView clearCurrentLayerButton;

    public final ImageButton closeBtn;

    /**
     * Bound from the id dialog_top_bar, whose name differs from this camel-case field name.
     */
    public final FrameLayout dialogTopBar;

    public final TextView everything;

    public final TextView filtered;

    /**
     * The Material Components TabLayout; its id tabBar matches the field name.
     */
    public final TabLayout tabBar;

    public final TextView warning;

    /**
     * Takes the thirteen children in the same order as the fields, each already checked for null
     * by bind.
     */
    private QuickClearDialogViewBinding(ScrollView rootView,
            TextView clearAllImagesButton, TextView clearAllLayersButton,
            TextView clearAllMasksButton, TextView clearAllMeasurementsButton,
            TextView clearAllStrokesButton, TextView clearAllTextButton,
            TextView clearCurrentLayerButton, ImageButton closeBtn,
            FrameLayout dialogTopBar, TextView everything,
            TextView filtered, TabLayout tabBar, TextView warning) {
        this.rootView = rootView;
        this.clearAllImagesButton = clearAllImagesButton;
        this.clearAllLayersButton = clearAllLayersButton;
        this.clearAllMasksButton = clearAllMasksButton;
        this.clearAllMeasurementsButton = clearAllMeasurementsButton;
        this.clearAllStrokesButton = clearAllStrokesButton;
        this.clearAllTextButton = clearAllTextButton;
        this.clearCurrentLayerButton = clearCurrentLayerButton;
        this.closeBtn = closeBtn;
        this.dialogTopBar = dialogTopBar;
        this.everything = everything;
        this.filtered = filtered;
        this.tabBar = tabBar;
        this.warning = warning;
    }

    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * parent.
     */
    public static QuickClearDialogViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static QuickClearDialogViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params from the parent
        // while still returning the root itself for bind.
        View root = inflater.inflate(R.layout.quick_clear_dialog_view,   parent, false);
        if (attachToParent) {
            // The attach happens before bind, so if a child is missing, the root is already in the
            // parent when the failure is raised.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Costs one lookup per child. A root inflated from a different layout stops at the first of
     * these ids it lacks, unless a found view has the wrong class and fails its cast first.
     */
    public static QuickClearDialogViewBinding bind(View rootView) {
        // Set before each lookup so that, on failure, it names the view whose lookup just returned
        // null.
        int id;
        // Each non-null result lets control into the next level, and the first null drops out of
        // the block. If the layout lacked clearAllMasksButton and warning, the images and layers
        // buttons are found and id stops at R.id.clearAllMasksButton. The remaining ten lookups
        // are skipped, and only that id is reported.
        missingId: {
            id = R.id.clearAllImagesButton;
            TextView clearAllImagesButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (clearAllImagesButton != null) {
                id = R.id.clearAllLayersButton;
                TextView clearAllLayersButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                if (clearAllLayersButton != null) {
                    id = R.id.clearAllMasksButton;
                    TextView clearAllMasksButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                    if (clearAllMasksButton != null) {
                        id = R.id.clearAllMeasurementsButton;
                        TextView clearAllMeasurementsButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                        if (clearAllMeasurementsButton != null) {
                            id = R.id.clearAllStrokesButton;
                            TextView clearAllStrokesButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                            if (clearAllStrokesButton != null) {
                                id = R.id.clearAllTextButton;
                                TextView clearAllTextButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                if (clearAllTextButton != null) {
                                    id = R.id.clearCurrentLayerButton;
                                    TextView clearCurrentLayerButton = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                    if (clearCurrentLayerButton != null) {
                                        id = R.id.closeBtn;
                                        ImageButton closeBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                        if (closeBtn != null) {
                                            // The id here is dialog_top_bar while the local is
                                            // dialogTopBar, so renaming one does not rename the
                                            // other.
                                            id = R.id.dialog_top_bar;
                                            FrameLayout dialogTopBar = (FrameLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                            if (dialogTopBar != null) {
                                                id = R.id.everything;
                                                TextView everything = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                if (everything != null) {
                                                    id = R.id.filtered;
                                                    TextView filtered = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                    if (filtered != null) {
                                                        id = R.id.tabBar;
                                                        // Cast to TabLayout; a view with this id of any
                                                        // other class fails here with ClassCastException
                                                        // rather than with the missing-view message.
                                                        TabLayout tabBar = (TabLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                        if (tabBar != null) {
                                                            id = R.id.warning;
                                                            TextView warning = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                                            if (warning != null) {
                                                                // Reached only after all thirteen children were
                                                                // found; the ScrollView cast of the root comes last.
                                                                return new QuickClearDialogViewBinding((ScrollView) rootView, clearAllImagesButton, clearAllLayersButton, clearAllMasksButton, clearAllMeasurementsButton, clearAllStrokesButton, clearAllTextButton, clearCurrentLayerButton, closeBtn, dialogTopBar, everything, filtered, tabBar, warning);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Leaves the labelled block for the failure path; the success case has already
            // returned.
            break missingId;
        }
        // Builds the message from the resource name of the saved id and passes it to
        // ProtoKeyDispatcher.throwNullPointer.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Closes the failure path, since a non-void Java method may not complete without a return
        // or throw.
        return null;
    }
    
}
