/*
 * Immutable path segment holding three pairs of relative control offsets, with 2 passed to the
 * PathSegment constructor. equals compares all six coordinates, hashCode folds them from dx1 to
 * dy3 through ComposeNodeHelper.hashCombine, and toString lists them in the same order.
 */
package unnamed;

public final class RelativeCurveToSegment extends PathSegment {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveToSegment(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeCurveToSegment)) {
            return false;
        }
        RelativeCurveToSegment that = (RelativeCurveToSegment) other;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
        // -0.0f, so a segment with NaN coordinates still equals itself.
        if (Float.compare(this.dx1, that.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, that.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, that.dx2) != 0) {
            return false;
        }
        if (Float.compare(this.dy2, that.dy2) != 0) {
            return false;
        }
        if (Float.compare(this.dx3, that.dx3) != 0) {
            return false;
        }
        return Float.compare(this.dy3, that.dy3) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Float.hashCode(dx1) * 31, passes each later field through
        // hashCombine in declaration order, and adds dy3's hash last, so reordering the fields
        // changes every hash.
        return Float.hashCode(this.dy3) + ComposeNodeHelper.hashCombine(this.dx3, ComposeNodeHelper.hashCombine(this.dy2, ComposeNodeHelper.hashCombine(this.dx2, ComposeNodeHelper.hashCombine(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        sb.append(this.dy2);
        sb.append(", dx3=");
        sb.append(this.dx3);
        sb.append(", dy3=");
        return Errors.appendAndClose(sb, this.dy3, ')');
    }
}
