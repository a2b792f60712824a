/*
 * Holds typed references to every view in the layer options popup: a scrollable row of action
 * buttons, the opacity slider, and the percentage and title texts. inflate builds
 * R.layout.layer_options_popup_content and passes the result to bind. bind looks up fifteen
 * children by id and constructs the binding only once all of them are found; otherwise it reports
 * the first missing id through Checks.fail. Callers then read the public final fields, and nothing
 * is rebound afterwards.
 */
package com.dalvavel.concepts.layers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.layers.R;
import com.dalvavel.concepts.layers.view.OpacitySliderView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class LayerOptionsPopupContentBinding {
    public final LinearLayout buttons;

    public final HorizontalScrollView buttonsContainer;

    /**
     * This is the same object as rootView. bind casts the inflated root to ConstraintLayout and
     * passes it for both, so no separate child with the id container is looked up.
     */
    public final ConstraintLayout container;

    public final ImageButton copyBtn;

    public final ImageButton deleteBtn;

    public final ImageButton focusBtn;

    public final ImageButton infoBtn;

    public final ImageButton labelBtn;

    public final ImageButton lockBtn;

    public final ImageButton mergeBtn;

    public final OpacitySliderView opacitySlider;

    public final TextView overlayTitle;

    public final TextView percentText;

    public final ImageButton selectBtn;

    public final ImageButton settingsButton;

    public final ImageButton unfocusBtn;

    private final ConstraintLayout rootView;

    /**
     * Inflates with attachToRoot false, so a parent, when given, only supplies layout parameters
     * for the root. The view is then added by hand when z is true, which therefore needs a
     * non-null viewGroup.
     */
    public static LayerOptionsPopupContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layer_options_popup_content, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The argument order matches the lookup order in bind, and the first and fourth parameters
     * receive the same root view.
     */
    private LayerOptionsPopupContentBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, HorizontalScrollView horizontalScrollView, ConstraintLayout constraintLayout2, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, OpacitySliderView opacitySliderView, TextView textView, TextView textView2, ImageButton imageButton8, ImageButton imageButton9, ImageButton imageButton10) {
        this.rootView = constraintLayout;
        this.buttons = linearLayout;
        this.buttonsContainer = horizontalScrollView;
        this.container = constraintLayout2;
        this.copyBtn = imageButton;
        this.deleteBtn = imageButton2;
        this.focusBtn = imageButton3;
        this.infoBtn = imageButton4;
        this.labelBtn = imageButton5;
        this.lockBtn = imageButton6;
        this.mergeBtn = imageButton7;
        this.opacitySlider = opacitySliderView;
        this.overlayTitle = textView;
        this.percentText = textView2;
        this.selectBtn = imageButton8;
        this.settingsButton = imageButton9;
        this.unfocusBtn = imageButton10;
    }

    /**
     * Each lookup is nested inside the previous null check, and i is overwritten just before each
     * one, so on failure i holds the id that was missing. Example: if buttons and buttonsContainer
     * are found but copyBtn is absent, i equals R.id.copyBtn and the message names that resource.
     * The view passed in must be a ConstraintLayout, or the cast throws ClassCastException once
     * the first two lookups succeed.
     */
    public static LayerOptionsPopupContentBinding bind(View view) {
        int i = R.id.buttons;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.buttonsContainer;
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, i);
            if (horizontalScrollView != null) {
                // The root is cast only after buttons and buttonsContainer are found, and the same
                // reference is also used as the container argument below.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.copyBtn;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
                if (imageButton != null) {
                    i = R.id.deleteBtn;
                    ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, i);
                    if (imageButton2 != null) {
                        i = R.id.focusBtn;
                        ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, i);
                        if (imageButton3 != null) {
                            i = R.id.infoBtn;
                            ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, i);
                            if (imageButton4 != null) {
                                i = R.id.labelBtn;
                                ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                if (imageButton5 != null) {
                                    i = R.id.lockBtn;
                                    ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                    if (imageButton6 != null) {
                                        i = R.id.mergeBtn;
                                        ImageButton imageButton7 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                        if (imageButton7 != null) {
                                            i = R.id.opacitySlider;
                                            OpacitySliderView opacitySliderView = (OpacitySliderView) ViewBindings.findChildViewById(view, i);
                                            if (opacitySliderView != null) {
                                                i = R.id.overlayTitle;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView != null) {
                                                    i = R.id.percentText;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView2 != null) {
                                                        i = R.id.selectBtn;
                                                        ImageButton imageButton8 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                                        if (imageButton8 != null) {
                                                            i = R.id.settingsButton;
                                                            ImageButton imageButton9 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                                            if (imageButton9 != null) {
                                                                i = R.id.unfocusBtn;
                                                                ImageButton imageButton10 = (ImageButton) ViewBindings.findChildViewById(view, i);
                                                                if (imageButton10 != null) {
                                                                    return new LayerOptionsPopupContentBinding(constraintLayout, linearLayout, horizontalScrollView, constraintLayout, imageButton, imageButton2, imageButton3, imageButton4, imageButton5, imageButton6, imageButton7, opacitySliderView, textView, textView2, imageButton8, imageButton9, imageButton10);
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
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the remembered id
        // into a readable name for the message, and null is returned after the call.
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * A convenience form with no parent: the root gets no parent-derived layout parameters and is
     * not attached anywhere.
     */
    public static LayerOptionsPopupContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
