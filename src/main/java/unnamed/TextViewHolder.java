/*
 * Adapter that forwards first-baseline and last-baseline distance settings to a wrapped
 * AppCompatTextView, which is also handed to the superclass.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewHolder extends BaselineSetter {
    public final AppCompatTextView textView;

    public TextViewHolder(final AppCompatTextView textView) {
        super(textView);
        this.textView = textView;
    }

    @Override
    public final void setFirstBaselineToTopHeight(final int firstBaselineToTopHeight) {
        // The value is a distance in pixels, as the TextView method expects.
        this.textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }

    @Override
    public final void setLastBaselineToBottomHeight(final int lastBaselineToBottomHeight) {
        this.textView.setLastBaselineToBottomHeight(lastBaselineToBottomHeight);
    }
}
