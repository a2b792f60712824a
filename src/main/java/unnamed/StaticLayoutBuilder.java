/*
 * Collects StaticLayout options with defaults that match a plain layout, then build applies them
 * to StaticLayout.Builder, setting line spacing, ellipsizing, hyphenation and break strategy only
 * where they apply. build also writes back text, end and alignment, so those adjustments carry
 * over into later builds.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class StaticLayoutBuilder {
    public Layout.Alignment alignment;
    public int end;
    public TextUtils.TruncateAt ellipsize;
    public CharSequence text;
    public boolean includePad;
    public int maxLines;
    public int hyphenationFrequency;
    public final TextPaint paint;
    public float spacingAdd;
    public float spacingMult;
    public boolean isRtl;
    public final int width;
    public StaticLayoutConfigurer layoutHolder;

    public StaticLayoutBuilder(CharSequence charSequence, TextPaint textPaint, int width) {
        this.text = charSequence;
        this.paint = textPaint;
        this.width = width;
        // end starts at the full length, and build clamps it to the length of the text actually
        // laid out.
        this.end = charSequence.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0;
        this.spacingMult = 1;
        this.hyphenationFrequency = 1;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() {
        if (this.text == null) {
            this.text = "";
        }
        // A negative width is laid out as 0.
        int max = Math.max(0, this.width);
        CharSequence charSequence = this.text;
        if (this.maxLines == 1) {
            // Single-line text is ellipsized before layout; if that shortens 5 chars to 3, end
            // drops from 5 to 3 and stays there for later builds.
            charSequence = TextUtils.ellipsize(charSequence, this.paint, (float) max, this.ellipsize);
        }
        int min = this.end = Math.min(charSequence.length(), this.end);
        boolean isRtl = this.isRtl;
        if (isRtl && this.maxLines == 1) {
            // Right-to-left single lines align to the opposite side.
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder obtain = StaticLayout.Builder.obtain(charSequence, 0, min, this.paint, max);
        obtain.setAlignment(this.alignment);
        obtain.setIncludePad(this.includePad);
        obtain.setTextDirection(isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        TextUtils.TruncateAt truncateAt = this.ellipsize;
        if (truncateAt != null) {
            obtain.setEllipsize(truncateAt);
        }
        obtain.setMaxLines(this.maxLines);
        float f = this.spacingAdd;
        float f2 = this.spacingMult;
        // Spacing is set only when it differs from the defaults of 0 added and a 1.0 multiplier.
        if (!(f == 0.0f && f2 == 1.0f)) {
            obtain.setLineSpacing(f, f2);
        }
        if (this.maxLines > 1) {
            obtain.setHyphenationFrequency(this.hyphenationFrequency);
        }
        StaticLayoutConfigurer configurer = this.layoutHolder;
        if (configurer != null) {
            // The break strategy comes from the owner, cast to TextInputLayout, through its N.
            obtain.setBreakStrategy(((TextInputLayout) configurer.owner).N.getBreakStrategy());
        }
        return obtain.build();
    }
}
