/*
 * Yields every element of the first iterator, then those of the second, which is consulted only
 * once the first is exhausted.
 */
package unnamed;

import java.util.Iterator;

public final class ConcatIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public ConcatIterator(Iterator it1, Iterator it2) {
        this.first = it1;
        this.second = it2;
    }

    @Override
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override
    public final Object next() {
        Iterator it = this.first;
        // When both are exhausted, the second iterator's next decides the outcome.
        Object next = it.hasNext() ? it.next() : this.second.next();
        return next;
    }
}
