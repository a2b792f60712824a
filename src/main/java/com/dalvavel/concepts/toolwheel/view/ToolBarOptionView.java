/*
 * A toolbar button for one brush option, laid out as a vertical stack with the option's icon above
 * a bold, centred value label. The constructor builds both child views, `setThemeColors` and
 * `setEnabled` restyle them later, and `setValue` updates the label. Touches go to a
 * `ToolBarGestureDetector`, which must be supplied through `setGestureDetector` before the first
 * touch arrives.
 */
package com.dalvavel.concepts.toolwheel.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalvavel.concepts.brushoptions.BrushOption;
import com.dalvavel.concepts.toolwheel.R;
import com.dalvavel.concepts.view.extensions.ImageViewXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

public final class ToolBarOptionView extends LinearLayout {
    public static final Companion Companion = new Companion(null);

    private final AppCompatImageView iconView;
    private final AppCompatTextView valueView;
    private final int normalTextSize;
    private final int minimumTextSize;

    private final BrushOption brushOption;
    private ToolBarGestureDetector gestureDetector;

    public ToolBarOptionView(final Context context, final BrushOption brushOption) {
        super(context);

        this.brushOption = brushOption;
        this.normalTextSize = getResources().getDimensionPixelSize(R.dimen.toolbar_pt_size_text);
        this.minimumTextSize = getResources().getDimensionPixelSize(R.dimen.toolbar_pt_size_text_min);

        setOrientation(LinearLayout.VERTICAL);

        // Animates child changes over 200 ms, such as the value label hiding or reappearing when
        // `setEnabled` toggles.
        final LayoutTransition lt = new LayoutTransition();
        lt.setDuration(200);
        setLayoutTransition(lt);

        final AppCompatImageView iconView = new AppCompatImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        this.iconView = iconView;
        // `iconForBrushOption` fails for `None`, so constructing this view with `None` throws.
        final Drawable drawable = context.getDrawable(Companion.iconForBrushOption(brushOption));
        if (drawable != null) {
            // `mutate` gives this view its own drawable state, so the tint applied in
            // `setThemeColors` does not spread to other users of the same drawable.
            iconView.setImageDrawable(drawable.mutate());
        }

        final AppCompatTextView valueView = new AppCompatTextView(context);
        valueView.setTextColor(context.getColor(com.dalvavel.concepts.common.R.color.black));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Uniform autosizing shrinks long values in 1 px steps, from `normalTextSize` down to
            // `minimumTextSize`.
            valueView.setAutoSizeTextTypeUniformWithConfiguration(
                    minimumTextSize,
                    normalTextSize,
                    1,
                    TypedValue.COMPLEX_UNIT_PX);
        } else {
            valueView.setAutoSizeTextTypeUniformWithConfiguration(
                    minimumTextSize,
                    normalTextSize,
                    1,
                    TypedValue.COMPLEX_UNIT_PX
            );
        }
        valueView.setTypeface(Typeface.DEFAULT_BOLD);
        valueView.setGravity(Gravity.CENTER);
        this.valueView = valueView;

        // A height of 0 with weight 1 on both children splits the height equally between the icon
        // and the label, after the padding margins.
        LayoutParams iconLp =
                new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        iconLp.weight = 1f;
        iconLp.topMargin = getResources().getDimensionPixelSize(R.dimen.toolbar_option_button_padding);
        addView(iconView, iconLp);

        LayoutParams valueLp =
                new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        valueLp.weight = 1f;
        valueLp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.toolbar_option_button_padding);
        addView(valueView, valueLp);
    }

    public final BrushOption getBrushOption() {
        return brushOption;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // Hover enter and move set the hovered state, and only hover exit clears it.
        setHovered(event.getAction() != MotionEvent.ACTION_HOVER_EXIT);
        return super.onHoverEvent(event);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final ToolBarGestureDetector gestureDetector = this.gestureDetector;
        // Throws the uninitialized-property error if a touch arrives before `setGestureDetector`
        // has been called.
        if (gestureDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
            throw null;
        }
        // The detector also receives this view's left and top offsets within its parent; if it
        // does not consume the event, normal view touch handling runs.
        return (gestureDetector.onTouchEvent(event, getLeft(), getTop()) || super.onTouchEvent(event));
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // When disabled, the icon is dimmed to 40% opacity and the value label is hidden.
        iconView.setAlpha(enabled ? 1f : 0.4f);
        ViewXKt.hidden(valueView, !enabled);
    }

    public final void setGestureDetector(final ToolBarGestureDetector detector) {
        this.gestureDetector = detector;
    }

    public final void setValue(final String value) {
        // Values set while disabled are dropped, so after re-enabling, the label shows the last
        // text set while enabled.
        if (isEnabled()) {
            valueView.setText(value);
        }
    }

    public final void setThemeColors(final boolean isDark) {
        setBackgroundResource(isDark
                ? R.drawable.toolbar_option_view_background_dark
                : R.drawable.toolbar_option_view_background_light);
        // The label text and the icon tint use the same colour: white on the dark background,
        // black on the light one.
        int color = isDark
                ? getContext().getColor(com.dalvavel.concepts.common.R.color.white)
                : getContext().getColor(com.dalvavel.concepts.common.R.color.black);
        valueView.setTextColor(color);
        ImageViewXKt.setTintColor(iconView, color);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Maps `Size`, `Opacity` and `Smoothing` to their ring icons; `None` raises an
         * illegal-state failure.
         */
        public final int iconForBrushOption(BrushOption brushOption) {
            return switch (brushOption) {
                case Size -> R.drawable.ic_ring_size;
                case Opacity -> R.drawable.ic_ring_opacity;
                case Smoothing -> R.drawable.ic_ring_smoothing;
                case None -> {
                    throw new IllegalStateException("No icon for brush option None");
                }
                default -> {
                    Intrinsics.throwIllegalState();
                    yield 0;
                }
            };
        }
    }
}
