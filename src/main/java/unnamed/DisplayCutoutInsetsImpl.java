/*
 * Wraps the WindowInsets held in c and adds display-cutout handling. a() rebuilds a kg7 from the
 * insets after their cutout is consumed, and h() exposes the cutout as a wo1, or null when the
 * display reports none. Two instances are equal when c, g and h all match.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsetsImpl extends ag7 {
    public DisplayCutoutInsetsImpl(kg7 host, WindowInsets windowInsets) {
        super(host, windowInsets);
    }

    public DisplayCutoutInsetsImpl(kg7 host, DisplayCutoutInsetsImpl other) {
        super(host, other);
    }

    @Override
    public kg7 a() {
        return kg7.h(null, this.c.consumeDisplayCutout());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutInsetsImpl)) {
            return false;
        }
        DisplayCutoutInsetsImpl other = (DisplayCutoutInsetsImpl) obj;
        return Objects.equals(this.c, other.c) && Objects.equals(this.g, other.g) && zf7.M(this.h, other.h);
    }

    @Override
    public wo1 h() {
        DisplayCutout displayCutout = this.c.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        }
        return new wo1(displayCutout);
    }

    @Override
    public int hashCode() {
        // Hashes c alone; instances that are equal under equals have equal c, so their hashes
        // agree.
        return this.c.hashCode();
    }
}
