/*
 * A fixed-size list view over a window of an existing array. It keeps the array, an offset and a
 * length, and marks itself as a partial view.
 */
package unnamed;

import java.util.Objects;

public final class SlicedImmutableList extends BillingConstants {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public SlicedImmutableList(Object[] elements, int offset, int length) {
        // The array is stored as given, so this list shares storage with the caller.
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // The index is checked against length before any array access, and a null element makes
        // the read throw NullPointerException.
        IndexChecks.checkIndex(i, this.length);
        Object obj = this.elements[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
