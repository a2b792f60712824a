/*
 * GridLayoutManager for the gallery that shortens smooth scrolls and changes directional focus.
 * Moving focus forward from the last item calls onScrollToStart, and moving backward from position
 * 1 calls onScrollToEnd. A failed focus search is redirected to the grid neighbour computed from
 * the span count and orientation. Both callbacks must be set before focus reaches those positions,
 * because their getters throw while unset.
 */
package com.dalvavel.concepts.gallery.view;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.recyclerview.widget.LinearSmoothScroller;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

public final class GalleryLayoutManager extends GridLayoutManager {
    public Function0<Unit> onScrollToEnd;
    public Function0<Unit> onScrollToStart;
    /**
     * Time in milliseconds for any smooth scroll of 100 pixels or more, read from the platform
     * short animation time.
     */
    private final int duration;
    public static final int $stable = 8;

    public final Function0<Unit> getOnScrollToEnd() {
        Function0<Unit> callback = this.onScrollToEnd;
        if (callback == null) {
            // Reached when focus wraps before the owner has assigned this callback.
            Intrinsics.throwUninitializedPropertyAccessException("onScrollToEnd");
            throw null;
        }
        return callback;
    }

    public final void setOnScrollToEnd(Function0<Unit> onScrollToEnd) {
        this.onScrollToEnd = (onScrollToEnd);
    }

    public final Function0<Unit> getOnScrollToStart() {
        Function0<Unit> callback = this.onScrollToStart;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onScrollToStart");
            throw null;
        }
        return callback;
    }

    public final void setOnScrollToStart(Function0<Unit> onScrollToStart) {
        this.onScrollToStart = (onScrollToStart);
    }

    public final int getDuration() {
        return this.duration;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            // Short distances scroll as fast as their length, longer ones take the short animation time.
            @Override
            public int calculateTimeForScrolling(int dx) {
                int time;
                // Short scrolls take one time unit per pixel. Example: dx 40 takes 40, while dx
                // 500 takes the configured duration.
                if (dx < 100) {
                    time = dx;
                } else {
                    time = GalleryLayoutManager.this.getDuration();
                }

                return time;
            }
        };
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);
    }

    @Override
    public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The view found by the parent class only decides whether a target exists; the view
        // returned is recomputed from the focused item's grid position instead.
        View nextFocus = super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        if (nextFocus == null) {
            return null;
        } else {
            // Starts from the focused view's parent, so the containing item is found even when
            // focus sits on a view nested inside it.
            ViewParent focusedItemView = focused.getParent();
            View neighborView = this.findContainingItemView((View) focusedItemView);
            // Returns null when the neighbour position is not currently laid out.
            return this.findViewByPosition(this.getNextViewPos(this.getPosition(neighborView), focusDirection));
        }
    }

    // Wraps focus around when moving forward past the last item or backward from the first one.
    @Override
    public View onInterceptFocusSearch(View focused, int direction) {
        ViewParent focusedItemView = focused.getParent();
        View focusedItemCom = this.findContainingItemView((View) focusedItemView);
        if (focusedItemCom != null) {
            int position = this.getPosition(focusedItemCom);
            // Directions 2 and 1 are View.FOCUS_FORWARD and View.FOCUS_BACKWARD.
            if (direction == 2 && position == this.getItemCount() - 1) {
                this.getOnScrollToStart().invoke();
            } else if (direction == 1 && position == 1) {
                this.getOnScrollToEnd().invoke();
            }
        }

        // The callbacks only cause side effects; the focus result always comes from the parent
        // class.
        return super.onInterceptFocusSearch(focused, direction);
    }

    private final int getNextViewPos(int position, int direction) {
        int offsetToNeighbor = this.calcOffsetToNextView(direction);
        // Stays on the same position when the move would leave the grid.
        return this.hitBorder(position, offsetToNeighbor) ? position : position + offsetToNeighbor;
    }

    private final boolean hitBorder(int position, int offset) {
        int numCol = this.getSpanCount();
        // For single steps, position % numCol is the column, and the move stays inside the grid
        // while the new column is in 0 to numCol - 1. Example with 4 spans: position 7 is column
        // 3, so +1 hits the border and -1 does not.
        if (Math.abs(offset) == 1) {
            int row = position % numCol;
            if (row + offset >= 0 && row + offset < numCol) {
                return false;
            }
        } else {
            int posAfterMove = position + offset;
            if (0 <= posAfterMove && posAfterMove < this.getItemCount()) {
                return false;
            }
        }

        return true;
    }

    // Maps a focus direction (left, up, right, down) to an adapter position offset for the current orientation.
    private final int calcOffsetToNextView(int direction) {
        // Directions 17, 33, 66 and 130 are View.FOCUS_LEFT, FOCUS_UP, FOCUS_RIGHT and FOCUS_DOWN;
        // any other direction gives 0.
        int offset = this.getSpanCount();
        switch(this.getOrientation()) {
            // Horizontal grid: left and right jump by the span count, and up and down move by one.
            // Example with 3 spans: right from 4 goes to 7.
            case 0:
                if (direction == 17) {
                    offset = -offset;
                } else if (direction == 33) {
                    offset = -1;
                } else if (direction != 66) {
                    offset = direction == 130 ? 1 : 0;
                }
                break;
            // Vertical grid: left and right move by one, and up and down move by the span count.
            // Example with 3 spans: down from 4 goes to 7.
            case 1:
                if (direction == 17) {
                    offset = -1;
                } else if (direction == 33) {
                    offset = -offset;
                } else if (direction == 66) {
                    offset = 1;
                } else {
                    offset = direction == 130 ? offset : 0;
                }
                break;
            default:
                offset = 0;
        }

        return offset;
    }

    public GalleryLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // Reads the platform short animation time in milliseconds; the context is used for nothing
        // else.
        this.duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }
}
