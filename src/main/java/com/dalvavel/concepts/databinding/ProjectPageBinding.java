/*
 * Wraps a layout whose root view is a DrawingList and exposes it both as the root and as the
 * drawingList field. inflate creates and optionally attaches the root, then bind checks it for
 * null and casts it.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.gallery.view.DrawingList;

import unnamed.ProtoKeyDispatcher;

/**
 * A view binding class for the layout <code>R.layout.project_page</code>.
 */
public final class ProjectPageBinding implements ViewBinding {

    private final DrawingList rootView;

    /**
     * The same object as the root, because bind passes the one cast reference for both constructor
     * arguments.
     */
    public final DrawingList drawingList;

    private ProjectPageBinding(DrawingList rootView, DrawingList drawingList) {
        this.rootView = rootView;
        this.drawingList = drawingList;
    }

    public DrawingList getRoot() {
        return this.rootView;
    }

    public static ProjectPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProjectPageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.project_page,   parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ProjectPageBinding bind(View rootView) {
        // No child lookup is needed. A null root goes to the failure call with the message
        // rootView, and a root that is not a DrawingList fails at the cast.
        if (rootView != null) {
            DrawingList drawingList = (DrawingList) rootView;
            return new ProjectPageBinding(drawingList, drawingList);
        }
        ProtoKeyDispatcher.throwNullPointer("rootView");
        return null;
    }
    
}
