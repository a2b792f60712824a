/*
 * Wraps the PDF picker content layout, keeping its LinearLayout root and five required children.
 * These are a close button, a GestureInterceptContainer, a header FrameLayout, a RecyclerView and
 * a title TextView. inflate produces the root and passes it to bind, which looks the children up
 * in that order and builds the binding only if none is null. The fields are final and are set
 * once, by the private constructor.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.pdf.GestureInterceptContainer;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

/**
 * A view binding class for the layout <code>R.layout.pdf_picker_content</code>.
 */
public final class PdfPickerContentBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Bound from the id close_button: this id and title_text differ from their camel-case field
     * names, while container, headerContainer and recyclerView match their ids.
     */
    public final ImageButton closeButton;

    public final GestureInterceptContainer container;

    public final FrameLayout headerContainer;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    private PdfPickerContentBinding(LinearLayout rootView,
            ImageButton closeButton, GestureInterceptContainer container,
            FrameLayout headerContainer, RecyclerView recyclerView,
            TextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.container = container;
        this.headerContainer = headerContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PdfPickerContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PdfPickerContentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done separately so that the
        // returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.pdf_picker_content,   parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static PdfPickerContentBinding bind(View rootView) {
        int id;
        // The lookups nest in field order, and the first null result ends the nesting with id left
        // at that view's id. If only recyclerView is absent, the three earlier views are found,
        // title_text is never queried, and the message names recyclerView.
        missingId: {
            id = R.id.close_button;
            ImageButton closeButton = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
            if (closeButton != null) {
                id = R.id.container;
                GestureInterceptContainer container = (GestureInterceptContainer) ViewModelUtils.findViewByIdRecursive(id, rootView);
                if (container != null) {
                    id = R.id.headerContainer;
                    FrameLayout headerContainer = (FrameLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
                    if (headerContainer != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                        if (recyclerView != null) {
                            id = R.id.title_text;
                            TextView titleText = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
                            if (titleText != null) {
                                // The root is cast to LinearLayout only here, after all five
                                // lookups have passed.
                                return new PdfPickerContentBinding((LinearLayout) rootView, closeButton, container, headerContainer, recyclerView, titleText);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The message appends the resource name of the saved id to the fixed prefix before it goes
        // to the failure call.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
    
}
