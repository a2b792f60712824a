/*
 * Keeps an appendable object array with a size count and a shared flag. add asks growCapacity for
 * a capacity and copies the array whenever it must grow or is marked shared, so a shared array is
 * never written in place.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectList {
    public int size;
    public int version;
    public Object[] elements;
    public boolean shared;
    public Object[] spare;

    public static int growCapacity(int capacity, int minimumCapacity) {
        boolean regularGrowth = true;
        // A negative minimum means size plus one overflowed past Integer.MAX_VALUE.
        if (minimumCapacity < 0) {
            regularGrowth = false;
        }

        if (!regularGrowth) {
            CoroutineErrors.fail("cannot store more than Integer.MAX_VALUE elements");
            return 0; // Unreachable if fail() throws
        } else if (minimumCapacity <= capacity) {
            return capacity;
        } else {
            // Grows by roughly one and a half: capacity 10 gives 16. If that is still short, as
            // with capacity 2 needing 20, highestOneBit(19) is 16 and doubling it gives 32.
            int growSize = capacity + (capacity >> 1) + 1;

            if (growSize < minimumCapacity) {
                int minimumCapacityPowerOf2 = Integer.highestOneBit(minimumCapacity - 1);
                growSize = minimumCapacityPowerOf2 + minimumCapacityPowerOf2;
            }

            // Growth that overflows for very large capacities is clamped to Integer.MAX_VALUE.
            if (growSize < 0) {
                growSize = Integer.MAX_VALUE;
            }

            return growSize;
        }
    }

    public final void add(Object value) {
        Object[] oldElements = this.elements;
        int oldSize = oldElements.length;
        int newSize = this.size + 1;

        int newCapacity = growCapacity(oldSize, newSize);
        if (newCapacity > oldSize || this.shared) {
            elements = Arrays.copyOf(oldElements, newCapacity);
            shared = false;
        }

        this.elements[size++] = value;
    }
}
