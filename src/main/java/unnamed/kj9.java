/*
 * Set of map entries backed by the q38 map v. contains looks the entry's key up in v and compares
 * values. Iteration and array copying delegate to the list from h(), and size returns the stored
 * count x.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class kj9 extends rd9 {
    public final transient q38 v;
    public final transient Object[] w;
    public final transient int x;

    public kj9(q38 v, Object[] w, int x) {
        this.v = v;
        this.w = w;
        this.x = x;
    }

    @Override
    public final boolean contains(Object object) {
        if(object instanceof Map.Entry) {
            Object key = ((Map.Entry)object).getKey();
            Object value = ((Map.Entry)object).getValue();
            // A null entry value never matches, so such an entry is reported absent even if the
            // key maps to null.
            if(value != null && value.equals(this.v.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int d(Object[] array) {
        return this.h().d(array);
    }

    @Override
    public final Iterator iterator() {
        return this.h().listIterator(0);
    }

    @Override
    public final o89 k() {
        return new fi9(this);
    }

    @Override
    public final int size() {
        return this.x;
    }
}
