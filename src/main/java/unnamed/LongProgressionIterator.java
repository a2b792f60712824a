/*
 * Yields start, start + step, and so on up to and including finalElement, counting down when step
 * is not positive. The sequence ends only when next equals the final element exactly, so the end
 * must be reachable from start in whole steps.
 */
package unnamed;

import java.util.Iterator;

public final class LongProgressionIterator implements Iterator, ReadOnlyMarker {
    public final long step;
    public final long finalElement;
    public boolean hasNextElement;
    public long next;

    public LongProgressionIterator(long start, long end, long step) {
        this.step = step;
        this.finalElement = end;
        boolean nonEmpty = false;
        // Example: start 1, end 5, step 2 is non-empty and yields 1, 3, 5; start 5, end 1, step 2
        // is empty.
        if (step > 0L ? start <= end : start >= end) {
            nonEmpty = true;
        }
        this.hasNextElement = nonEmpty;
        // An empty progression parks next on the end so that the first nextLong takes the
        // final-element branch and throws.
        this.next = !nonEmpty ? end : start;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasNextElement;
    }

    @Override // java.util.Iterator
    public final Object next() {
        return nextLong();
    }

    public final long nextLong() {
        long l = this.next;
        // Reaching the final element clears the flag and returns that element once; a further call
        // throws NoSuchElementException.
        if (l == this.finalElement) {
            if (hasNextElement) {
                hasNextElement = false;
                return l;
            }
            ProtoKeyDispatcher.throwNoSuchElement();
            return 0L;
        }
        this.next = step + l;
        return l;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
