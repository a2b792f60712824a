/*
 * The mode chosen at construction picks the branch in contains and iterator, while getSize returns
 * the map's size in both modes. Membership is answered through the map's get and containsKey.
 * Iteration builds a fresh TrieMapIterator from the map's root on each call.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Set view over a {@link TrieMap}: its entries in mode 0, its keys otherwise.
 */
public final class MapViewSet extends AbstractReadOnlySet implements ReadOnlyMarker {
    public final TrieMap map;
    public final int mode;

    public MapViewSet(TrieMap map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public boolean contains(Object o) {
        switch (mode) {
            case 0:
                if (o instanceof Map.Entry) {
                    Object r;
                    Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                    // An entry matches when the stored value equals its value; a null lookup
                    // matches only an entry whose value is null and whose key the map contains.
                    if ((r = this.map.get(e.getKey())) != null)
                        return r.equals(e.getValue());
                    else if (e.getValue() == null && this.map.containsKey(e.getKey())) return true;
                }
                return false;
            default:
                return this.map.containsKey(o);
        }
    }

    @Override
    public Iterator iterator() {
        switch (mode) {
            case 0: {
                // Eight cursors are made with mode 0 here; the key view builds the same array with
                // mode 1.
                TrieNodeIterator[] cursors = new TrieNodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    cursors[i] = new TrieNodeCursor(0);
                }
                return new TrieMapIterator(this.map.root, cursors);
            }
            default: {
                TrieNodeIterator[] cursors = new TrieNodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    cursors[i] = new TrieNodeCursor(1);
                }
                return new TrieMapIterator(this.map.root, cursors);
            }
        }
    }

    @Override
    public int getSize() {
        switch (mode) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
