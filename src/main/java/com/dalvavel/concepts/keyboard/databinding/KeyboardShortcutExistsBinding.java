/*
 * Binds the shortcut conflict row layout, which adds confirm and cancel image buttons to the
 * banner, icon, message and shortcut text views under a ConstraintLayout root. Either inflate or a
 * direct bind call ends in bind, which looks up all eight children in turn. It returns a binding
 * whose fields are all non-null, or reports the first view it could not find. Callers read the
 * public fields directly; the binding holds no other state.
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

public final class KeyboardShortcutExistsBinding implements ViewBinding {
    /**
     * A plain View with no cast, so any widget type with this ID is accepted.
     */
    public final View bannerEffect;

    /**
     * Both buttons are cast to AppCompatImageButton, so the layout must use that class or a
     * subclass for cancelButton and confirmButton.
     */
    public final AppCompatImageButton cancelButton;

    public final AppCompatImageButton confirmButton;

    public final TextView fixedShortcutValue;

    public final TextView message;

    public final ImageView shortcutIcon;

    public final TextView shortcutName;

    public final TextView shortcutValue;

    private final ConstraintLayout rootView;

    private KeyboardShortcutExistsBinding(ConstraintLayout rootView, View bannerEffect,
                                          AppCompatImageButton cancelButton, AppCompatImageButton confirmButton,
                                          TextView fixedShortcutValue, TextView message, ImageView shortcutIcon,
                                          TextView shortcutName, TextView shortcutValue) {
        this.rootView = rootView;
        this.bannerEffect = bannerEffect;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.fixedShortcutValue = fixedShortcutValue;
        this.message = message;
        this.shortcutIcon = shortcutIcon;
        this.shortcutName = shortcutName;
        this.shortcutValue = shortcutValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static KeyboardShortcutExistsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The inflater is never asked to attach. parent, when given, only supplies layout parameters,
     * and addView attaches the root only when attachToParent is true. Passing true with a null
     * parent throws NullPointerException.
     */
    public static KeyboardShortcutExistsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.keyboard_shortcut_exists, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KeyboardShortcutExistsBinding bind(View rootView) {
        int id;
        // Eight lookups are nested so that reaching the constructor proves every view exists. On
        // any failure control leaves the nest with id still set to that lookup, so a layout
        // missing confirmButton reports confirmButton even though five later IDs were never looked
        // up.
        missingId: {
            id = R.id.bannerEffect;
            View bannerEffect = ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (bannerEffect != null) {
                id = R.id.cancelButton;
                AppCompatImageButton cancelButton = (AppCompatImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
                if (cancelButton != null) {
                    id = R.id.confirmButton;
                    AppCompatImageButton confirmButton = (AppCompatImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
                    if (confirmButton != null) {
                        id = R.id.fixedShortcutValue;
                        TextView fixedShortcutValue = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                        if (fixedShortcutValue != null) {
                            id = R.id.message;
                            TextView message = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                            if (message != null) {
                                id = R.id.shortcutIcon;
                                ImageView shortcutIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                if (shortcutIcon != null) {
                                    id = R.id.shortcutName;
                                    TextView shortcutName = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                    if (shortcutName != null) {
                                        id = R.id.shortcutValue;
                                        TextView shortcutValue = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                                        if (shortcutValue != null) {
                                            // The root is cast to ConstraintLayout; binding a view
                                            // of another type throws ClassCastException instead of
                                            // returning.
                                            return new KeyboardShortcutExistsBinding((ConstraintLayout) rootView, bannerEffect, cancelButton, confirmButton, fixedShortcutValue, message, shortcutIcon, shortcutName, shortcutValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the integer ID into its resource name for the error message.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Required by the compiler after the call above; null reaches a caller only if that call
        // returns normally.
        return (KeyboardShortcutExistsBinding) null;
    }
}
