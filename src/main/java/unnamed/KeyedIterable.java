/*
 * An Iterable view over one group of a SlotStore, identified by map, index and key; each call to
 * iterator creates a fresh KeyedIterator.
 */
package unnamed;

import java.util.Iterator;

public final class KeyedIterable implements GroupNode, Iterable, ReadOnlyMarker {
    public final SlotStore map;

    public final int index;

    public final SourceKey key;

    public KeyedIterable(SlotStore map, int i, AnchorRef anchor /* arg unused */, SourceKey key) {
        this.map = map;
        this.index = i;
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        // The map is compared by identity and the key with equals, so two views are equal only
        // over the same store object.
        return obj instanceof KeyedIterable
                && (((KeyedIterable) obj).index == index)
                && (((KeyedIterable) obj).map == map)
                && (((KeyedIterable) obj).key.equals(key));
    }

    @Override
    public int hashCode() {
        // Combines the index, map and key hashes with the usual multiplier of 31.
        return (((index * 31) + map.hashCode()) * 31) + key.hashCode();
    }

    @Override
    public Iterator iterator() {
        // The anchor argument is always passed as null.
        return new KeyedIterator(this.map, this.index, null, this.key);
    }
}
