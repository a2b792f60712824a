/*
 * Binds the sidebar_section layout, which holds eight required views: a progress view, two image
 * buttons, highlight and pressed overlays, an icon, a name text view and a Guideline. bind checks
 * them one by one in a fixed order below a ConstraintLayout root and builds the binding only when
 * all are present; the inflate overloads inflate the layout and call bind.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.view.CometProgressView;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class SidebarSectionBinding {

    public final CometProgressView busyIndicator;

    public final ImageButton chooseFolderButton;

    public final ImageButton expandButton;

    public final View highlight;

    public final View pressed;

    public final ImageView sectionIcon;

    public final AppCompatTextView sectionName;

    /**
     * A ConstraintLayout Guideline is a View, so it is looked up and checked like the other
     * children.
     */
    public final Guideline sectionNameGuideline;

    private final ConstraintLayout rootView;

    private SidebarSectionBinding(final ConstraintLayout rootView, final CometProgressView busyIndicator,
            final ImageButton chooseFolderButton, final ImageButton expandButton, final View highlight,
            final View pressed, final ImageView sectionIcon, final AppCompatTextView sectionName,
            final Guideline sectionNameGuideline) {
        this.rootView = rootView;
        this.busyIndicator = busyIndicator;
        this.chooseFolderButton = chooseFolderButton;
        this.expandButton = expandButton;
        this.highlight = highlight;
        this.pressed = pressed;
        this.sectionIcon = sectionIcon;
        this.sectionName = sectionName;
        this.sectionNameGuideline = sectionNameGuideline;
    }

    public static SidebarSectionBinding bind(final View view) {
        // Tracks the id currently being looked up; since lookups run in the order written, the
        // error message always names the earliest missing view, for example expandButton when the
        // first two are found and it is not.
        int id;
        id = R.id.busyIndicator;
        // Each result is cast to the type the layout is expected to declare; a view of another
        // type under this id throws ClassCastException instead of reaching the missing-view path.
        final CometProgressView busyIndicator = (CometProgressView) ViewModelUtils.findViewByIdRecursive(id, view);
        if (busyIndicator != null) {
            id = R.id.chooseFolderButton;
            final ImageButton chooseFolderButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, view);
            if (chooseFolderButton != null) {
                id = R.id.expandButton;
                final ImageButton expandButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, view);
                if (expandButton != null) {
                    id = R.id.highlight;
                    final View highlight = ViewModelUtils.findViewByIdRecursive(id, view);
                    if (highlight != null) {
                        id = R.id.pressed;
                        final View pressed = ViewModelUtils.findViewByIdRecursive(id, view);
                        if (pressed != null) {
                            id = R.id.sectionIcon;
                            final ImageView sectionIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, view);
                            if (sectionIcon != null) {
                                id = R.id.sectionName;
                                final AppCompatTextView sectionName = (AppCompatTextView) ViewModelUtils.findViewByIdRecursive(id, view);
                                if (sectionName != null) {
                                    id = R.id.sectionNameGuideline;
                                    final Guideline sectionNameGuideline = (Guideline) ViewModelUtils.findViewByIdRecursive(id, view);
                                    if (sectionNameGuideline != null) {
                                        // Every lookup has succeeded, so all eight fields of the
                                        // new binding are non-null; the root is cast to
                                        // ConstraintLayout and must be one.
                                        return new SidebarSectionBinding((ConstraintLayout) view, busyIndicator, chooseFolderButton, expandButton, highlight, pressed, sectionIcon, sectionName, sectionNameGuideline);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A single failure path serves all eight checks, relying on id to identify which one
        // failed.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Convenience form: no parent and never attached.
     */
    public static SidebarSectionBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SidebarSectionBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // attachToRoot is false here; the parent only supplies layout params, and attaching
        // happens below when b is true, which requires a non-null viewGroup.
        final View inflate = layoutInflater.inflate(R.layout.sidebar_section, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the root view given to bind, typed as the layout's ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
