/*
 * Draws a rounded corner as one cubic curve from the corner start to the corner end. The curve
 * bends toward a control point that sits at equal distance from both endpoints. That point is then
 * moved so its squared distance from the chord midpoint stays between a lower bound from
 * tangentScale or horizontalRadius and an upper bound from cornerRadius. tanHalfAngle is a
 * standalone helper for angles from 0 to 90 degrees.
 */
package unnamed;

import android.graphics.Path;

public final class CornerArcTreatment extends CurvePathProvider {
    public static final float TAN_35_DEGREES;
    public float cornerRadius;
    public float horizontalRadius;
    public float tangentScale;

    static {
        // Computed once at class load and holds about 0.7002.
        TAN_35_DEGREES = (float) Math.tan(Math.toRadians(35.0d));
    }

    /**
     * Returns tan(f/2). For example, 90 gives tan 45° = 1. Values outside 0..90 are reported and
     * give 0, while NaN passes both checks and gives NaN.
     */
    public static float tanHalfAngle(float f) {
        if (!(f < 0.0f) && !(f > 90.0f)) {
            return (float) Math.tan(Math.toRadians(f / 2.0f));
        }
        Checks.reportError("Arc must be between 0 and 90 degrees");
        return 0.0f;
    }

    @Override
    public final Path getCornerPath(float cornerStartX, float cornerStartY, float cornerEndX, float cornerEndY) {
        float f = cornerEndX - cornerStartX;
        float f2 = cornerEndY - cornerStartY;
        // f3 is the squared chord length and f6 is a quarter of it, which is the squared
        // half-chord.
        float f3 = (f * f) + (f2 * f2);
        float f4 = (cornerStartX + cornerEndX) / 2.0f;
        float f5 = (cornerStartY + cornerEndY) / 2.0f;
        float f6 = f3 * 0.25f;
        boolean z = cornerStartY > cornerEndY;
        float abs = Math.abs(f);
        float abs2 = Math.abs(f2);
        float f7 = cornerStartX;
        float f8 = cornerStartY;
        float f9 = tangentScale;
        // For a chord taller than it is wide, the point keeps the x of the endpoint with the
        // smaller y and moves down by d²/(2|dy|). For example, start (0,0) and end (1,2) give
        // (0,1.25), which is 1.25 from both ends.
        if (abs < abs2) {
            float abs3 = Math.abs(f3 / (f2 * 2.0f));
            if (z) {
                f8 = cornerEndY;
                f7 = cornerEndX;
            }
            f8 = f8 + abs3;
        } else {
            // For a chord wider than it is tall, the lower bound uses horizontalRadius and the
            // point is shifted along x by d²/(2dx) from one endpoint.
            f9 = horizontalRadius;
            float f10 = f3 / (2.0f * f);
            if (z) {
                f7 = cornerStartX + f10;
            } else {
                f8 = cornerEndY;
                f7 = cornerEndX - f10;
            }
        }
        // f11 and f16 are the squared lower and upper bounds, each a squared radius times the
        // squared half-chord; f15 is the point's current squared distance from the midpoint.
        float f11 = f9 * f6 * f9;
        float f12 = f4 - f7;
        float f13 = f5 - f8;
        float f14 = f13 * f13;
        float f15 = f14 + (f12 * f12);
        float f16 = cornerRadius * f6 * cornerRadius;
        // Clamp the control point's distance from the midpoint to the allowed tangent range.
        float f17 = f15 < f11 ? f11 : f15 > f16 ? f16 : 0.0f;
        if (f17 != 0.0f) {
            // The square root turns the squared ratio into a linear factor, which
            // Errors.scaleAround applies to each coordinate around the midpoint.
            float sqrt = (float) Math.sqrt(f17 / f15);
            f7 = Errors.scaleAround(f7, f4, sqrt, f4);
            f8 = Errors.scaleAround(f8, f5, sqrt, f5);
        }
        Path path = new Path();
        float f18 = cornerStartX;
        path.moveTo(f18, cornerStartY);
        // Both inner control points lie halfway to the clamped point, so the curve leaves the
        // start heading toward it and reaches the end coming from it.
        path.cubicTo((f18 + f7) / 2.0f, (cornerStartY + f8) / 2.0f, (f7 + cornerEndX) / 2.0f, (f8 + cornerEndY) / 2.0f, cornerEndX, cornerEndY);
        return path;
    }
}
