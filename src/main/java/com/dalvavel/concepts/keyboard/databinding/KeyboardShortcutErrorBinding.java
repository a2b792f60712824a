/*
 * Binds the shortcut error row layout, whose ConstraintLayout root holds a banner view, an icon
 * and four text views, including a message and a fixed shortcut value. inflate creates the layout
 * and hands it to bind, which resolves each child in a fixed order and builds the binding only
 * when all six are found. A missing view sends bind to a single error path that names that view.
 */
package com.dalvavel.concepts.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.keyboard.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class KeyboardShortcutErrorBinding implements ViewBinding {
    /**
     * Kept as a plain View, so the layout may use any view type here without failing a cast.
     */
    public final View bannerEffect;

    public final TextView fixedShortcutValue;

    public final TextView message;

    public final ImageView shortcutIcon;

    public final TextView shortcutName;

    public final TextView shortcutValue;

    private final ConstraintLayout rootView;

    private KeyboardShortcutErrorBinding(ConstraintLayout rootView, View bannerEffect,
                                         TextView fixedShortcutValue, TextView message, ImageView shortcutIcon,
                                         TextView shortcutName, TextView shortcutValue) {
        this.rootView = rootView;
        this.bannerEffect = bannerEffect;
        this.fixedShortcutValue = fixedShortcutValue;
        this.message = message;
        this.shortcutIcon = shortcutIcon;
        this.shortcutName = shortcutName;
        this.shortcutValue = shortcutValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static KeyboardShortcutErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflation never attaches directly; parent only shapes the root's layout parameters. The root
     * is added to parent afterwards only when attachToParent is true, which then requires a
     * non-null parent.
     */
    public static KeyboardShortcutErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.keyboard_shortcut_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KeyboardShortcutErrorBinding bind(View rootView) {
        int id;
        // Lookups run in the order bannerEffect, fixedShortcutValue, message, shortcutIcon,
        // shortcutName, shortcutValue. id is updated before each lookup, so if message is absent
        // the error names message and the last three are skipped.
        missingId: {
            id = R.id.bannerEffect;
            View bannerEffect = ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (bannerEffect != null) {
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
                                    // Casting rootView requires the inflated root to be a
                                    // ConstraintLayout; a different root type throws
                                    // ClassCastException here.
                                    return new KeyboardShortcutErrorBinding((ConstraintLayout) rootView, bannerEffect, fixedShortcutValue, message, shortcutIcon, shortcutName, shortcutValue);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // This return only satisfies the compiler; it yields null only if the call above returns.
        return (KeyboardShortcutErrorBinding) null;
    }
}
