/*
 * Animates the chosen colour-wheel cell in two chained phases, a scale-up and then a slide driven
 * by SlideAnimator. Each frame redraws the owning CopicWheelDrawable. Callers set the cell, then
 * start the AnimatorSet from getSet. The update listeners read the current cell on every frame, so
 * a null cell still causes redraws but moves nothing.
 */
package com.dalvavel.concepts.toolwheel.animator;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.dalvavel.concepts.toolwheel.colorwheel.drawable.ColorWheelCellDrawable;
import com.dalvavel.concepts.toolwheel.colorwheel.drawable.CopicWheelDrawable;

// Scales the selected cell up, then slides it into place.
public final class SelectedColorAnimator {

	private final ValueAnimator scaleAnimator;
	private final SlideAnimator slideAnimator;
	private final AnimatorSet set;

	private Float positionProgress;
	private ColorWheelCellDrawable cell;

	public SelectedColorAnimator(CopicWheelDrawable drawable) {
		scaleAnimator = ValueAnimator.ofFloat(0.0F, 0.5F);
		slideAnimator = new SlideAnimator(SlideAnimator.maxDelayDuration, false, 150L);
		set = new AnimatorSet();

		// The scale runs from 0 to 0.5 over 350 ms after a 250 ms delay. The slide then waits its
		// own 200 ms and runs for 150 ms, so one full pass takes about 950 ms.
		scaleAnimator.setStartDelay(250L);
		scaleAnimator.setDuration(350L);

		scaleAnimator.addUpdateListener(animation -> {
			ColorWheelCellDrawable selected = this.cell;
			if (selected != null) {
				selected.scaleUpBy((Float) animation.getAnimatedValue());
			}
			drawable.invalidateSelf();
		});
		slideAnimator.addUpdateListener(animation -> {
			ColorWheelCellDrawable selected = this.cell;
			if (selected != null) {
				selected.move((Float) animation.getAnimatedValue(), this.positionProgress);
			}
			drawable.invalidateSelf();
		});
		set.playSequentially(scaleAnimator, slideAnimator);
	}

	public final void cancelAnimation() {
		set.cancel();
	}

	public final AnimatorSet getSet() {
		return set;
	}

	public final void setCell(ColorWheelCellDrawable cell) {
		this.cell = cell;
		// The progress is captured once here, so the slide uses the cell's position as of this
		// call.
		this.positionProgress = (cell != null) ? cell.positionProgress() : null;
	}
}
