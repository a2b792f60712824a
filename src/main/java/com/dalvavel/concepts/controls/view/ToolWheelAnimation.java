/*
 * Animates a tool wheel and its selected-colour view in and out together. hide lets the wheel hide
 * its slots, then after a 600 ms delay shrinks the colour view to a tenth of its size and fades it
 * out, marking it hidden at the end. show reverses this from half scale with no delay. Both
 * methods reach the views through getters that throw once clearViewReferences has nulled them, so
 * they must not be called after it. The listeners reread the fields and simply skip a cleared
 * view.
 */
package com.dalvavel.concepts.controls.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.toolwheel.view.SelectedColorView;
import com.dalvavel.concepts.toolwheel.view.ToolWheelView;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.Objects;

public final class ToolWheelAnimation {
    @Nullable
    private ToolWheelView _toolWheelView;
    @Nullable
    private SelectedColorView _selectedColorView;
    /**
     * Duration in milliseconds of the colour-view animation, shared by hide and show.
     */
    private final long innerDuration = 200;

    public ToolWheelAnimation(ToolWheelView toolWheelView, SelectedColorView selectedColorView) {
        _toolWheelView = toolWheelView;
        _selectedColorView = selectedColorView;
    }

    /**
     * Throws NullPointerException through requireNonNull once clearViewReferences has run.
     */
    private SelectedColorView getSelectedColorView() {
        SelectedColorView temp = _selectedColorView;
        Objects.requireNonNull(temp);
        return temp;
    }

    private ToolWheelView getToolWheelView() {
        ToolWheelView temp = _toolWheelView;
        Objects.requireNonNull(temp);
        return temp;
    }

    public final void clearViewReferences() {
        _toolWheelView = null;
        _selectedColorView = null;
    }

    public final void hide(float distance) {
        // A fully transparent wheel counts as already hidden, so repeated hide calls do nothing.
        if (getToolWheelView().getAlpha() == 0.0f) {
            return;
        }

        getToolWheelView().hideSlots(distance);
        getSelectedColorView()
                .animate()
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(600)
                .scaleX(0.1f)
                .scaleY(0.1f)
                .alpha(0.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        super.onAnimationEnd(animation);
                        // Reads the field instead of the getter, so an animation that ends after
                        // clearViewReferences is ignored rather than throwing.
                        SelectedColorView selectedColorView = _selectedColorView;
                        if (selectedColorView != null) {
                            ViewXKt.hidden(selectedColorView, true);
                        }
                    }
                })
                .setDuration(innerDuration)
                .start();
    }

    public final void show() {
        // Returns early only when the wheel is both visible and fully opaque, so a wheel caught
        // mid-fade is still animated back in.
        if (getToolWheelView().getVisibility() == View.VISIBLE && getToolWheelView().getAlpha() == 1.0f) {
            return;
        }

        getToolWheelView().showSlots();
        // The view starts at half size so the scale-up has room to grow. Alpha is not reset, so
        // the fade runs from whatever alpha the view already has.
        ViewXKt.scale(getSelectedColorView(), 0.5f);
        getSelectedColorView()
                .animate()
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(0L)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                        super.onAnimationStart(animation);
                        // The view is unhidden when the animation starts, so it is visible while
                        // it grows, and the cleared-reference case is skipped as in hide.
                        SelectedColorView selectedColorView = _selectedColorView;
                        if (selectedColorView != null) {
                            ViewXKt.hidden(selectedColorView, false);
                        }
                    }
                })
                .setDuration(innerDuration)
                .start();
    }
}
