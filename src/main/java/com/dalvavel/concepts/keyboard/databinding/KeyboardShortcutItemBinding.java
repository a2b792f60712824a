/*
 * Binds the plain shortcut row layout: a ConstraintLayout root holding an icon, a name and two
 * shortcut value text views. inflate creates the layout and passes it to bind, and bind checks
 * that all four children exist before it builds the binding. A missing child sends bind to an
 * error path that names the first missing ID.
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

public final class KeyboardShortcutItemBinding implements ViewBinding {
    public final TextView fixedShortcutValue;

    public final ImageView shortcutIcon;

    public final TextView shortcutName;

    public final TextView shortcutValue;

    private final ConstraintLayout rootView;

    private KeyboardShortcutItemBinding(ConstraintLayout rootView, TextView fixedShortcutValue,
                                        ImageView shortcutIcon, TextView shortcutName, TextView shortcutValue) {
        this.rootView = rootView;
        this.fixedShortcutValue = fixedShortcutValue;
        this.shortcutIcon = shortcutIcon;
        this.shortcutName = shortcutName;
        this.shortcutValue = shortcutValue;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static KeyboardShortcutItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Attaching is always done here, not by the inflater. The root is added to parent only when
     * attachToParent is true, and then parent must not be null.
     */
    public static KeyboardShortcutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.keyboard_shortcut_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KeyboardShortcutItemBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress. If shortcutName is missing, the break leaves id set to
        // shortcutName and shortcutValue is never looked up.
        missingId: {
            id = R.id.fixedShortcutValue;
            TextView fixedShortcutValue = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (fixedShortcutValue != null) {
                id = R.id.shortcutIcon;
                ImageView shortcutIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                if (shortcutIcon != null) {
                    id = R.id.shortcutName;
                    TextView shortcutName = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                    if (shortcutName != null) {
                        id = R.id.shortcutValue;
                        TextView shortcutValue = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                        if (shortcutValue != null) {
                            // rootView must be a ConstraintLayout and each child must match its
                            // cast, or ClassCastException is thrown.
                            return new KeyboardShortcutItemBinding((ConstraintLayout) rootView, fixedShortcutValue, shortcutIcon, shortcutName, shortcutValue);
                        }
                    }
                }
            }
            break missingId;
        }
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The null return is there only for the compiler; callers see it only if the call above
        // returns.
        return (KeyboardShortcutItemBinding) null;
    }
}
