/*
 * Adds to jj4 one d method over a view, four offsets, a mode and a result array.
 */
package unnamed;

import android.view.View;

public interface kj4 extends jj4 {
    void d(View view, int dx, int dy, int dxRest, int dyRest, int mode, int[] result);
}
