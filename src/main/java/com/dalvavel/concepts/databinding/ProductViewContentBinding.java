/*
 * Wraps the product entry layout, whose LinearLayout root doubles as the container field, plus two
 * required TextViews for name and price. bind casts the root first, then looks up the name and
 * then the price. It returns a binding only if both are found, and otherwise reports the first
 * missing id.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * A view binding class for the layout <code>R.layout.product_view_content</code>.
 */
public final class ProductViewContentBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Refers to the same object as the root; no separate view is looked up for it.
     */
    public final LinearLayout container;

    public final TextView productName;

    public final TextView productPrice;

    private ProductViewContentBinding(LinearLayout rootView,
            LinearLayout container, TextView productName,
            TextView productPrice) {
        this.rootView = rootView;
        this.container = container;
        this.productName = productName;
        this.productPrice = productPrice;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ProductViewContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductViewContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.product_view_content,   parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ProductViewContentBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException at once, and a null root simply gives a null container.
        LinearLayout container = (LinearLayout) rootView;

        int id;
        // If productName is missing, id stays at R.id.productName and productPrice is never looked
        // up. If only productPrice is missing, id has already moved on to it.
        missingId: {
            id = R.id.productName;
            TextView productName = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (productName != null) {
                id = R.id.productPrice;
                TextView productPrice = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                if (productPrice != null) {
                    return new ProductViewContentBinding((LinearLayout) rootView, container, productName, productPrice);
                }
            }
            break missingId;
        }
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
    
}
