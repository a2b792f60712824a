/*
 * Runs an action once a run of quick taps reaches a required count. Each call to tapped records
 * one tap, and the gap since the previous tap decides whether the run continues or restarts.
 */
package com.dalvavel.concepts.utility;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SequentialTapListener {
    public static final int $stable = 8;
    private final Function0<Unit> action;
    private final int requiredTaps;
    /**
     * Taps counted in the current run; reset to 0 after the action fires.
     */
    private int tapCount;
    // Taps further apart than this (in ms) start a new sequence
    private final long timeBetweenClicks = 750;
    /**
     * Uptime of the previous tap. It starts at 0, which normally makes the first tap start a new
     * run.
     */
    private long lastTapTime = 0;

    public SequentialTapListener(int requiredTaps, Function0<Unit> action) {
        super();
        this.requiredTaps = requiredTaps;
        this.action = action;
    }

    // Default-argument constructor: requiredTaps falls back to 4
    public SequentialTapListener(int requiredTaps, Function0 action, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 4 : requiredTaps, action);
    }

    public final void tapped() {
        long current = SystemClock.uptimeMillis();
        int clicks = 1;
        // Example with 4 taps needed: taps at 0, 300, 600 and 900 ms count 1, 2, 3 and 4, and the
        // fourth fires. A gap of 750 ms or more drops the count back to 1.
        if (current - lastTapTime < timeBetweenClicks) {
            tapCount++;
            clicks = tapCount;
        } else {
            tapCount = 1;
        }

        lastTapTime = current;
        // With requiredTaps of 1 or less, every tap fires.
        if(clicks >= requiredTaps){
            tapCount = 0;
            action.invoke();
        }
    }
}
