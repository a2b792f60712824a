/*
 * Backs a list with an Object array plus a separate size count, so slots past size are spare
 * capacity. Mutators call ensureIsMutable first, bump modCount after changing contents, and grow
 * the array through IntMath.growCapacity when it is full. EMPTY_LIST shares the zero-length
 * EMPTY_ARRAY and is built with the state flag false.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class MutableObjectList
    extends BaseProtoList
    implements RandomAccess {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final MutableObjectList EMPTY_LIST = new MutableObjectList(EMPTY_ARRAY, 0, false);
    public Object[] elements;
    public int size;

    public MutableObjectList(Object[] elements, int size, boolean state){
        super(state);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        ensureIsMutable();
        if (index < 0 || index > size) {
            Exceptions.throwIndexOutOfBounds(StringConcat.of("Index:", ", Size:", index, size));
            return;
        }
        // This is the destination of the shifted tail, not a length: inserting at 2 into size 5
        // moves elements 2..4 to 3..5.
        int newLength = index + 1;

        Object[] elements = this.elements;
        int currentLength = elements.length;
        // Spare capacity allows an in-place shift; otherwise the prefix and the shifted tail are
        // copied into a larger array, leaving the slot at index free for the new element.
        if(size < currentLength) {
            System.arraycopy(elements, index, elements, newLength, size - index);
        } else {
            Object[] newArray = new Object[IntMath.growCapacity(currentLength, 3, 2, 1, 10)];
            System.arraycopy(this.elements, 0, newArray, 0, index);
            System.arraycopy(this.elements, index, newArray, newLength, size - index);
            this.elements = newArray;
        }

        this.elements[index] = element;
        size++;
        modCount++;
    }

    @Override
    public final boolean add(Object element) {
        ensureIsMutable();
        int currentSize = size;
        Object[] newData = elements;
        if(currentSize == newData.length) {
            newData = Arrays.copyOf(elements, IntMath.growCapacity(currentSize, 3, 2, 1, 10));
            elements = newData;
        }
        newData[size++] = element;
        modCount++;
        return true;
    }

    /**
     * Unlike add's check, an index equal to size is rejected here because no element lives there.
     */
    public final void checkIndexValid(int index) {
        if (index < 0 || index >= size) {
            Exceptions.throwIndexOutOfBounds(StringConcat.of("Index:", ", Size:", index, size));
        }
    }

    @Override
    public final Object get(int index) {
        checkIndexValid(index);
        return elements[index];
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int capacity) {
        Object[] newArray;
        if (capacity < size) {
            Checks.fail();
            return null;
        }
        // capacity is at least size here, so 0 only happens for an empty list, which then shares
        // EMPTY_ARRAY instead of allocating.
        if (capacity == 0) {
            newArray = EMPTY_ARRAY;
        } else {
            newArray = Arrays.copyOf(elements, capacity);
        }
        return new MutableObjectList(newArray, size, /* mutable= */ true);
    }

    @Override
    public final Object remove(int index) {
        ensureIsMutable();
        checkIndexValid(index);
        Object removeValue = elements[index];
        if (index < size - 1) {
            // Removing index 1 from size 5 shifts the three elements at 2..4 down to 1..3.
            System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        }
        size--;
        modCount++;
        return removeValue;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final Object set(int index, Object element) {
        ensureIsMutable();
        checkIndexValid(index);
        Object oldValue = elements[index];
        elements[index] = element;
        modCount++;
        return oldValue;
    }
}
