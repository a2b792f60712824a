package unnamed;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat2 {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat2(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && DisplayCutoutCompat2.class == o.getClass()) {
            return this.cutout.equals(((DisplayCutoutCompat2) o).cutout);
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
