/*
 * Inflates the coupon_dialog layout and wraps its FrameLayout root together with the labelField
 * EditText, so callers reach the field without their own lookups. Both inflate overloads end in
 * bind, which also serves a view that is already inflated.
 */
package com.dalvavel.concepts.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dalvavel.concepts.store.R;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class CouponDialogBinding {
    private final FrameLayout rootView;

    public final EditText labelField;

    private CouponDialogBinding(FrameLayout rootView, EditText labelField) {
        this.rootView = rootView;
        this.labelField = labelField;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static CouponDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CouponDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view; it is added by hand afterwards, so parent must be
        // non-null whenever attachToParent is true, while the one-argument overload passes null
        // and false.
        View root = inflater.inflate(R.layout.coupon_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CouponDialogBinding bind(View rootView) {
        String missingId;
        int id;
        id = R.id.labelField;
        EditText labelField = ViewBindings.findChildViewById(rootView, id);
        if (labelField == null) {
            missingId = rootView.getResources().getResourceName(id);
            // If throwNullPointer returns instead of throwing, bind hands back null rather than a
            // binding.
            ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
			return null;
        }
        return new CouponDialogBinding((FrameLayout) rootView, labelField);
    }
}
