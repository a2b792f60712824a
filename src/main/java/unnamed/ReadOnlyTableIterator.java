/*
 * Walks the groups of a GroupTable from a start index up to an end index, jumping ahead by each
 * group's size so that groups counted inside that size are skipped. It takes a snapshot of the
 * table's modification count, checks it on every step, and refuses removal.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyTableIterator implements Iterator, ReadOnlyMarker {
    public final GroupTable table;
    public final int endIndex;
    public int nextIndex;
    public final int expectedModCount;

    public ReadOnlyTableIterator(GroupTable table, int nextIndex, int endIndex) {
        this.table = table;
        this.endIndex = endIndex;
        this.nextIndex = nextIndex;
        this.expectedModCount = table.modCount;
        // Creating the iterator while a writer is active is reported as concurrent modification
        // straight away.
        if (table.writerActive) {
            TableErrors.concurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextIndex < this.endIndex;
    }

    @Override
    public final Object next() {
        int modCount = this.table.modCount;
        int ourModCount = this.expectedModCount;
        if (modCount != ourModCount) {
            TableErrors.concurrentModification();
        }
        // Example: at index 0 with a group size of 3, the following call starts at index 3.
        int index = this.nextIndex;
        // Each group takes five slots; the fourth holds the group's size.
        this.nextIndex += this.table.groups[index * 5 + 3];
        return new GroupEntry(this.table, index, ourModCount);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
