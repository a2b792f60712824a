/*
 * Calls View methods for animation matrices, global and local matrix transforms, bounds and view
 * flags, turning each off for good after its first NoSuchMethodError. The support flags are
 * static, so one failure disables that call for every instance, and later calls then return
 * without doing anything.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

public class ViewUtilsCompat extends x09 {
    public static boolean animationMatrixSupported = true;
    public static boolean transformToGlobalSupported = true;
    public static boolean transformToLocalSupported = true;
    public static boolean leftTopRightBottomSupported = true;
    public static boolean setViewFlagsSupported = true;

    public void setAnimationMatrixCompat(View view, Matrix matrix) {
        if (animationMatrixSupported) {
            try {
                view.setAnimationMatrix(matrix);
            } catch (NoSuchMethodError unused) {
                animationMatrixSupported = false;
            }
        }
    }

    public void setLeftTopRightBottomCompat(View view, int i, int i2, int i3, int i4) {
        if (leftTopRightBottomSupported) {
            try {
                view.setLeftTopRightBottom(i, i2, i3, i4);
            } catch (NoSuchMethodError unused) {
                leftTopRightBottomSupported = false;
            }
        }
    }

    public void setViewFlagsCompat(int i, View view) {
        if (Build.VERSION.SDK_INT == 28) {
            // On SDK 28 the flags field is looked up by reflection only once: x09.j is set even
            // when the lookup fails, so a missing field is never retried and the null check below
            // skips the write.
            if (!x09.j) {
                try {
                    Field declaredField = View.class.getDeclaredField("mViewFlags");
                    x09.i = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }
                x09.j = true;
            }
            Field field = x09.i;
            if (field != null) {
                try {
                    // clear bits 0xc of the view flags, then apply the given ones
                    x09.i.setInt(view, (field.getInt(view) & (-13)) | i);
                    return;
                } catch (IllegalAccessException unused) {
                    return;
                }
            }
            return;
        }
        // Other SDK levels delegate to ml5.n, guarded by its own support flag like the other
        // methods.
        if (setViewFlagsSupported) {
            try {
                ml5.n(i, view);
            } catch (NoSuchMethodError unused2) {
                setViewFlagsSupported = false;
            }
        }
    }

    public void transformMatrixToGlobalCompat(View view, Matrix matrix) {
        if (transformToGlobalSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch (NoSuchMethodError unused) {
                transformToGlobalSupported = false;
            }
        }
    }

    public void transformMatrixToLocalCompat(View view, Matrix matrix) {
        if (transformToLocalSupported) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch (NoSuchMethodError unused) {
                transformToLocalSupported = false;
            }
        }
    }
}
