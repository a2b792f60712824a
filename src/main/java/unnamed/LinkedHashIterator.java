/*
 * Walks the entries of a linked-node map in link order, starting after the header node and
 * stopping when it comes back round to it. The kind set by the constructor records which of two
 * map types sits behind the shared map field, and hasNext and remove branch on it. Each step and
 * each remove compares the map's modCount with the count captured at construction, failing fast on
 * outside changes. remove resynchronizes that count, so removing through the iterator itself stays
 * allowed.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public abstract class LinkedHashIterator implements Iterator {
    // 0 walks a LinkedNodeMap, 1 a LinkedNodeTreeMap
    public final byte kind;
    public final AbstractMap map;
    public Map.Entry next;
    public Map.Entry lastReturned;
    /**
     * Snapshot of the map's modCount, refreshed only by this iterator's own remove.
     */
    public int expectedModCount;

    public LinkedHashIterator(LinkedNodeMap map) {
        kind = 0;
        this.map = map;
        next = (MapNode) map.header.next;
        lastReturned = null;
        expectedModCount = map.modCount;
    }

    public LinkedHashIterator(LinkedNodeTreeMap map) {
        kind = 1;
        this.map = map;
        next = (MapNode) map.header.next;
        lastReturned = null;
        expectedModCount = map.modCount;
    }

    /**
     * Only valid for iterators built over a LinkedNodeMap, since it casts the map to that type.
     * Reaching the header means the walk is over, so it throws instead of returning the header.
     */
    public MapNode nextNode() {
        MapNode node = (MapNode) this.next;
        LinkedNodeMap map = (LinkedNodeMap) this.map;
        if (node != map.header) {
            if (map.modCount == expectedModCount) {
                this.next = (MapNode) node.next;
                lastReturned = node;
                return node;
            }
            CoroutineErrors.throwConcurrentModification();
            return null;
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    /**
     * Counterpart of nextNode for iterators built over a LinkedNodeTreeMap.
     */
    public MapNode nextTreeNode() {
        LinkedNodeTreeMap map = (LinkedNodeTreeMap) this.map;
        MapNode node = (MapNode) this.next;
        if (node != map.header) {
            if (map.modCount == expectedModCount) {
                this.next = (MapNode) node.next;
                lastReturned = node;
                return node;
            }
            CoroutineErrors.throwConcurrentModification();
            return null;
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final boolean hasNext() {
        byte kind = this.kind;
        boolean fallback = false;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                // Reaching the header again means every node has been visited.
                return (MapNode) next != ((LinkedNodeMap) map).header ? true : fallback;
            default:
                {
                    LinkedNodeTreeMap treeMap = (LinkedNodeTreeMap) map;
                    return (MapNode) next != treeMap.header ? true : fallback;
                }
        }
    }

    @Override
    public final void remove() {
        byte kind = this.kind;
        AbstractMap map = this.map;
        switch (kind) {
            case 0:
                {
                    LinkedNodeMap linkedMap = (LinkedNodeMap) map;
                    MapNode last = (MapNode) this.lastReturned;
                    // remove is allowed once per returned node. A second call, or a call before
                    // any next step, finds lastReturned null and throws.
                    if (last != null) {
                        linkedMap.removeNode(last, true);
                        this.lastReturned = null;
                        expectedModCount = linkedMap.modCount;
                    } else {
                        StateErrors.throwIllegalState();
                    }
                    return;
                }
            default:
                {
                    MapNode last = (MapNode) this.lastReturned;
                    if (last != null) {
                        LinkedNodeTreeMap treeMap = (LinkedNodeTreeMap) map;
                        treeMap.removeNode(last, true);
                        this.lastReturned = null;
                        expectedModCount = treeMap.modCount;
                    } else {
                        StateErrors.throwIllegalState();
                    }
                    return;
                }
        }
    }
}
