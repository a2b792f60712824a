/*
 * A text span that applies either font feature settings or a typeface to the paint. It does this
 * for both drawing and measuring, so the measured text matches the drawn text.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    /**
     * 0 means value is a feature-settings String. Any other kind means value is a Typeface.
     */
    public final int kind;
    public final Object value;

    public FontSpan(int kind, Object value) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        int kind = this.kind;
        Object value = this.value;
        // A value whose type does not match the kind throws ClassCastException when the span is
        // drawn.
        switch (kind) {
            case 0: {
                paint.setFontFeatureSettings((String) value);
                return;
            }
            default: {
                paint.setTypeface((Typeface) value);
                return;
            }
        }
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        int kind = this.kind;
        Object value = this.value;
        // Repeats updateDrawState exactly. Measuring with different settings than drawing would
        // give widths that do not match the rendered glyphs.
        switch (kind) {
            case 0: {
                paint.setFontFeatureSettings((String) value);
                return;
            }
            default: {
                paint.setTypeface((Typeface) value);
                return;
            }
        }
    }
}
