/*
 * Pairs an i61 cue, built from parsed text, alignment, line and position values, with the index of
 * the window it came from.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class SubtitleCue {
    public static final hj DEFAULT_POOL = new hj(4);
    public final i61 cue;
    public final int windowIndex;

    public SubtitleCue(SpannableStringBuilder text, Layout.Alignment textAlignment, float line, int lineAnchor, float position, int positionAnchor, boolean parsingWindowColorSet, int parsingWindowColor, int windowIndex) {
        this.windowIndex = windowIndex;

        int windowColor;
        // When parsingWindowColorSet is false, the parsed color is ignored and the fixed -16777216
        // is used instead. The flag itself is also passed on to i61.
        windowColor = parsingWindowColorSet
                ? parsingWindowColor
                : -16777216;

        cue = new i61(text, textAlignment, null, null, line, 0, lineAnchor, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38F, -3.4028235E38F,
                -3.4028235E38F,
                parsingWindowColorSet,
                windowColor, Integer.MIN_VALUE, 0.0F, 0);
    }
}
