/*
 * Computes a view's bounds in the coordinate space of an enclosing TextInputLayout.
 * getDescendantRect starts from the view's local size and builds a matrix with
 * transformToAncestor, which walks parents up to the layout. It then maps the rectangle through
 * that matrix and rounds the result to integers. Matrix and RectF instances are cached per thread,
 * so repeated calls on a thread allocate nothing after the first.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class DescendantRectUtils {
    public static final ThreadLocal MATRIX = new ThreadLocal<>();
    public static final ThreadLocal RECT_F = new ThreadLocal<>();

    public static void getDescendantRect(TextInputLayout textInputLayout, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());

        Matrix matrix = (Matrix)DescendantRectUtils.MATRIX.get();

        if (matrix == null) {
            matrix = new Matrix();
            DescendantRectUtils.MATRIX.set(matrix);
        } else {

            // A reused matrix still holds the previous call's transform, so it must be reset
            // before new transforms are composed onto it.
            matrix.reset();
        }
        transformToAncestor(textInputLayout, view, matrix);
        RectF rectf = (RectF)DescendantRectUtils.RECT_F.get();
        if(rectf == null) {
            rectf = new RectF();
            DescendantRectUtils.RECT_F.set(rectf);
        }

        rectf.set(rect);
        matrix.mapRect(rectf);
        // Adding 0.5 before truncating rounds non-negative coordinates to the nearest integer:
        // 10.6 becomes 11 and 10.4 becomes 10.
        rect.set(((int)(rectf.left + 0.5f)), ((int)(rectf.top + 0.5f)), ((int)(rectf.right + 0.5f)), ((int)(rectf.bottom + 0.5f)));
    }

    public static void transformToAncestor(TextInputLayout textInputLayout, View view, Matrix matrix) {
        ViewParent viewParent = view.getParent();
        // Recursion stops at the layout itself or at a non-View parent. The ancestor's transform
        // is applied first and its scroll subtracted afterwards, so outer transforms end up
        // outermost in the matrix.
        if(viewParent instanceof View && viewParent != textInputLayout) {
            View view2 = (View)viewParent;
            DescendantRectUtils.transformToAncestor(textInputLayout, view2, matrix);
            matrix.preTranslate(-((float)view2.getScrollX()), -((float)view2.getScrollY()));
        }

        // The view's own offset and any non-identity transform are pre-applied last, which places
        // them nearest the view's local coordinates.
        matrix.preTranslate(((float)view.getLeft()), ((float)view.getTop()));
        if(!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
