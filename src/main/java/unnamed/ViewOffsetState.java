/*
 * Holds a View with integer slots for its layout position, offsets and temporary top and left
 * values, all starting at zero.
 */
package unnamed;

import android.view.View;

public final class ViewOffsetState {
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;
    public int tempTop;
    public int tempLeft;
    public final View view;

    public ViewOffsetState(View view) {
        this.view = view;
    }
}
