/*
 * Wraps the views of the sidebar_folder layout in typed fields so callers need not look each one
 * up. bind searches below the given root for four required views by resource id, and both inflate
 * overloads inflate the layout and pass the new view to bind. A binding is returned only when
 * every lookup finds a view; otherwise the resource name of the first missing id goes to
 * ProtoKeyDispatcher.throwNullPointer.
 */
package com.dalvavel.concepts.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.gallery.view.GalleryTextField;
import com.dalvavel.concepts.view.RoundedSquareImageView;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class SidebarFolderBinding {

    public final View highlight;

    public final View pressed;

    public final GalleryTextField projectName;

    public final RoundedSquareImageView projectThumbnail;

    private final ConstraintLayout rootView;

    private SidebarFolderBinding(final ConstraintLayout rootView, final View highlight, final View pressed,
            final GalleryTextField projectName, final RoundedSquareImageView projectThumbnail) {
        this.rootView = rootView;
        this.highlight = highlight;
        this.pressed = pressed;
        this.projectName = projectName;
        this.projectThumbnail = projectThumbnail;
    }

    public static SidebarFolderBinding bind(final View view) {
        // Holds the id of the lookup in progress, so on failure it names the first view not found;
        // for example, if highlight and pressed are found but projectName is not, the message
        // names projectName.
        int id;
        id = R.id.highlight;
        final View highlight = ViewModelUtils.findViewByIdRecursive(id, view);
        if (highlight != null) {
            id = R.id.pressed;
            final View pressed = ViewModelUtils.findViewByIdRecursive(id, view);
            if (pressed != null) {
                id = R.id.projectName;
                // The cast assumes the layout declares this id as a GalleryTextField; a view of
                // another type throws ClassCastException instead of giving the missing-view
                // message.
                final GalleryTextField projectName = (GalleryTextField) ViewModelUtils.findViewByIdRecursive(id, view);
                if (projectName != null) {
                    id = R.id.projectThumbnail;
                    final RoundedSquareImageView projectThumbnail = (RoundedSquareImageView) ViewModelUtils.findViewByIdRecursive(id, view);
                    if (projectThumbnail != null) {
                        // The root passed to bind must itself be a ConstraintLayout, or this cast
                        // throws.
                        return new SidebarFolderBinding((ConstraintLayout) view, highlight, pressed, projectName, projectThumbnail);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static SidebarFolderBinding inflate(final LayoutInflater layoutInflater) {
        // Passes no parent and false, so the view is never attached.
        return inflate(layoutInflater, null, false);
    }

    public static SidebarFolderBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
        // done on the next lines, and b true with a null viewGroup throws at addView.
        final View inflate = layoutInflater.inflate(R.layout.sidebar_folder, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
