/*
 * Places an item of a given size within a space using a bias where -1 is the start, 0 is the
 * centre and 1 is the end; the bias is mirrored when the layout direction is not Ltr.
 */
package unnamed;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    public final int align(int size, int space, LayoutDirection layoutDirection) {
        LayoutDirection ltr = LayoutDirection.Ltr;
        float f = this.bias;
        if (layoutDirection != ltr) {
            f *= -1;
        }
        // For example, with size 20, space 100 and bias 0.5 in Ltr, (1 + 0.5) * 40 = 60. In Rtl
        // the bias becomes -0.5, giving 20.
        return Math.round((1 + f) * ((space - size) / 2.0f));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalBias)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
        // Float.hashCode.
        return Float.compare(this.bias, ((HorizontalBias) other).bias) == 0;
    }

    public int hashCode() {
        return Float.hashCode(this.bias);
    }

    public String toString() {
        return "Horizontal(bias=" + this.bias + ')';
    }
}
