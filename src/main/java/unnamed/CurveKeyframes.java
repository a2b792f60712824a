/*
 * Bundles x values, y values and optional times for keyframes. The constructor checks that x and y
 * are non-null and that every supplied array has the same length.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class CurveKeyframes {
    public final float[] xValues;
    public final float[] yValues;
    public final long[] times;

    public CurveKeyframes(float[] xValues, float[] yValues, long[] times) {
        Preconditions.checkNotNull(xValues);
        Preconditions.checkNotNull(yValues);
        int length = xValues.length;
        // times may be null; when present it must also match the x length, otherwise checkState
        // throws.
        Preconditions.checkState(length == yValues.length && (times == null || length == times.length));
        this.xValues = xValues;
        this.yValues = yValues;
        this.times = times;
    }
}
