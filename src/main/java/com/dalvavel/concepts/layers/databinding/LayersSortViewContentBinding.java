/*
 * Binds the sort control's content: a divider, left and right icons, a sort order label and a
 * title. Like the row content binding, inflate adds the layout under a required parent and binds
 * against that parent, which becomes the root. bind fails on the first of the five ids it cannot
 * find.
 */
package com.dalvavel.concepts.layers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.concepts.layers.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class LayersSortViewContentBinding {
    /**
     * Typed as a plain View, so no cast is applied to the divider lookup.
     */
    public final View sortDivider;

    public final ImageView sortIconLeft;

    public final ImageView sortIconRight;

    public final TextView sortOrder;

    public final TextView title;

    private final View rootView;

    /**
     * The parent must be non-null; the content is attached to it, and bind then searches that
     * parent.
     */
    public static LayersSortViewContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layers_sort_view_content, viewGroup);
            return bind(viewGroup);
        }
        Checks.fail("parent");
        return null;
    }

    public View getRoot() {
        return this.rootView;
    }

    private LayersSortViewContentBinding(View view, View view2, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        this.rootView = view;
        this.sortDivider = view2;
        this.sortIconLeft = imageView;
        this.sortIconRight = imageView2;
        this.sortOrder = textView;
        this.title = textView2;
    }

    /**
     * The lookups run in the order divider, left icon, right icon, sort order, title. Because i
     * tracks the current id, a missing sortOrder produces a message naming sortOrder even when
     * title is also absent.
     */
    public static LayersSortViewContentBinding bind(View view) {
        int i = R.id.sortDivider;
        View divider = ViewBindings.findChildViewById(view, i);
        if (divider != null) {
            i = R.id.sortIconLeft;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.sortIconRight;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.sortOrder;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            return new LayersSortViewContentBinding(view, divider, imageView, imageView2, textView, textView2);
                        }
                    }
                }
            }
        }
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
