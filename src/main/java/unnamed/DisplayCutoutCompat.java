/*
 * Wraps a platform DisplayCutout and gives the wrapper value equality, hashing and text taken from
 * the wrapped cutout.
 */
package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class must match exactly, so only another DisplayCutoutCompat with an equal cutout
        // counts as equal.
        if (o != null && DisplayCutoutCompat.class == o.getClass()) {
            return this.cutout.equals(((DisplayCutoutCompat) o).cutout);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
