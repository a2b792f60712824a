/*
 * Iterator over an indexed map's keys or values, or over an indexed set's backing array, walking
 * positions from zero up to a size captured at construction. The kind field picks the source: 0
 * gives keys, 1 gives values and anything else reads the set. remove deletes the element last
 * returned by next through the owner's removeAt, steps the index back and shrinks the cached size.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, MutableIteratorMarker {

    public int kind;
    public Object owner;
    public int index;
    public boolean canRemove;
    /**
     * Cached count that is not reread from the owner, so removals made outside this iterator are
     * not seen.
     */
    public int size;

    public IndexedIterator(int size) {
        super();
        this.size = size;
    }

    public IndexedIterator(IndexedMap map, int kind) {
        this(map.size);

        this.kind = kind;

        switch(kind) {
            case 1: {
                this.owner = map;
                break;
            }
            default: {
                this.owner = map;
                break;
            }
        }
    }

    public IndexedIterator(IndexedSet set) {
        this(set.size);
        this.kind = 2;
        this.owner = set;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        if(this.hasNext()) {
            int position = this.index;
            Object element = null;
            switch(this.kind) {
                case 0: {
                    element = ((IndexedMap)this.owner).keyAt(position);
                    break;
                }
                case 1: {
                    element = ((IndexedMap)this.owner).valueAt(position);
                    break;
                }
                default: {
                    element = ((IndexedSet)this.owner).array[position];
                    break;
                }
            }

            ++this.index;
            this.canRemove = true;
            return element;
        }

        // Past the end, next reports exhaustion through ProtoKeyDispatcher.throwNoSuchElement.
        ProtoKeyDispatcher.throwNoSuchElement();
        return null;
    }


    @Override
    public final void remove() {
        if(this.canRemove) {
            // Example: next returned position 2 and left the index at 3; remove deletes position
            // 2, sets the index back to 2 and lowers size by one.
            int position = this.index - 1;
            this.index = position;
            switch(this.kind) {
                case 0: {
                    ((IndexedMap)this.owner).removeAt(position);
                    break;
                }
                case 1: {
                    ((IndexedMap)this.owner).removeAt(position);
                    break;
                }
                default: {
                    ((IndexedSet)this.owner).removeAt(position);
                    break;
                }
            }

            --this.size;
            // Cleared so that a second remove without a new next goes to the failure below.
            this.canRemove = false;
            return;
        }

        Checks.fail("Call next() before removing an element.");
    }
}
