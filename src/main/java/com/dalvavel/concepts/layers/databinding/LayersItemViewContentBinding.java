/*
 * Collects the views of a layer row's content: the background, the preview image and its frame,
 * the name and opacity texts, icons for selection, focus, grid, measurement and lock, and the
 * visibility button. Unlike the popup binding, inflate requires a parent. It places the layout's
 * views directly under that parent and then binds against it, so the binding's root is the
 * caller's group rather than a newly inflated view. All twelve children must be present, or
 * binding fails.
 */
package com.dalvavel.concepts.layers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavel.concepts.layers.R;
import com.dalvavel.concepts.layers.view.LayerItemBackgroundView;
import com.dalvavel.concepts.layers.view.LayerPreviewFrameView;
import com.dalvavel.concepts.layers.view.LayerVisibilityButton;
import com.dalvavel.concepts.view.FixedHeightImageView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class LayersItemViewContentBinding {
    public final LayerItemBackgroundView backgroundView;

    public final ImageView containsSelection;

    public final ImageView focusedIcon;

    public final LinearLayout layerDetailsContainer;

    public final ImageView layerGridIcon;

    public final ImageView layerMeasurementIcon;

    public final TextView layerName;

    public final TextView layerOpacity;

    public final FixedHeightImageView layerPreview;

    public final LayerPreviewFrameView layerPreviewFrame;

    public final ImageView lockedIcon;

    public final LayerVisibilityButton visibilityButton;

    /**
     * The view handed to bind; after inflate this is the parent group passed in, not a separately
     * inflated root.
     */
    private final View rootView;

    /**
     * The two-argument LayoutInflater.inflate attaches the content to viewGroup, so calling this
     * twice on the same group adds the content twice. A null parent is rejected through
     * Checks.fail before any inflation, and null is returned after that call.
     */
    public static LayersItemViewContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layers_item_view_content, viewGroup);
            return bind(viewGroup);
        }
        Checks.fail("parent");
        return null;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * The parameter order follows the lookup order in bind.
     */
    private LayersItemViewContentBinding(View view, LayerItemBackgroundView layerItemBackgroundView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, FixedHeightImageView fixedHeightImageView, LayerPreviewFrameView layerPreviewFrameView, ImageView imageView5, LayerVisibilityButton layerVisibilityButton) {
        this.rootView = view;
        this.backgroundView = layerItemBackgroundView;
        this.containsSelection = imageView;
        this.focusedIcon = imageView2;
        this.layerDetailsContainer = linearLayout;
        this.layerGridIcon = imageView3;
        this.layerMeasurementIcon = imageView4;
        this.layerName = textView;
        this.layerOpacity = textView2;
        this.layerPreview = fixedHeightImageView;
        this.layerPreviewFrame = layerPreviewFrameView;
        this.lockedIcon = imageView5;
        this.visibilityButton = layerVisibilityButton;
    }

    /**
     * Each lookup runs only if all earlier ones succeeded, and i is overwritten just before each
     * one, so on failure it holds the first missing id. Example: with backgroundView and
     * containsSelection found but focused_icon absent, i equals R.id.focused_icon and the message
     * names that id. The root passed in is never cast, so any View type is accepted as the root.
     */
    public static LayersItemViewContentBinding bind(View view) {
        int i = R.id.backgroundView;
        LayerItemBackgroundView layerItemBackgroundView = (LayerItemBackgroundView) ViewBindings.findChildViewById(view, i);
        if (layerItemBackgroundView != null) {
            i = R.id.containsSelection;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // The field is named focusedIcon but the layout id is focused_icon, so this lookup
                // and the layout must change together.
                i = R.id.focused_icon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.layerDetailsContainer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.layerGridIcon;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView3 != null) {
                            i = R.id.layerMeasurementIcon;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView4 != null) {
                                i = R.id.layerName;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.layerOpacity;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.layerPreview;
                                        FixedHeightImageView fixedHeightImageView = (FixedHeightImageView) ViewBindings.findChildViewById(view, i);
                                        if (fixedHeightImageView != null) {
                                            i = R.id.layerPreviewFrame;
                                            LayerPreviewFrameView layerPreviewFrameView = (LayerPreviewFrameView) ViewBindings.findChildViewById(view, i);
                                            if (layerPreviewFrameView != null) {
                                                i = R.id.lockedIcon;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView5 != null) {
                                                    i = R.id.visibilityButton;
                                                    LayerVisibilityButton layerVisibilityButton = (LayerVisibilityButton) ViewBindings.findChildViewById(view, i);
                                                    if (layerVisibilityButton != null) {
                                                        return new LayersItemViewContentBinding(view, layerItemBackgroundView, imageView, imageView2, linearLayout, imageView3, imageView4, textView, textView2, fixedHeightImageView, layerPreviewFrameView, imageView5, layerVisibilityButton);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the failure message from the id remembered in i, then returns null after
        // Checks.fail.
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }
}
