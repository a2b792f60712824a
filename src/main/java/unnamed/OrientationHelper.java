/*
 * Abstracts measurements along one axis of a RecyclerView layout manager, so layout code can ask
 * for starts, ends, sizes and padding without knowing the orientation. The factory returns a
 * delegate for orientation 0 or 1, and subclasses supply the axis math. The base class keeps a
 * remembered offset that it uses to report how much the available space has changed.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    public int lastOffset;
    public final RecyclerView.LayoutManager layoutManager;
    public final Rect tmpRect;

    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        // 0x80000000 is Integer.MIN_VALUE, which getTotalSpaceChange treats as meaning that no
        // offset has been recorded yet.
        this.lastOffset = 0x80000000;
        this.tmpRect = new Rect();
        this.layoutManager = layoutManager;
    }

    public static OrientationHelper createHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        if(orientation != 0) {
            if(orientation != 1) {
                // Any orientation other than 0 or 1 is reported as invalid; if that call returns,
                // the factory returns null.
                Checks.fail("invalid orientation");
                return null;
            }

            return new OrientationDelegate(layoutManager, 1);
        }

        return new OrientationDelegate(layoutManager, 0);
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getLayoutSize();

    public abstract int getModeSize();

    public abstract int getOtherModeSize();

    public abstract int getSpaceLimit();

    public abstract int getStartAfterPadding();

    public final int getTotalSpaceChange() {
        // Returns 0 while lastOffset still holds the marker. Otherwise it returns the space limit
        // minus lastOffset: for example, a limit of 1200 and a lastOffset of 1000 give 200.
        return 0x80000000 == this.lastOffset ? 0 : this.getSpaceLimit() - this.lastOffset;
    }

    public abstract int getViewEnd(View view);

    public abstract int getViewMeasurement(View view);

    public abstract int getViewStart(View view);

    public abstract void setOffset(int offset);
}
