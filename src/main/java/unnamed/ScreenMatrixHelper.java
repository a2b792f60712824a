/*
 * Builds a matrix that takes a view's local coordinates to global ones and shifts it by the root
 * view's position in its window minus its position on screen. The result is written into the given
 * float array. The matrix and location buffer are reused on every call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ScreenMatrixHelper implements ViewTransformer {
    public final Matrix matrix = new Matrix();
    public final int[] location = new int[2];

    @Override
    public void mapPointsToScreen(View view, float[] values) {
        this.matrix.reset();
        view.transformMatrixToGlobal(this.matrix);
        ViewParent parent = view.getParent();
        View rootView = view;
        // Climbs parents while they are Views, so rootView ends as the topmost View ancestor, or
        // as the view itself when it has no View parent.
        while (parent instanceof View) {
            rootView = (View) parent;
            parent = rootView.getParent();
        }
        rootView.getLocationOnScreen(this.location);
        int screenX = this.location[0];
        int screenY = this.location[1];
        rootView.getLocationInWindow(this.location);
        // Example: a root at (10, 90) on screen and (10, 30) in its window gives a shift of (0,
        // -60).
        this.matrix.postTranslate(this.location[0] - screenX, this.location[1] - screenY);
        MatrixConversions.copyInto(this.matrix, values);
    }
}
