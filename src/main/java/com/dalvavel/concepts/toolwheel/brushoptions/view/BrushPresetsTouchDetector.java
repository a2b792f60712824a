/*
 * Maps touches on a preset to two callbacks. A single tap calls activated, while a long press or a
 * double tap calls editedEvent. A double tap first reports its initial tap as activated.
 */
package com.dalvavel.concepts.toolwheel.brushoptions.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BrushPresetsTouchDetector extends GestureDetector {

	public BrushPresetsTouchDetector(Context context, Function0<Unit> activated, Function0<Unit> editedEvent) {
		super(context, new GestureDetector.SimpleOnGestureListener() {
			public boolean onDown(MotionEvent e) {
				// Returning true claims the gesture, so the later events reach this detector.
				return true;
			}

			public void onLongPress(MotionEvent e) {
				editedEvent.invoke();
			}

			public boolean onSingleTapUp(MotionEvent e) {
				activated.invoke();
				return true;
			}

			public boolean onDoubleTap(MotionEvent e) {
				editedEvent.invoke();
				return true;
			}
		});
	}
}
