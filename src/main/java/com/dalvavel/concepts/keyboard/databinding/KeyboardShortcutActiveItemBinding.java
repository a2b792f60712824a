/*
 * Holds typed references to the views in the active shortcut row layout: two image buttons, an
 * icon and two text views under a ConstraintLayout root. Callers either use inflate, which
 * inflates the layout and passes the result to bind, or call bind on a view they already have.
 * bind looks up every child and stops with an error if one is absent, so a constructed binding
 * never holds a null view.
 */
package com.dalvavel.concepts.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.keyboard.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class KeyboardShortcutActiveItemBinding implements ViewBinding {
    public final AppCompatImageButton cancelButton;

    public final AppCompatImageButton revertButton;

    public final ImageView shortcutIcon;

    public final TextView shortcutName;

    public final TextView shortcutValue;

    private final ConstraintLayout rootView;

    private KeyboardShortcutActiveItemBinding(ConstraintLayout rootView, AppCompatImageButton cancelButton,
                                              AppCompatImageButton revertButton, ImageView shortcutIcon,
                                              TextView shortcutName, TextView shortcutValue) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.revertButton = revertButton;
        this.shortcutIcon = shortcutIcon;
        this.shortcutName = shortcutName;
        this.shortcutValue = shortcutValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static KeyboardShortcutActiveItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The layout is always inflated with attachToParent false, so parent only supplies layout
     * parameters. The root is added by hand only when asked, and in that case parent must be
     * non-null or addView throws NullPointerException.
     */
    public static KeyboardShortcutActiveItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.keyboard_shortcut_active_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KeyboardShortcutActiveItemBinding bind(View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path. id always holds the last
        // ID tried, so the message names the first missing view: a layout without revertButton
        // reports revertButton, and shortcutIcon is never checked.
        missingId: {
            id = R.id.cancelButton;
            AppCompatImageButton cancelButton = (AppCompatImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (cancelButton != null) {
                id = R.id.revertButton;
                AppCompatImageButton revertButton = (AppCompatImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
                if (revertButton != null) {
                    id = R.id.shortcutIcon;
                    ImageView shortcutIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                    if (shortcutIcon != null) {
                        id = R.id.shortcutName;
                        TextView shortcutName = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                        if (shortcutName != null) {
                            id = R.id.shortcutValue;
                            TextView shortcutValue = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                            if (shortcutValue != null) {
                                // The root must itself be a ConstraintLayout, and each found view
                                // must match its cast, or a ClassCastException is thrown.
                                return new KeyboardShortcutActiveItemBinding((ConstraintLayout) rootView, cancelButton, revertButton, shortcutIcon, shortcutName, shortcutValue);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The compiler requires a return after the call above; a caller gets null only if that
        // call returns normally.
        return (KeyboardShortcutActiveItemBinding) null;
    }
}
