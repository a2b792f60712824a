/*
 * Answers cutout bounding-rect queries by converting the side with CutoutSide.toPlatformSide and
 * asking the wrapped platform insets, which are built either from platform WindowInsets or from
 * another instance of this class.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class DisplayCutoutApi28 extends WindowInsetsImpl {
    public DisplayCutoutApi28(InsetsHolder insetsCompat, DisplayCutoutApi28 displayCutout) {
        super(insetsCompat, displayCutout);
    }

    public DisplayCutoutApi28(InsetsHolder insetsCompat, WindowInsets displayCutout) {
        super(insetsCompat, displayCutout);
    }

    @Override
    public void initializeBoundingRects() {
    }

    @Override
    public List<Rect> getBoundingRects(int cutoutSide) {
        return this.platformInsets.getBoundingRects(CutoutSide.toPlatformSide(cutoutSide));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int cutoutSide) {
        return this.platformInsets.getBoundingRectsIgnoringVisibility(CutoutSide.toPlatformSide(cutoutSide));
    }
}
