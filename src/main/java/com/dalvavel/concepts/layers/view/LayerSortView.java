/*
 * Shows a pill-shaped toggle naming the current layer sort order, automatic or manual. setSide
 * styles it for the left or right edge, choosing which sort icon shows and aligning the padding
 * and gravity to that side. setMinimized collapses it to the sort-order text alone, and
 * setSortOrder changes both the text and the view's selected state.
 */
package com.dalvavel.concepts.layers.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.drawable.ControlTitleBackground;
import com.dalvavel.concepts.common.input.HandHover;
import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.drawable.extensions.DrawableXKt;
import com.dalvavel.concepts.layers.databinding.LayersSortViewContentBinding;
import com.dalvavel.concepts.view.extensions.ImageViewXKt;
import com.dalvavel.concepts.view.extensions.LinearLayoutXKt;
import com.dalvavel.concepts.view.extensions.TextViewXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.Objects;

/**
 * Toggle showing the current layer sort order.
 */
public final class LayerSortView extends LinearLayoutCompat {

    private final float radius;

    /**
     * Stored only so setMinimized can work out the visibility and typeface; the other methods do
     * not read it.
     */
    private boolean minimized;

    private LayersSortViewContentBinding binding;

    public LayerSortView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        radius = getResources().getDimension(R.dimen.rounded_clip_radius);
        setOrientation(HORIZONTAL);

        // Inflated with this as the parent, so the content views become direct children of the
        // horizontal layout.
        binding = LayersSortViewContentBinding.inflate(LayoutInflater.from(context), this);

        setOnHoverListener(new HandHover(context));
    }

    /**
     * When minimized, the title and divider are hidden and the remaining sort-order text is shown
     * bold so it still stands out.
     */
    public final void setMinimized(boolean isMinimized) {
        minimized = isMinimized;
        ViewXKt.visible(binding.title, !minimized);
        ViewXKt.visible(binding.sortDivider, !minimized);
        binding.sortOrder.setTypeface(minimized ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Hiding children changes the view's width, so a new layout pass is requested.
        requestLayout();
    }

    public final void setSide(final boolean isRight, final TintColors tintColors) {
        setBackground(new ControlTitleBackground(Objects.requireNonNull(getContext()), tintColors.getBackgroundColor()));
        final int fg = tintColors.getForegroundColor();
        // The ripple is set as the foreground so the touch feedback draws over the background and
        // children with the same corner radius.
        setForeground(DrawableXKt.rippleRoundRectDrawable(tintColors, radius));

        ImageViewXKt.setTintColor(binding.sortIconLeft, fg);
        ImageViewXKt.setTintColor(binding.sortIconRight, fg);

        // Exactly one of the two icons is visible, on the side given by isRight.
        ViewXKt.visible(binding.sortIconLeft, !isRight);
        ViewXKt.visible(binding.sortIconRight, isRight);

        binding.sortDivider.setBackgroundColor(tintColors.getBorderColor());
        binding.title.setTextColor(fg);
        binding.sortOrder.setTextColor(fg);

        // Only the end padding is applied, and sidedPadding places it according to isRight so that
        // it mirrors the icon placement.
        TextViewXKt.sidedPadding(this, isRight, 0,
                getContext().getResources().getDimensionPixelSize(
                        R.dimen.subsection_title_background_padding_end));
        LinearLayoutXKt.linearLayoutParamsGravity(this, isRight);
    }

    public final void setSortOrder(final boolean automatic) {
        binding.sortOrder.setText(getContext().getString(automatic ?
                com.dalvavel.concepts.layers.R.string.sort_automatic
                : com.dalvavel.concepts.layers.R.string.sort_manual));
        // The selected state is true exactly when the order is automatic, so selector resources on
        // this view can tell the two orders apart.
        setSelected(automatic);
    }
}
