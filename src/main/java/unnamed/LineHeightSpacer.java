/*
 * A LineHeightSpan that rescales each line's font metrics so that descent minus ascent equals
 * lineHeight rounded up, with the descent keeping its share of the height.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class LineHeightSpacer implements LineHeightSpan {
    public final float lineHeight;

    public LineHeightSpacer(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int v, Paint.FontMetricsInt fm) {
        int originalHeight = fm.descent - fm.ascent;
        // A zero or negative metric height would give an unusable ratio, so the metrics are left
        // as they are.
        if (originalHeight <= 0) {
            return;
        } else {
            double clampedTargetHeight = (double) lineHeight;

            int targetHeight = (int) (float) Math.ceil(clampedTargetHeight);

            float ratio = targetHeight * 1.0F / originalHeight;

            clampedTargetHeight = (double) fm.descent;


            // Example: ascent -12, descent 4 and lineHeight 24 give a ratio of 24/16 = 1.5, so
            // descent becomes 6 and ascent becomes 6 - 24 = -18.
            fm.descent = (int) Math.ceil(clampedTargetHeight * ratio);
            fm.ascent = fm.descent - targetHeight;
        }
    }
}
