/*
 * Decides what a tap on a tool-wheel tool does, using a small state machine kept between calls.
 * Each toolTapped call moves the state from Idle through single-tap states to the quick-clear or
 * brush-gallery states, fires the matching callback on the way and returns the new state. The
 * lastTapTime field carries across calls so the gap between taps can be measured, and clearState
 * puts the machine back to Idle.
 */
package com.dalvavel.concepts.controller;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.NoWhenBranchMatchedException;

public final class ToolWheelActions {
    public static final int $stable = 8;

    /**
     * Receives true when quick clear is opened from SingleTapOnEraserChanged, and false otherwise.
     */
    private final Function1<Boolean, Unit> showQuickClear;
    /**
     * Gets the drawing brush name plus 400 on the eraser path or 0 on the brush path.
     */
    private final Function2<String, Long, Unit> showBrushGallery;
    private State state;
    /**
     * Starts at 0, so the first tap's gap is its full tapTime, and it is updated only for taps
     * with isActive set.
     */
    private long lastTapTime;

    public ToolWheelActions(Function1<? super Boolean, Unit> showQuickClear,
                            Function2<? super String, ? super Long, Unit> showBrushGallery) {
        this.showQuickClear = (Function1<Boolean, Unit>) showQuickClear;
        this.showBrushGallery = (Function2<String, Long, Unit>) showBrushGallery;
        this.state = State.Idle;
    }

    public final void clearState() {
        this.state = State.Idle;
    }

    public final State getState() {
        return this.state;
    }

    public final State toolTapped(boolean isActive,
                                  boolean isActiveTapped,
                                  boolean isEraser,
                                  String drawingBrushName,
                                  long tapTime) {
        State state;
        // A tap on the already active tool only records a single-tap state and fires no callback.
        if (isActiveTapped) {
            state = isEraser ? State.SingleTapOnEraserChanged : State.SingleTapOnBrush;
            this.state = state;
        } else {
            // Taps closer together than 400 ms count as a double tap.
            long tapDelta = tapTime - this.lastTapTime;
            // Idle is always replaced here, so the second switch never sees it. After a gap over
            // 400, the showing states fall back to single taps and the changed-eraser state is
            // dropped.
            if (this.state == State.Idle) {
                this.state = isEraser ? State.SingleTapOnEraser : State.SingleTapOnBrush;
            } else if (tapDelta > 400L) {
                switch (this.state) {
                    case ShowingQuickClear:
                    case ShowingBrushGallery:
                        this.state = isEraser ? State.SingleTapOnEraser : State.SingleTapOnBrush;
                        break;
                    case SingleTapOnEraserChanged:
                        this.state = State.SingleTapOnEraser;
                        break;
                    default:
                        break;
                }
            }

            // Example on an active eraser: a tap at 1000 from Idle gives SingleTapOnEraser with
            // gap 1000, so the gallery opens. A tap at 1200 (gap 200) from ShowingBrushGallery
            // opens quick clear, and a third tap at 1300 returns SingleTapOnEraser.
            switch (this.state) {
                case ShowingQuickClear:
                case ShowingQuickClearThenRevertTool:
                    state = isEraser ? State.SingleTapOnEraser : State.SingleTapOnBrush;
                    break;
                case ShowingBrushGallery:
                    if (isEraser) {
                        this.showQuickClear.invoke(false);
                        state = State.ShowingQuickClear;
                        break;
                    }

                    state = State.ShowingBrushGallery;
                    break;
                case SingleTapOnEraser:
                case SingleTapOnEraserChanged:
                    // A gap of exactly 400 is neither reset above nor treated as a double tap
                    // here, so it takes the gallery branch.
                    if (isActive && tapDelta < 400L) {
                        Function1<Boolean, Unit> quickClear = this.showQuickClear;
                        State currentState = this.state;
                        State eraserChanged = State.SingleTapOnEraserChanged;
                        Boolean revertTool = currentState == eraserChanged;
                        quickClear.invoke(revertTool);
                        state = this.state == eraserChanged ? State.ShowingQuickClearThenRevertTool : State.ShowingQuickClear;
                    } else if (isActive) {
                        this.showBrushGallery.invoke(drawingBrushName, 400L);
                        state = State.ShowingBrushGallery;
                    } else {
                        state = this.state;
                    }
                    break;
                case SingleTapOnBrush:
                    if (isActive) {
                        this.showBrushGallery.invoke(drawingBrushName, 0L);
                        state = State.ShowingBrushGallery;
                    } else {
                        state = State.SingleTapOnBrush;
                    }
                    break;
                // Unreachable because Idle was replaced above; like the default, it returns null
                // without the final state store or a lastTapTime update.
                case Idle:
                    throw new IllegalStateException("Won't get here");
                default:
                    throw new NoWhenBranchMatchedException();
            }

            this.state = state;
        }

        if (isActive) {
            this.lastTapTime = tapTime;
        }

        return state;
    }

    public static enum State {
        Idle,
        SingleTapOnBrush,
        SingleTapOnEraser,
        SingleTapOnEraserChanged,
        ShowingQuickClear,
        ShowingQuickClearThenRevertTool,
        ShowingBrushGallery,
        ;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
