/*
 * Finds leading and trailing boundaries in a fixed piece of text measured with a given paint. Each
 * lookup passes the whole text length to TextBoundaries, so every lookup covers the full text.
 */
package unnamed;

import android.text.TextPaint;

public final class TextLayoutBounds extends BoundaryLocator {
    public final CharSequence text;
    public final TextPaint paint;
    public TextLayoutBounds(CharSequence text, TextPaint paint) {
        this.text = text;
        this.paint = paint;
    }

    @Override
    public final int getLeadingBoundary(int i) {
        return TextBoundaries.leadingBoundary(this.paint, this.text, this.text.length(), i);
    }

    @Override
    public final int getTrailingBoundary(int i) {
        return TextBoundaries.trailingBoundary(this.paint, this.text, this.text.length(), i);
    }
}
