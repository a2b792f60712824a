/*
 * Text button that adds a new layer and can be highlighted as a drop target. update styles it for
 * the left or right edge: it sets the background, side-aware padding, a rounded ripple foreground,
 * and the text and icon colour. It also places the tinted new-layer icon on the matching side of
 * the text.
 */
package com.dalvavel.concepts.layers.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.drawable.ControlTitleBackground;
import com.dalvavel.concepts.common.input.HandHover;
import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.drawable.extensions.DrawableXKt;
import com.dalvavel.concepts.view.extensions.TextViewXKt;

import java.util.Objects;

public final class NewLayerButton extends AppCompatTextView {

    private final float radius;

    public NewLayerButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        radius = getResources().getDimension(R.dimen.rounded_clip_radius);

        setOnHoverListener(new HandHover(context));
    }

    public final void showAsDropTarget(final boolean isDropTarget) {
        // The pressed state stands in for the drop-target highlight, so the pressed-state visuals
        // show while something is dragged over it.
        setPressed(isDropTarget);
    }

    public final void update(final boolean right, final TintColors tintColors) {
        setBackground(new ControlTitleBackground(Objects.requireNonNull(getContext()), tintColors.getBackgroundColor()));
        // Start and end padding are swapped by sidedPadding according to the side, so the icon and
        // text mirror between the two edges.
        TextViewXKt.sidedPadding(this, right,
                getContext().getResources().getDimensionPixelSize(
                        R.dimen.subsection_title_background_padding_start),
                getContext().getResources().getDimensionPixelSize(
                        R.dimen.subsection_title_background_padding_end));
        final int fg = tintColors.getForegroundColor();
        setForeground(DrawableXKt.rippleRoundRectDrawable(tintColors, radius));

        setTextColor(fg);
        final Drawable drawableLayersNew =
                getContext().getDrawable(com.dalvavel.concepts.layers.R.drawable.ic_layers_new);
        // If the drawable resource does not resolve, the button keeps its text and colours but
        // gets no icon.
        if (drawableLayersNew != null) {
            drawableLayersNew.setTint(fg);
            TextViewXKt.drawableSide(this, right, drawableLayersNew);
        }
    }
}
