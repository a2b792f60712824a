/*
 * Accumulates finished lines, current text of at most 32 characters, and an ordered list of style
 * changes, then turns them into a positioned cue. buildStyledText converts the style changes into
 * underline, italic and color spans over the current text. toCue joins the stored lines, appends
 * that styled text, and derives the horizontal position and the line from row, indent, column,
 * mode and channel. Style starts must stay within the text, and deleteLastChar keeps them there.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionBuilder {
    public byte channel;
    public int column;
    public int indent;
    public byte captionMode;
    public int row;
    public final ArrayList<CaptionStyle> styleSpans;
    public final ArrayList lines;
    public final StringBuilder text;
    
    public CaptionBuilder(final int captionMode, final int channel) {
        this.styleSpans = new ArrayList<CaptionStyle>();
        this.lines = new ArrayList();
        this.text = new StringBuilder();
        this.captionMode = (byte)captionMode;
        this.styleSpans.clear();
        this.lines.clear();
        this.text.setLength(0);
        // A new builder starts at column 15, which toCue turns into line −2.
        this.column = 15;
        this.row = 0;
        this.indent = 0;
        this.channel = (byte)channel;
    }
    
    public final SpannableString buildStyledText() {
        // Each style entry marks where a style begins, and entries are read in list order. A run
        // ends where the next entry starts, or at the text end for the last entry.
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.text);
        final int length = spannableStringBuilder.length();
        int underlineStart = -1;
        int italicStart = -1;
        // A value of -1 in these locals means no run is open yet.
        int color = -1;
        int nextColor = -1;
        int colorStart = 0;
        boolean italic = false;
        for (int i = 0; i < this.styleSpans.size(); ++i) {
            final CaptionStyle style = this.styleSpans.get(i);
            final boolean underline = style.underline;
            final int styleId = style.style;
            // style 8 keeps the previous italic flag and color
            if (styleId != 8) {
                // Style 7 turns italic on and keeps the current color. Any style other than 7 or 8
                // turns italic off and takes its color from STYLE_COLORS.
                italic = (styleId == 7);
                if (styleId != 7) {
                    nextColor = CaptionDecoder.STYLE_COLORS[styleId];
                }
            }
            final int position = style.start;
            final int nextPosition = (i + 1 < this.styleSpans.size()) ? this.styleSpans.get(i + 1).start : length;
            // When the next entry starts at the same position, no span is opened or closed here.
            // Only the last entry at an index decides the spans, though earlier ones still update
            // the carried italic flag and color.
            if (position == nextPosition) {
                continue;
            }
            if (underlineStart != -1 && !underline) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text
                // is inserted at either edge.
                spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, position, 33);
                underlineStart = -1;
            }
            else if (underlineStart == -1 && underline) {
                underlineStart = position;
            }
            if (italicStart != -1 && !italic) {
                // StyleSpan(2) is Typeface.ITALIC.
                spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, position, 33);
                italicStart = -1;
            }
            else if (italicStart == -1 && italic) {
                italicStart = position;
            }
            // A color change closes the previous color run at this position and opens a new one;
            // the first color has nothing to close.
            if (nextColor != color) {
                if (color != -1) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, position, 33);
                }
                color = nextColor;
                colorStart = position;
            }
        }
        // Runs still open at the end are closed at the text length, skipping any that would be
        // empty.
        if (underlineStart != -1 && underlineStart != length) {
            spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, length, 33);
        }
        if (italicStart != -1 && italicStart != length) {
            spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, length, 33);
        }
        if (colorStart != length && color != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }
    
    public final void appendChar(final char c) {
        // Characters beyond the 32nd are dropped silently, matching the 32-column width toCue
        // assumes.
        if (this.text.length() < 32) {
            this.text.append(c);
        }
    }
    
    public final void deleteLastChar() {
        final int length = this.text.length();
        if (length > 0) {
            this.text.delete(length - 1, length);
            // Walks back from the last style entry while entries start at the old length, pulling
            // each to the new end. For example, length 5 with entries at 3 and 5 becomes length 4
            // with entries at 3 and 4.
            for (int i = this.styleSpans.size() - 1; i >= 0; --i) {
                final CaptionStyle style = this.styleSpans.get(i);
                if (style.start != length) {
                    break;
                }
                style.start = length - 1;
            }
        }
    }
    
    public final boolean isEmpty() {
        return this.styleSpans.isEmpty() && this.lines.isEmpty() && this.text.length() == 0;
    }
    
    public final CaptionCue toCue(int positionAnchor) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < this.lines.size(); ++i) {
            spannableStringBuilder.append((CharSequence)this.lines.get(i));
            spannableStringBuilder.append('\n');
        }
        spannableStringBuilder.append(this.buildStyledText());
        // Returns null rather than an empty cue when there are no lines and no text.
        if (spannableStringBuilder.length() == 0) {
            return null;
        }
        final int row = this.row;
        final int indent = this.indent;
        // Example: for row 2, indent 4 and 10 characters, freeSpace is 32−6−10 = 16 and
        // startEndDifference is 6−16 = −10. In mode 2 the anchor then becomes 0, and the position
        // is 0.1 + 6/32·0.8 = 0.25.
        final int freeSpace = 32 - (row + indent) - spannableStringBuilder.length();
        final int startEndDifference = row + indent - freeSpace;
        float position;
        // Integer.MIN_VALUE asks for the anchor to be chosen here. Outside mode 2 it is always 0.
        // In mode 2, near-centred or overflowing text gets anchor 1, and text whose start exceeds
        // its free space gets anchor 2.
        if (positionAnchor == Integer.MIN_VALUE) {
            if (this.captionMode == 2 && (Math.abs(startEndDifference) < 3 || freeSpace < 0)) {
                positionAnchor = 1;
            }
            else if (this.captionMode == 2 && startEndDifference > 0) {
                positionAnchor = 2;
            }
            else {
                positionAnchor = 0;
            }
        }
        if (positionAnchor != 1) {
            final int offset;
            if (positionAnchor == 2) {
                offset = 32 - freeSpace;
            }
            else {
                offset = this.row + this.indent;
            }
            // Maps the 32 columns onto the range 0.1 to 0.9 of the width.
            position = 0.1f + offset / 32.0f * 0.8f;
        }
        else {
            position = 0.5f;
        }
        int line = this.column;
        // Columns above 7 have 17 subtracted, so 15 becomes −2. Otherwise, mode 1 shifts the line
        // up by channel − 1.
        if (line > 7) {
            line -= 17;
        }
        else if (this.captionMode == 1) {
            line -= this.channel - 1;
        }
        return new CaptionCue(spannableStringBuilder, Layout.Alignment.ALIGN_NORMAL, null, null, line, 1, Integer.MIN_VALUE, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f, 0);
    }
}
