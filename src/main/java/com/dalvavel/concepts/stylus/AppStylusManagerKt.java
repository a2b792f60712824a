/*
 * Holds preference keys for stylus button actions and maps each StylusButton value to the string
 * resource used as its display name, with one case for each of the five values.
 */
package com.dalvavel.concepts.stylus;

import com.dalvavel.concepts.R;

import kotlin.jvm.internal.Intrinsics;

public final class AppStylusManagerKt {
	public static final String keyButtonUp = "xiaomiSmartPen.buttonUp";
	public static final String keyButtonDown = "xiaomiSmartPen.buttonDown";
	public static final String keyButtonDoubleTap = "lenovoPenPro.buttonDoubleTap";
	public static final String keyButtonSwipeUp = "lenovoPenPro.buttonSwipeUp";
	public static final String keyButtonSwipeDown = "lenovoPenPro.buttonSwipeDown";

	static final int nameResId(StylusButton b) {
		switch (b) {
		case Up: return R.string.stylus_button_up;
		case Down: return R.string.stylus_button_down;
		case DoubleTap: return R.string.stylus_button_double_tap;
		case SwipeUp: return R.string.stylus_button_swipe_up;
		case SwipeDown: return R.string.stylus_button_swipe_down;
		}
		// Reached only when no case matched; the return after it exists so the method compiles.
		Intrinsics.throwIllegalState();
		return 0;
	}
}
