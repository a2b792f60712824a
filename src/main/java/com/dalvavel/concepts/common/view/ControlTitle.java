/*
 * Title bar view that inflates its text and icon content into itself, shows a hand pointer on
 * hover, and passes touches to a GestureDetector. The detector reports fling, long press and
 * single tap to the Listener. update applies colors, background, ripple and layout direction, and
 * tints the icon if a drawable id was set beforehand. setTitleText sets the text and its
 * visibility. The listener and drawable id are plain fields read at event or update time, so
 * setDrawableResId must come before update to take effect.
 */
package com.dalvavel.concepts.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.databinding.ControlTitleContentBinding;
import com.dalvavel.concepts.common.drawable.ControlTitleBackground;
import com.dalvavel.concepts.common.input.HandHover;
import com.dalvavel.concepts.drawable.extensions.DrawableXKt;
import com.dalvavel.concepts.view.extensions.ImageViewXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.Objects;

/**
 * A title bar with a rounded background and a ripple effect that reports taps, long presses and swipes.
 */
public final class ControlTitle extends LinearLayoutCompat {
    private final ControlTitleContentBinding binding;
    private final GestureDetector gestureDetector;
    /**
     * While true, onTouchEvent ignores all touches and no gesture reaches the listener.
     */
    private boolean isReadOnly;
    /**
     * Zero means no icon, and update then leaves the icon view as it was.
     */
    private int drawableResId;
    private Listener listener;

    public final int getDrawableResId() {
        return this.drawableResId;
    }

    public final void setDrawableResId(int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }


    public final void update(boolean isRtl, TintColors colors) {
        int uiForegroundColor = colors.getForegroundColor();
        this.binding.title.setTextColor(uiForegroundColor);
        this.setBackground(new ControlTitleBackground(Objects.requireNonNull(this.getContext()), colors.getBackgroundColor()));
        Drawable controlRipple = DrawableXKt.rippleRoundRectDrawable(colors, this.getContext().getResources().getDimension(R.dimen.section_title_background_radius));
        // Set as the foreground so the ripple draws over the content. setClickable lets the view
        // show its pressed state.
        this.setForeground(controlRipple);
        this.setClickable(true);
        // 1 and 0 are View.LAYOUT_DIRECTION_RTL and View.LAYOUT_DIRECTION_LTR.
        this.setLayoutDirection(isRtl ? 1 : 0);
        if (this.drawableResId != 0) {
            ImageView icon = this.binding.icon;
            icon.setImageResource(this.drawableResId);
            icon = this.binding.icon;
            ImageViewXKt.setTintColor(icon, uiForegroundColor);
        }

        this.binding.title.requestLayout();
    }

    public final void setTitleText(int titleResId, boolean visible) {
        // Text is replaced only when the title is shown, so a hidden title keeps its previous
        // text.
        if (visible) {
            this.binding.title.setText(titleResId);
        }

        AppCompatTextView title = this.binding.title;
        ViewXKt.visible(title, visible);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A read-only title returns false, so the touch is not consumed and goes back to the
        // parent.
        return !this.isReadOnly && this.gestureDetector.onTouchEvent(event);
    }

    public ControlTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        ControlTitleContentBinding binding = ControlTitleContentBinding.inflate(LayoutInflater.from(context), this);
        this.binding = binding;
        this.setOnHoverListener(new HandHover(context));
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // Returning true from onDown is needed for the detector to go on reporting the
                // later tap, fling or long press of the same gesture.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only the horizontal velocity decides direction. Any negative x velocity counts
                // as a swipe to the left, even for a mostly vertical fling, and zero counts as a
                // swipe to the right.
                boolean toLeft = velocityX < 0.0f;
                Listener listener = ControlTitle.this.getListener();
                if (listener != null) {
                    listener.swiped(toLeft);
                }

                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                super.onLongPress(event);
                Listener listener = ControlTitle.this.getListener();
                if (listener != null) {
                    listener.longPressed();
                }

            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                Listener listener = ControlTitle.this.getListener();
                if (listener != null) {
                    listener.tapped();
                }

                return true;
            }
        });
    }

    /** various callbacks for the clicks */
    public interface Listener {
        public void tapped();

        public void longPressed();

        public void swiped(boolean toLeft);
    }
}
