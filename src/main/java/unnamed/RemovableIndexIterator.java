/*
 * Walks a PairArray by entry index, returning PairEntry views tied to the array and a slot. remove
 * deletes the entry most recently returned and moves the cursor back, allowing one removal per
 * next call.
 */
package unnamed;

import java.util.Iterator;

public final class RemovableIndexIterator implements Iterator {
    public final PairArray collection;
    public int index;
    /**
     * Despite its name, true means the last returned entry has already been removed, which blocks
     * a second remove.
     */
    public boolean canRemove;

    public RemovableIndexIterator(PairArray pairArray) {
        this.collection = pairArray;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.collection.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.index;
        PairArray pairArray = this.collection;
        if (i != pairArray.size) {
            this.index = i + 1;
            this.canRemove = false;
            // The entry is a view on the array at slot i, not a copy of its key and value.
            return new PairEntry(pairArray, i);
        }
        ProtoKeyDispatcher.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        int i = this.index - 1;
        if (!this.canRemove && i >= 0) {
            // Entries are stored as key/value pairs, so the slot index is doubled.
            this.collection.removePairAt(i << 1);
            // Moving the cursor back makes hasNext and next resume from the removed slot.
            this.index--;
            this.canRemove = true;
            return;
        }
        // This is reached when remove comes before any next or twice after the same next.
        AssertionFailure.raise();
    }
}
