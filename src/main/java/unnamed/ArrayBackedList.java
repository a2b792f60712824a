/*
 * Read-only list over the first size slots of a shared array: d copies those slots into a caller
 * array and returns the count, while l hands out the backing array itself.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends wt7 {

    /**
     * Shared list with size 0 over an empty array.
     */
    public static final ArrayBackedList EMPTY = new ArrayBackedList(0, new Object[0]);
    public final transient int size;
    public final transient Object[] elements;

    public ArrayBackedList(int size, Object[] elements) {
        super(0);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final int d(Object[] dst) {
        System.arraycopy(elements, 0, dst, 0, size);
        return size;
    }

    @Override
    public final int e() {
        return size;
    }

    @Override
    public final int h() {
        return 0;
    }

    @Override
    public final Object[] l() {
        return elements;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object get(int i) {
        // y89.d checks i against size before the slot is read, and a null slot fails with
        // NullPointerException.
        y89.d(i, size);
        Object element = elements[i];
        Objects.requireNonNull(element);
        return element;
    }
}
