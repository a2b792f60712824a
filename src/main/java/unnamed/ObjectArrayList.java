/*
 * Implements a growable list backed by an Object array whose first size slots hold the elements;
 * the array is reused in place until full, then replaced by a larger copy. Every mutator calls d()
 * before touching anything and bumps modCount afterwards, and bad indexes are reported through
 * px1.i with an Index/Size message.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends z89 implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * Shared empty instance built over the zero-length EMPTY_ARRAY with false passed to z89,
     * unlike copies from a(), which pass true.
     */
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ARRAY, 0, false);
    public Object[] array;
    public int size;

    public ObjectArrayList(Object[] objArr, int i, boolean z) {
        super(z);
        this.array = objArr;
        this.size = i;
    }

    public final void ensureIndexInRange(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        px1.i(c63.h("Index:", ", Size:", i, this.size));
    }

    @Override
    public final wb9 a(int i) {
        // Produces a copy with capacity i but the same element count, so i must be at least size;
        // for example size 3 and i 8 give an 8-slot array holding the 3 elements.
        if (i >= this.size) {
            Object[] copy = i == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, i);
            return new ObjectArrayList(copy, this.size, true);
        }
        jx4.a();
        return null;
    }

    @Override
    public final void add(int i, Object e) {
        int i2;
        d();
        // Unlike get or set, an index equal to size is allowed here, which appends.
        if (i >= 0 && i <= (i2 = this.size)) {
            int i3 = i + 1;
            Object[] objArr = this.array;
            if (i2 < objArr.length) {
                // Room remains, so the tail shifts right by one in place: with size 3 and i 1,
                // slots 1..2 move into 2..3.
                System.arraycopy(objArr, i, objArr, i3, i2 - i);
            } else {
                Object[] grown = new Object[rm8.g(objArr.length, 3, 2, 1, 10)];
                // When full, the elements are copied into the larger array in two runs, leaving
                // slot i empty for the new element.
                System.arraycopy(this.array, 0, grown, 0, i);
                System.arraycopy(this.array, i, grown, i3, this.size - i);
                this.array = grown;
            }
            this.array[i] = e;
            this.size++;
            modCount++;
            return;
        }
        px1.i(c63.h("Index:", ", Size:", i, this.size));
    }

    @Override
    public final boolean add(Object e) {
        d();
        int i = this.size;
        Object[] objArr = this.array;
        if (i == objArr.length) {
            this.array = Arrays.copyOf(objArr, rm8.g(objArr.length, 3, 2, 1, 10));
        }
        Object[] objArr2 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        objArr2[i2] = e;
        modCount++;
        return true;
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return this.array[i];
    }

    @Override
    public final Object remove(int i) {
        d();
        ensureIndexInRange(i);
        Object[] objArr = this.array;
        Object e = objArr[i];
        int i2 = this.size;
        // Removing the last element needs no shift; only size shrinks.
        if (i < i2 - 1) {
            System.arraycopy(objArr, i + 1, objArr, i, (i2 - i) - 1);
        }
        this.size--;
        modCount++;
        return e;
    }

    @Override
    public final Object set(int i, Object e) {
        d();
        ensureIndexInRange(i);
        Object[] objArr = this.array;
        Object e2 = objArr[i];
        objArr[i] = e;
        modCount++;
        return e2;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
