/*
 * Binds a layout's five required children to typed fields: three plain Views, an ImageView and a
 * TextView. inflate adds the layout to a non-null parent and binds that parent as the root, so
 * getRoot returns the caller's container. bind can also be called on any view that already holds
 * all five children. It stops at the first one missing and reports it by resource name.
 */
package com.dalvavel.concepts.toolwheel.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalvavel.concepts.toolwheel.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class ToolbarButtonContentBinding {
    @androidx.annotation.NonNull
    private final android.view.View rootView;

    @androidx.annotation.NonNull
    public final android.view.View toolActive;

    @androidx.annotation.NonNull
    public final android.view.View toolColor;

    @androidx.annotation.NonNull
    public final android.view.View toolHover;

    @androidx.annotation.NonNull
    public final android.widget.ImageView toolIcon;

    @androidx.annotation.NonNull
    public final android.widget.TextView toolSize;

    private ToolbarButtonContentBinding(@androidx.annotation.NonNull android.view.View rootView,
            @androidx.annotation.NonNull android.view.View toolActive,
            @androidx.annotation.NonNull android.view.View toolColor,
            @androidx.annotation.NonNull android.view.View toolHover,
            @androidx.annotation.NonNull android.widget.ImageView toolIcon,
            @androidx.annotation.NonNull android.widget.TextView toolSize) {
        this.rootView = rootView;
        this.toolActive = toolActive;
        this.toolColor = toolColor;
        this.toolHover = toolHover;
        this.toolIcon = toolIcon;
        this.toolSize = toolSize;
    }

    @androidx.annotation.NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ToolbarButtonContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent) {
        // Refused up front because the layout is added to parent and parent becomes the root;
        // there is no separate root to return.
        if (parent == null) {
            ProtoKeyDispatcher.throwNullPointer("parent");
            return null;
        }
        // The two-argument inflate attaches to parent, so the lookups in bind run against parent.
        inflater.inflate(R.layout.toolbar_button_content, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static ToolbarButtonContentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The lookups go toolActive, toolColor, toolHover, toolIcon, toolSize. For example, a
        // layout with toolSize but no toolIcon breaks out here with id set to toolIcon.
        missingId: {
            id = R.id.toolActive;
            // toolActive, toolColor and toolHover are kept as plain Views with no cast, so a view
            // of any type with these IDs is accepted.
            android.view.View toolActive = ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (toolActive == null) {
                break missingId;
            }

            id = R.id.toolColor;
            android.view.View toolColor = ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (toolColor == null) {
                break missingId;
            }

            id = R.id.toolHover;
            android.view.View toolHover = ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (toolHover == null) {
                break missingId;
            }

            id = R.id.toolIcon;
            // A view with this ID that is not an ImageView throws ClassCastException here. A null
            // result passes the cast and is caught by the check below.
            android.widget.ImageView toolIcon = (android.widget.ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (toolIcon == null) {
                break missingId;
            }

            id = R.id.toolSize;
            android.widget.TextView toolSize = (android.widget.TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (toolSize == null) {
                break missingId;
            }

            return new ToolbarButtonContentBinding(rootView, toolActive, toolColor, toolHover, toolIcon, toolSize);
        }
        // getResourceName needs a valid ID, which id always is here because it was just used for
        // the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
