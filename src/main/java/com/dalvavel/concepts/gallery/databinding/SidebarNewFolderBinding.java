/*
 * Binds the sidebar_new_folder layout: bind looks up highlight, label, newIcon and pressed by id
 * below a ConstraintLayout root, and the inflate overloads inflate that layout and delegate to
 * bind. If any of the four views is absent, no binding is built and the missing id's resource name
 * goes to ProtoKeyDispatcher.throwNullPointer.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.view.SquareImageView;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class SidebarNewFolderBinding {

    public final View highlight;

    public final TextView label;

    public final SquareImageView newIcon;

    public final View pressed;

    private final ConstraintLayout rootView;

    private SidebarNewFolderBinding(final ConstraintLayout rootView, final View highlight, final TextView label, final SquareImageView newIcon, final View pressed) {
        this.rootView = rootView;
        this.highlight = highlight;
        this.label = label;
        this.newIcon = newIcon;
        this.pressed = pressed;
    }

    public static SidebarNewFolderBinding bind(final View view) {
        // Updated before each lookup so that, after a failed check, it is the id of the view that
        // was missing, not the last id in the chain.
        int id;
        id = R.id.highlight;
        final View highlight = ViewModelUtils.findViewByIdRecursive(id, view);
        if (highlight != null) {
            id = R.id.label;
            // Casts assume the layout types match; a mismatch fails with ClassCastException before
            // the null check.
            final TextView label = (TextView) ViewModelUtils.findViewByIdRecursive(id, view);
            if (label != null) {
                id = R.id.newIcon;
                final SquareImageView newIcon = (SquareImageView) ViewModelUtils.findViewByIdRecursive(id, view);
                if (newIcon != null) {
                    id = R.id.pressed;
                    final View pressed = ViewModelUtils.findViewByIdRecursive(id, view);
                    if (pressed != null) {
                        // Fields are filled only after all four lookups succeed, so a returned
                        // binding never holds a null view.
                        return new SidebarNewFolderBinding((ConstraintLayout) view, highlight, label, newIcon, pressed);
                    }
                }
            }
        }
        // Reached when any nested check fails; the message names the single id that failed.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static SidebarNewFolderBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SidebarNewFolderBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // The view is created detached; when b is true it is added to viewGroup, which must then
        // be non-null.
        final View inflate = layoutInflater.inflate(R.layout.sidebar_new_folder, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
