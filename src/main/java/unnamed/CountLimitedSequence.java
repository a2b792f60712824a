/*
 * Wraps a source sequence together with a count that must be non-negative. drop folds a further
 * count into one wrapper by adding the counts, and iteration is handed to MultiModeIterator with
 * this instance.
 */
package unnamed;

import java.util.Iterator;

public final class CountLimitedSequence implements ItemSequence, DroppableSequence {
    public final ItemSequence source;
    public final int count;

    public CountLimitedSequence(ItemSequence sequence, int i) {
        sequence.getClass();
        this.source = sequence;
        this.count = i;
        if (i < 0) {
            String message = "count must be non-negative, but was " + i + ".";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final ItemSequence drop(int i) {
        int i2 = this.count + i;
        // On overflow wrap this sequence instead of merging the counts.
        if (i2 < 0) {
            // Example: count Integer.MAX_VALUE and drop(1) sum to a negative value, so this
            // wrapper is nested rather than merged.
            return new CountLimitedSequence(this, i);
        }
        // Merging keeps the original source, so repeated drops do not build a chain of wrappers.
        return new CountLimitedSequence(this.source, i2);
    }

    @Override
    public final Iterator iterator() {
        return new MultiModeIterator(this);
    }
}
