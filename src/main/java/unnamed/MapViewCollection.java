/*
 * Presents the values of a map-like source as a Collection, with kind choosing how each operation
 * reaches that source. Kind 0 wraps a MultiMapHolder with one value collection per key, kinds 1, 3
 * and 4 a MapBackedSource, kind 2 an AbstractMap, and any other kind a MapHolder. Operations
 * without a direct route fall to AbstractCollection, which works through iterator() and size(), so
 * those two methods cover every kind. clear and the removal fallbacks change the source itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MapViewCollection extends AbstractCollection {
    // Selects which kind of backing object this view wraps.
    public final int kind;
    /**
     * Typed only as Object; each operation casts it according to kind, so the kind must match the
     * source's actual class or the first cast throws ClassCastException.
     */
    public final Object source;

    public MapViewCollection(AbstractMap abstractMap, int i) {
        super();
        this.kind = i;
        this.source = abstractMap;
    }

    public MapViewCollection(int i, Serializable serializable) {
        super();
        this.kind = i;
        this.source = serializable;
    }

    @Override
    public final void clear() {
        int i = this.kind;
        Object obj = this.source;
        // Every kind clears the source object itself rather than anything held by the view.
        switch (i) {
            case 0:
                ((MultiMapHolder) obj).clear();
                return;
            case 1:
            case 3:
            case 4:
                ((MapBackedSource) obj).clear();
                return;
            case 2:
                ((AbstractMap) obj).clear();
                return;
            default:
                ((MapHolder) obj).clear();
                return;
        }
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 finds a value by scanning each per-key collection in turn: for {a=[1,2],
                // b=[3]}, contains(3) checks a's collection, then finds 3 in b's.
                Iterator it = ((MultiMapHolder) this.source).asMap().values().iterator();
                while (it.hasNext()) {
                    if (((Collection) it.next()).contains(obj)) {
                        return true;
                    }
                }
                return false;
            case 2:
                return ((AbstractMap) this.source).containsValue(obj);
            case 5:
                return ((MapHolder) this.source).containsValue(obj);
            // Kinds 1, 3 and 4 fall to AbstractCollection.contains, which walks iterator() and
            // compares each value.
            default:
                return super.contains(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 2:
                return ((AbstractMap) this.source).isEmpty();
            case 5:
                return ((MapHolder) this.source).isEmpty();
            // Other kinds use AbstractCollection.isEmpty, which tests size() == 0; for kind 0 that
            // reads totalSize.
            default:
                return super.isEmpty();
        }
    }

    @Override
    public boolean remove(Object o) {
        int i = this.kind;
        Object obj = this.source;
        boolean z = false;
        switch (i) {
            case 2: {
                Map map = (AbstractMap) obj;
                try {
                    // AbstractCollection.remove deletes through the iterator, which throws
                    // UnsupportedOperationException when the iterator cannot remove; only then is
                    // the map searched directly.
                    z = super.remove(o);
                } catch (UnsupportedOperationException e) {
                    // Fall back to removing through the backing map's entries.
                    Iterator it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // Only the first matching entry is removed: with {a=1, c=1}, remove(1)
                        // deletes one of the two keys and returns true. Returning right after
                        // map.remove means the entry iterator is never advanced after the map has
                        // changed.
                        if (ObjectUtils2.equal(o, entry.getValue())) {
                            map.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
                return z;
            }
            case 5:
                try {
                    z = super.remove(o);
                } catch (UnsupportedOperationException e2) {
                    MapHolder holder = (MapHolder) obj;
                    Iterator it2 = holder.entrySet().iterator();
                    while (it2.hasNext()) {
                        Map.Entry entry2 = (Map.Entry) it2.next();
                        // Objects.equals also lets a null argument match a null value.
                        if (Objects.equals(o, entry2.getValue())) {
                            holder.remove(entry2.getKey());
                            return true;
                        }
                    }
                    return false;
                }
                return z;
            default:
                return super.remove(o);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 2: {
                Map map = (AbstractMap) this.source;
                try {
                    // A null collection ends here with NullPointerException, which the catch below
                    // does not intercept.
                    Objects.requireNonNull(collection);
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException e) {
                    // The fallback gathers the keys whose values appear in the collection and
                    // removes them in one call: for {a=1, b=2, c=1}, removeAll([1]) collects {a,
                    // c}, leaves {b=2} and returns true.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return map.keySet().removeAll(hashSet);
                }
            }
            case 5:
                try {
                    if (collection != null) {
                        return super.removeAll(collection);
                    }
                    throw new NullPointerException();
                } catch (UnsupportedOperationException e2) {
                    HashSet hashSet2 = new HashSet();
                    MapHolder holder = (MapHolder) this.source;
                    for (Map.Entry entry2 : (Set<Map.Entry>) holder.entrySet()) {
                        if (collection.contains(entry2.getValue())) {
                            hashSet2.add(entry2.getKey());
                        }
                    }
                    // Unlike kind 2, the collected keys are removed through keySource's keys()
                    // view rather than the holder's own keySet.
                    return ((MapKeySetSource) holder.keySource).keys().removeAll(hashSet2);
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 2: {
                Map map = (AbstractMap) this.source;
                try {
                    Objects.requireNonNull(collection);
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException e) {
                    // The fallback keeps exactly the keys whose values are in the collection: for
                    // {a=1, b=2, c=1}, retainAll([1]) keeps a and c, drops b and returns true; if
                    // no value matches, every key is removed.
                    HashSet hashSet = new HashSet();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    return map.keySet().retainAll(hashSet);
                }
            }
            case 5:
                try {
                    if (collection != null) {
                        return super.retainAll(collection);
                    }
                    throw new NullPointerException();
                } catch (UnsupportedOperationException e2) {
                    HashSet hashSet2 = new HashSet();
                    MapHolder holder = (MapHolder) this.source;
                    for (Map.Entry entry2 : (Set<Map.Entry>) holder.entrySet()) {
                        if (collection.contains(entry2.getValue())) {
                            hashSet2.add(entry2.getKey());
                        }
                    }
                    // As in removeAll, kind 5 retains through keySource's keys() view.
                    return ((MapKeySetSource) holder.keySource).keys().retainAll(hashSet2);
                }
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the stored totalSize instead of summing the per-key collections, so
                // the holder has to keep that count in step with its contents.
                return ((MultiMapHolder) this.source).totalSize;
            case 1:
            case 3:
            case 4:
                return ((MapBackedSource) this.source).size();
            case 2:
                return ((AbstractMap) this.source).size();
            default:
                return ((MapHolder) this.source).entries.size();
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        Map map;
        switch (i) {
            case 0:
                return new MultimapValueIterator((MultiMapHolder) obj);
            case 1:
                MapBackedSource mapBackedSource = (MapBackedSource) obj;
                map = mapBackedSource.backingMap();
                // When the source exposes a backing map, that map's values iterator is used
                // directly; otherwise a MapValueIterator walks the source itself.
                return map != null ? map.values().iterator() : new MapValueIterator(mapBackedSource, 2);
            case 2:
                // Kind 2 and the default kind both derive values from entry-set iterators, wrapped
                // by EntryIterator and EntrySetIterator respectively.
                return new EntryIterator(((AbstractMap) obj).entrySet().iterator(), 0);
            case 3:
                // Kinds 3 and 4 differ only in the fallback iterator used when delegateMap()
                // returns null.
                map = ((MapBackedSource) obj).delegateMap();
                if (map != null) {
                    return map.values().iterator();
                }
                return new ValueIterator((MapBackedSource) obj, 2);
            case 4:
                map = ((MapBackedSource) obj).delegateMap();
                if (map != null) {
                    return map.values().iterator();
                }
                return new ListValueIterator((MapBackedSource) obj, 2);
            default:
                return new EntrySetIterator(((MapHolder) obj).entrySet().iterator(), 1);
        }
    }
}
