/*
 * Map.Entry view onto one slot of an array-backed map, keeping the key and its last known index.
 * Before each read or write it revalidates that index and, if the slot no longer holds the key,
 * looks the key up again. Mode 0 takes keys from c08.q and values from c08.u, mode 1 the reverse.
 * Mode 2 uses a MapBackedSource's o() keys and p() values, or its q() map whenever that is
 * non-null.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Objects;

public final class MapEntry2 extends o1 {
    public final int mode;
    public final AbstractMap map;
    public final Object key;
    /**
     * Holds -1 when the key was not found at the last lookup.
     */
    public int index;

    public MapEntry2(MapBackedSource wq, int i) {
        super(1);
        this.mode = 2;
        Objects.requireNonNull(wq);
        this.map = wq;
        this.key = wq.o()[i];
        this.index = i;
    }

    /**
     * i2 becomes the mode; the key comes from u when it is 1 and from q otherwise.
     */
    public MapEntry2(c08 c08Var, int i, int i2) {
        super(1);
        this.mode = i2;

        switch (i2) {
            case 1:
                this.map = c08Var;
                this.key = c08Var.u[i];
                this.index = i;
                break;
            default:
                Objects.requireNonNull(c08Var);
                this.map = c08Var;
                this.key = c08Var.q[i];
                this.index = i;
                return;
        }
    }

    public void updateIndex() {
        MapBackedSource wq = (MapBackedSource) this.map;
        int i = this.index;
        Object obj = this.key;
        // A -1 or out-of-range index skips the array read; any stale case replaces the cached
        // index with the result of z.
        if (i == -1 || i >= wq.size() || !Objects.equals(obj, wq.o()[this.index])) {
            Object object = MapBackedSource.D;
            this.index = wq.z(obj);
        }
    }

    public void updateKeyIndex() {
        c08 c08Var = (c08) this.map;
        int i = this.index;
        Object obj = this.key;
        if (i == -1 || i > c08Var.v || !Objects.equals(c08Var.q[i], obj)) {
            // The key's hash is smeared with the Murmur3 mixing steps (multiply, rotate left 15,
            // multiply) before lookup by a; a null key hashes to 0.
            this.index = c08Var.a((int) (0x1b873593L * Integer.rotateLeft((int) ((obj == null ? 0 : obj.hashCode()) * 0xcc9e2d51L), 15)), obj);
        }
    }

    public void updateValueIndex() {
        c08 c08Var = (c08) this.map;
        int i = this.index;
        Object obj = this.key;
        // Same revalidation as updateKeyIndex, but against the u array and lookup b.
        if (i == -1 || i > c08Var.v || !Objects.equals(obj, c08Var.u[i])) {
            this.index = c08Var.b((int) (0x1b873593L * Integer.rotateLeft((int) ((obj == null ? 0 : obj.hashCode()) * 0xcc9e2d51L), 15)), obj);
        }
    }

    @Override // unnamed.o1, java.util.Map.Entry
    public final Object getKey() {
        Object obj = this.key;

        // Every mode returns the stored key, which never changes after construction.
        switch (this.mode) {
            case 0:
                return obj;
            case 1:
                return obj;
            default:
                return obj;
        }
    }

    @Override // unnamed.o1, java.util.Map.Entry
    public final Object getValue() {
        int i = this.mode;
        Object obj = null;
        AbstractMap abstractMap = this.map;

        switch (i) {
            case 0:
                updateKeyIndex();
                int i2 = this.index;
                // A -1 index means the key has left the map, so the entry reads as null.
                return i2 != -1 ? ((c08) abstractMap).u[i2] : null;
            case 1:
                updateValueIndex();
                int i3 = this.index;
                return i3 != -1 ? ((c08) abstractMap).q[i3] : null;
            default:
                MapBackedSource wq = (MapBackedSource) abstractMap;
                Map q = wq.q();
                Object obj2 = this.key;
                // A non-null q() map takes over lookups entirely, bypassing the index arrays.
                if (q != null) {
                    return q.get(obj2);
                }
                updateIndex();
                int i4 = this.index;
                if (i4 != -1) {
                    obj = wq.p()[i4];
                }
                return obj;
        }
    }

    @Override // unnamed.o1, java.util.Map.Entry
    public final Object setValue(Object obj) {
        int i = this.mode;
        AbstractMap abstractMap = this.map;
        Object obj2 = this.key;

        switch (i) {
            case 0:
                updateKeyIndex();
                c08 c08Var = (c08) abstractMap;
                int i2 = this.index;
                // A missing key is re-inserted through d and null is returned, as for a new
                // mapping.
                if (i2 == -1) {
                    c08Var.d(obj2, obj);
                    return null;
                }
                Object obj3 = c08Var.u[i2];
                // Only a differing value is written through o; an equal one returns the argument,
                // which equals the old value.
                if (!Objects.equals(obj3, obj)) {
                    c08Var.o(this.index, obj);
                    return obj3;
                }
                return obj;
            case 1:
                updateValueIndex();
                c08 c08Var2 = (c08) abstractMap;
                int i3 = this.index;
                if (i3 == -1) {
                    c08Var2.f(obj2, obj);
                    return null;
                }
                Object obj4 = c08Var2.q[i3];
                if (!Objects.equals(obj4, obj)) {
                    c08Var2.n(this.index, obj);
                    return obj4;
                }
                return obj;
            default:
                MapBackedSource wq = (MapBackedSource) abstractMap;
                Map q = wq.q();
                if (q != null) {
                    return q.put(obj2, obj);
                }
                updateIndex();
                int i4 = this.index;
                if (i4 == -1) {
                    wq.put(obj2, obj);
                    return null;
                }
                // Overwrites the value slot directly and returns the previous value.
                Object obj5 = wq.p()[i4];
                wq.p()[this.index] = obj;
                return obj5;
        }
    }
}
