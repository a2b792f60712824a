/*
 * Growable list of primitive ints that boxes to Integer only at the List interface. Elements live
 * in elements[0..size); slots past size are spare capacity. Every mutator first calls
 * ensureMutable, and structural changes bump modCount. Index checks go through checkIndex or
 * ListErrors.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends GuardedList implements RandomAccess, IntList, PrimitiveList {
    /**
     * One shared zero-length array, reused for empty storage.
     */
    public static final int[] EMPTY;
    public static final IntArrayList EMPTY_LIST;
    public int[] elements;
    public int size;

    static {
        int[] empty = new int[0];
        EMPTY = empty;
        // The shared empty list is built with mutable set to false.
        EMPTY_LIST = new IntArrayList(empty, 0, false);
    }

    @Override
    public final boolean add(Object obj) {
        // Unboxing a null argument throws NullPointerException.
        addInt((Integer) obj);
        return true;
    }

    public IntArrayList(int[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int capacity) {
        // Capacity must be at least size. Capacity 0 is possible only when size is 0, and it
        // reuses the shared empty array instead of copying.
        if (capacity >= this.size) {
            return new IntArrayList(capacity == 0 ? EMPTY : Arrays.copyOf(this.elements, capacity), this.size, true);
        }
        CoroutineErrors.fail();
        return null;
    }

    public final void addInt(int value) {
        ensureMutable();
        int count = this.size;
        int[] array = this.elements;
        // When the array is full, a larger copy is made and the value goes in at index size.
        // Otherwise it is written straight into the spare slot.
        if (count == array.length) {
            int newCapacity = WireSizes.growCapacity(array.length, 3, 2, 1, 10);
            int[] grown = Arrays.copyOf(this.elements, newCapacity);
            grown[this.size] = value;
            this.elements = grown;
        } else {
            array[count] = value;
        }
        this.size++;
    }

    @Override
    public final int indexOf(Object obj) {
        // Only Integer instances can match; a Long 5 returns -1 even when 5 is stored.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int value = ((Number) obj).intValue();
        int count = this.size;
        for (int index = 0; index < count; index++) {
            if (this.elements[index] == value) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final Object get(int index) {
        return Integer.valueOf(getInt(index));
    }

    public final int getInt(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        int[] array = this.elements;
        int removed = array[index];
        int count = this.size;
        // Shifts the tail left over the removed slot. With size 4, removing index 1 copies 2
        // elements. Removing the last index needs no copy.
        if (index < count - 1) {
            System.arraycopy(array, index + 1, array, index, (count - index) - 1);
        }
        this.size--;
        modCount++;
        return Integer.valueOf(removed);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntArrayList)) {
            // Non-IntArrayList arguments fall back to the superclass comparison.
            return super.equals(obj);
        }
        IntArrayList other = (IntArrayList) obj;
        if (this.size != other.size) {
            return false;
        }
        int[] otherElements = other.elements;
        // Compares only the first size elements, so differing spare capacity does not matter.
        for (int index = 0; index < this.size; index++) {
            if (this.elements[index] != otherElements[index]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int size = this.size;
        int hash = 1;
        for (int index = 0; index < size; index++) {
            // Uses the standard List hash formula; since an Integer hashes to its value, the
            // result matches other lists of the same Integers. For [1, 2]: (31 + 1) * 31 + 2 =
            // 994.
            hash = (hash * 31) + this.elements[index];
        }
        return hash;
    }

    @Override
    public final Object set(int index, Object obj) {
        // Unboxing happens before the mutability and index checks, so a null value throws first.
        int value = (Integer) obj;
        ensureMutable();
        checkIndex(index);
        int[] array = this.elements;
        int previous = array[index];
        array[index] = value;
        return Integer.valueOf(previous);
    }

    @Override
    public final void add(int index, Object obj) {
        int value = (Integer) obj;
        ensureMutable();
        // Index equal to size is allowed and appends.
        if (index < 0 || index > this.size) {
            ListErrors.fail(StringFormat.join("Index:", ", Size:", index, this.size));
            return;
        }
        int count = this.size;
        int[] array = this.elements;
        if (count < array.length) {
            System.arraycopy(array, index, array, index + 1, count - index);
        } else {
            // When full, the old contents are copied into the grown array in two pieces, leaving a
            // gap at index for the new value.
            int[] grown = new int[WireSizes.growCapacity(array.length, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, grown, 0, index);
            System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
            this.elements = grown;
        }
        this.elements[index] = value;
        this.size++;
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = TextEncoding.CHARSET;
        collection.getClass();
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList other = (IntArrayList) collection;
        int otherSize = other.size;
        if (otherSize == 0) {
            return false;
        }
        int currentSize = this.size;
        // Guards against int overflow of the new size. With currentSize = Integer.MAX_VALUE - 1
        // and otherSize 2, the headroom is 1 < 2, so it throws.
        if (Integer.MAX_VALUE - currentSize < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = currentSize + otherSize;
        int[] array = this.elements;
        if (newSize > array.length) {
            // Grows to exactly the combined size, with no extra headroom.
            array = Arrays.copyOf(array, newSize);
            this.elements = array;
        }
        System.arraycopy(other.elements, 0, array, this.size, other.size);
        this.size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            ListErrors.fail("toIndex < fromIndex");
            return;
        }
        int[] array = this.elements;
        // Moves the tail down over the removed range. With size 5, removing [1, 3) copies 2
        // elements from index 3 to index 1, and size becomes 3.
        System.arraycopy(array, toIndex, array, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        modCount++;
    }

    public final void checkIndex(int index) {
        // Valid indices are 0 through size - 1. An empty list rejects every index.
        if (index < 0 || index >= this.size) {
            ListErrors.fail(StringFormat.join("Index:", ", Size:", index, this.size));
        }
    }
}
