/*
 * Decides when fold posture changes should minimize or maximize the on-screen controls, and
 * reports each decision through a callback that takes true for minimized. Fold changes arrive
 * through foldStateChanged but are only recorded until setInitialState supplies a starting mode,
 * and the first such call replays the last fold mode. userSetState records a manual choice that
 * later limits automatic changes, and clear forgets the starting and manual state so the cycle can
 * start again.
 */
package com.dalvavel.concepts.window;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.NoWhenBranchMatchedException;

final public class FoldControlsEffects {
    public static final int $stable = 8;

    public enum FoldMode {
        None,
        Closed,
        HalfOpen,
        Open;

        @NotNull
        public static EnumEntries<FoldMode> getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries<FoldMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    public enum ControlsMode {
        Unspecified,
        Minimized,
        Maximized;

        @NotNull
        public static EnumEntries<ControlsMode> getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries<ControlsMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /**
     * Invoked with true to minimize the controls and false to maximize them. Because it accepts ?
     * super Boolean, the cast in the constructor is sound.
     */
    private @NotNull final Function1<Boolean, Unit> minMaxControlsAction;
    private @NotNull FoldMode currentFoldMode;
    private @Nullable ControlsMode initialState;
    private @NotNull ControlsMode currentControlsMode;
    /**
     * Holds the manual choice, which the first setInitialState also seeds while the mode is still
     * Unspecified. Null means no choice is recorded.
     */
    private @Nullable ControlsMode stateSetByUser;
    /**
     * True when the last userSetState happened while the fold was HalfOpen. clear leaves this flag
     * unchanged.
     */
    private boolean userSetStateWhenInHingeMode;

    @SuppressWarnings("unchecked")
    public FoldControlsEffects(final @NotNull Function1<? super Boolean, Unit> minMaxControlsAction) {
        this.minMaxControlsAction = (Function1<Boolean, Unit>) minMaxControlsAction;
        this.currentFoldMode = FoldMode.None;
        this.currentControlsMode = ControlsMode.Unspecified;
    }

    @NotNull
    private final ControlsMode controlsMode(@NotNull FoldMode foldMode) {
        switch (foldMode) {
            case None:
                return ControlsMode.Unspecified;
            case HalfOpen:
            case Closed:
                return ControlsMode.Minimized;
            case Open:
                return ControlsMode.Maximized;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    private final ControlsMode fromBool(@Nullable Boolean minimized) {
        if (minimized == null)
            return ControlsMode.Unspecified;
        return minimized ? ControlsMode.Minimized : ControlsMode.Maximized;
    }

    /**
     * Rejects None and any fold mode whose controls mode already matches the current one. An
     * Unspecified start or no recorded choice allows the change. Otherwise folding may override
     * only a Maximized choice made outside HalfOpen, so a Minimized choice is never undone
     * automatically.
     */
    private final boolean shouldFire(@NotNull FoldMode mode) {
        Timber.d("shouldFire " + mode + ", currentControlsMode: " + this.currentControlsMode + ", initialState " + this.initialState + ", stateSetByUser " + this.stateSetByUser);
        if (mode == FoldMode.None)
            return false;
        if (this.controlsMode(mode) == this.currentControlsMode)
            return false;
        if (mode == FoldMode.HalfOpen && this.currentControlsMode == ControlsMode.Minimized)
            return false;
        if (this.initialState == ControlsMode.Unspecified)
            return true;
        if (this.stateSetByUser == null) {
            return true;
        } else {
            return this.stateSetByUser == ControlsMode.Maximized && !this.userSetStateWhenInHingeMode;
        }
    }

    /**
     * currentFoldMode is kept, so the next setInitialState counts as a first call and replays it.
     */
    public final void clear() {
        this.initialState = null;
        this.currentControlsMode = ControlsMode.Unspecified;
        this.stateSetByUser = null;
    }

    public final void foldStateChanged(@NotNull FoldMode newMode) {
        Timber.d("foldStateChanged: " + newMode);
        this.currentFoldMode = newMode;
        // Until setInitialState runs, the fold mode is only stored; the replay in setInitialState
        // applies it later.
        if (this.initialState != null) {
            if (this.shouldFire(newMode)) {
                this.currentControlsMode = this.controlsMode(newMode);
                this.minMaxControlsAction.invoke(this.currentControlsMode == ControlsMode.Minimized);
                Timber.d("update controls mode: " + this.currentControlsMode + " for fold mode " + this.currentFoldMode);
            }

        }
    }

    public final boolean hasMinimizedTheControls() {
        return this.currentFoldMode != FoldMode.None && this.currentControlsMode == ControlsMode.Minimized;
    }

    public final void setInitialState(@Nullable Boolean initial) {
        // True on the first call, or the first after clear, because initialState is still null
        // then.
        boolean hasInitialState = this.initialState == null;
        Timber.d(("minimized: " + initial));
        ControlsMode mode = this.fromBool(initial);
        // The starting mode is adopted only while nothing is set, and it also counts as the user's
        // choice. For example, with the fold already HalfOpen, passing false makes the current and
        // user state Maximized. The replay then sees that Minimized differs and that the Maximized
        // choice was not made in HalfOpen, so the callback receives true.
        if (this.currentControlsMode == ControlsMode.Unspecified) {
            this.stateSetByUser = mode;
            this.currentControlsMode = mode;
        }

        this.initialState = mode;
        if (hasInitialState) {
            this.foldStateChanged(this.currentFoldMode);
        }

    }

    /**
     * Changes the current mode without invoking the callback and leaves initialState as it is.
     */
    public final void userSetState(boolean minimized) {
        Timber.d(("userSetState: " + minimized));
        ControlsMode mode = this.fromBool(minimized);
        this.stateSetByUser = mode;
        this.currentControlsMode = mode;
        this.userSetStateWhenInHingeMode = this.currentFoldMode == FoldMode.HalfOpen;
    }
}
