/*
 * Holds typed references to the views of the actions_view_heading layout, a LinearLayout root with
 * an image button and a text view. The inflate overloads build that layout and hand its root to
 * bind. bind resolves each required child by id and builds the binding, or reports the first id it
 * cannot find.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class ActionsViewHeadingBinding {
    @NonNull
    public final ImageButton infoBtn;
    @NonNull
    public final TextView itemView;
    @NonNull
    private final LinearLayout rootView;

    private ActionsViewHeadingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton infoBtn, @NonNull TextView itemView) {
        this.rootView = rootView;
        this.infoBtn = infoBtn;
        this.itemView = itemView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActionsViewHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionsViewHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater take layout parameters from
        // parent while still returning the layout's own root, which bind needs. Attaching is then
        // done by hand.
        View root = inflater.inflate(R.layout.actions_view_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionsViewHeadingBinding bind(@NonNull View rootView) {
        // id always holds the id most recently searched for, so the failure message names the
        // first child that came back null.
        int id = R.id.infoBtn;
        ImageButton infoBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (infoBtn != null) {
            id = R.id.itemView;
            TextView itemView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemView != null) {
                return new ActionsViewHeadingBinding((LinearLayout) rootView, infoBtn, itemView);
            }
        }
        // The cast to LinearLayout on the success path needs the layout root to be a LinearLayout.
        // The null return is reached only if fail returns.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
