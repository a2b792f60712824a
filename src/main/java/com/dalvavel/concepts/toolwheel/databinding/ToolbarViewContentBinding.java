/*
 * Binds a layout's five required children to typed fields: undo and redo ImageViews, a ScrollView,
 * a ToolBarButtonListView and a ToolBarButtonOptionsView. inflate adds the layout to a non-null
 * parent and then binds that parent, which becomes the root returned by getRoot. bind can also be
 * applied to an existing view that holds all five. It looks them up in a fixed order and reports
 * only the first one not found.
 */
package com.dalvavel.concepts.toolwheel.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dalvavel.concepts.toolwheel.R;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class ToolbarViewContentBinding {
    @androidx.annotation.NonNull
    private final android.view.View rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView redoButton;

    @androidx.annotation.NonNull
    public final android.widget.ScrollView scrollView;

    @androidx.annotation.NonNull
    public final com.dalvavel.concepts.toolwheel.view.ToolBarButtonListView toolbarButtonList;

    @androidx.annotation.NonNull
    public final com.dalvavel.concepts.toolwheel.view.ToolBarButtonOptionsView toolbarButtonOptions;

    @androidx.annotation.NonNull
    public final android.widget.ImageView undoButton;

    private ToolbarViewContentBinding(@androidx.annotation.NonNull android.view.View rootView,
            @androidx.annotation.NonNull android.widget.ImageView redoButton,
            @androidx.annotation.NonNull android.widget.ScrollView scrollView,
            @androidx.annotation.NonNull com.dalvavel.concepts.toolwheel.view.ToolBarButtonListView toolbarButtonList,
            @androidx.annotation.NonNull com.dalvavel.concepts.toolwheel.view.ToolBarButtonOptionsView toolbarButtonOptions,
            @androidx.annotation.NonNull android.widget.ImageView undoButton) {
        this.rootView = rootView;
        this.redoButton = redoButton;
        this.scrollView = scrollView;
        this.toolbarButtonList = toolbarButtonList;
        this.toolbarButtonOptions = toolbarButtonOptions;
        this.undoButton = undoButton;
    }

    @androidx.annotation.NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ToolbarViewContentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent) {
        // A null parent is refused because the layout is added to it and it serves as the
        // binding's root.
        if (parent == null) {
            ProtoKeyDispatcher.throwNullPointer("parent");
            return null;
        }
        // With no attachToRoot argument, the inflated layout is attached to parent at once, and
        // the view inflate returns is not kept.
        inflater.inflate(R.layout.toolbar_view_content, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static ToolbarViewContentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // The order is redoButton, scrollView, toolbarButtonList, toolbarButtonOptions,
        // undoButton. With both scrollView and undoButton absent, only scrollView is reported.
        missingId: {
            id = R.id.redoButton;
            android.widget.ImageView redoButton = (android.widget.ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (redoButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            android.widget.ScrollView scrollView = (android.widget.ScrollView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbarButtonList;
            // If the ID belongs to another view class, this cast throws ClassCastException. A null
            // result passes the cast and takes the missing path below.
            com.dalvavel.concepts.toolwheel.view.ToolBarButtonListView toolbarButtonList = (com.dalvavel.concepts.toolwheel.view.ToolBarButtonListView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (toolbarButtonList == null) {
                break missingId;
            }

            id = R.id.toolbarButtonOptions;
            com.dalvavel.concepts.toolwheel.view.ToolBarButtonOptionsView toolbarButtonOptions = (com.dalvavel.concepts.toolwheel.view.ToolBarButtonOptionsView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (toolbarButtonOptions == null) {
                break missingId;
            }

            id = R.id.undoButton;
            android.widget.ImageView undoButton = (android.widget.ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (undoButton == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, so every public field is set.
            return new ToolbarViewContentBinding(rootView, redoButton, scrollView, toolbarButtonList, toolbarButtonOptions, undoButton);
        }
        // The message carries the full resource name, for example one ending in id/undoButton when
        // that child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
