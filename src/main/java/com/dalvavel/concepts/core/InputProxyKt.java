/*
 * Holds the helpers InputProxy uses to remap action codes, turn tilt and orientation into altitude
 * and azimuth angles in radians, wrap angles, normalize a distance axis and build a pointer's
 * state-flag bits.
 */
package com.dalvavel.concepts.core;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import kotlin.ranges.RangesKt;

public final class InputProxyKt {

    // Maps S Pen action codes to the standard MotionEvent actions
    static final int convertSPenEventAction(int action) {
        switch (action) {
            case 211:
                return MotionEvent.ACTION_DOWN;
            case 212:
                return MotionEvent.ACTION_UP;
            case 213:
                return MotionEvent.ACTION_MOVE;
            case 214:
                return MotionEvent.ACTION_CANCEL;
            default:
                return action;
        }
    }

    /**
     * The tilt is clamped to 0..π/2 and subtracted from π/2: tilt 0 gives π/2, tilt 1.0 gives
     * about 0.571, and anything past π/2 gives 0.
     */
    static final float altitudeAngleFromTilt(float tilt) {
        return 1.5707964f - RangesKt.coerceIn(tilt, 0.0f, 1.5707964f);
    }

    /**
     * The orientation is turned back a quarter turn and wrapped, so orientation 0 gives -π/2.
     */
    static final float azimuthAngleFromOrientation(float orientation) {
        return normalizedAngle(-1.5707964f - orientation);
    }

    /**
     * Adds or subtracts 2π until the angle lies within -π..π, so 4.0 becomes about -2.283. NaN
     * skips both loops and is returned unchanged.
     */
    static final float normalizedAngle(float angle) {
        while (angle < -3.1415927f) {
            angle += 6.2831855f;
        }
        while (angle > 3.1415927f) {
            angle -= 6.2831855f;
        }
        return angle;
    }

    /**
     * Maps the value into 0..1 by the range's minimum and span: with min 0 and range 10, a value
     * of 2.5 gives 0.25 and 12 gives 1.2, which falls outside and becomes infinity. A null range
     * or a span of 0 or less also gives infinity.
     */
    static final float normalizedZDistance(float value, InputDevice.MotionRange motionRange) {
        if (motionRange != null && !(motionRange.getRange() <= 0.0f)) {
            float range = (value - motionRange.getMin()) / motionRange.getRange();
            if (0.0f <= range && range <= 1.0f) {
                return range;
            }
        }
        return Float.POSITIVE_INFINITY;
    }

    /**
     * The base bits depend on the tool type, and buttons are checked only for types 2 and 3. The
     * meta bits 4096 and 1 then add CONTROL_KEY_PRESSED and SHIFT_KEY_PRESSED for every tool type.
     */
    static final int loadStateFlags(MotionEvent motionEvent, int pointerIndex) {
        int toolType = motionEvent.getToolType(pointerIndex);
        int stateFlags = 0;
        if (toolType == MotionEvent.TOOL_TYPE_FINGER) {
            stateFlags = StateFlags.TOUCH_CONFIDENCE.getValue();
        } else if (toolType == MotionEvent.TOOL_TYPE_STYLUS) {
            stateFlags = StateFlags.EXCLUSIVE.getValue();
            if (motionEvent.isButtonPressed(MotionEvent.BUTTON_STYLUS_PRIMARY) || motionEvent.isButtonPressed(MotionEvent.BUTTON_STYLUS_SECONDARY)) {
                stateFlags |= StateFlags.BARREL_BUTTON_PRESSED.getValue();
            }
        } else if (toolType == MotionEvent.TOOL_TYPE_MOUSE) {
            if (motionEvent.isButtonPressed(MotionEvent.BUTTON_PRIMARY)) {
                stateFlags = StateFlags.LEFT_BUTTON_PRESSED.getValue();
            }
            if (motionEvent.isButtonPressed(MotionEvent.BUTTON_SECONDARY)) {
                stateFlags |= StateFlags.RIGHT_BUTTON_PRESSED.getValue();
            }
            if (motionEvent.isButtonPressed(MotionEvent.BUTTON_TERTIARY)) {
                stateFlags |= StateFlags.MIDDLE_BUTTON_PRESSED.getValue();
            }
            if (motionEvent.isButtonPressed(MotionEvent.BUTTON_BACK)) {
                stateFlags |= StateFlags.XBUTTON1_PRESSED.getValue();
            }
            if (motionEvent.isButtonPressed(MotionEvent.BUTTON_FORWARD)) {
                stateFlags |= StateFlags.XBUTTON2_PRESSED.getValue();
            }
        } else if (toolType == MotionEvent.TOOL_TYPE_ERASER) {
            stateFlags = StateFlags.ERASING.getValue();
        }
        int metaState = motionEvent.getMetaState();
        if ((metaState & KeyEvent.META_CTRL_ON) != 0) {
            stateFlags |= StateFlags.CONTROL_KEY_PRESSED.getValue();
        }
        return (metaState & KeyEvent.META_SHIFT_ON) != 0 ? stateFlags | StateFlags.SHIFT_KEY_PRESSED.getValue() : stateFlags;
    }
}
