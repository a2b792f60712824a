/*
 * A reference array addressed by index, backed by an AtomicReferenceArray. When set writes past
 * the end, the array is replaced by a larger copy. Reads past the end return null rather than
 * throwing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray {

    public GrowableAtomicArray(int initialSize) {
        array = new AtomicReferenceArray(initialSize);
    }

    public final int size() {
        return array.length();
    }

    public final Object get(int index) {
        // The volatile field is read once into a local, so the length check and the get use the
        // same array even if set swaps it at the same time.
        AtomicReferenceArray current = array;

        int length = current.length();
        if (index < length) {
            return current.get(index);
        } else {
            return null;
        }

    }

    public final void set(int index, d41 value) {
        AtomicReferenceArray current = array;
        int length = current.length();
        if (index < length) {
            current.set(index, value);
            return;
        } else {
            int n = index + 1;

            // Growth at least doubles. With length 4, setting index 5 makes 8 slots, and setting
            // index 20 makes 21. With length 0, exactly index + 1 slots are made.
            AtomicReferenceArray grown = new AtomicReferenceArray(n < length * 2 ? length * 2 : n);

            for (int i = 0; i < length; i++) {
                grown.set(i, current.get(i));
            }

            grown.set(index, value);
            // Existing entries and the new value are written before the new array is published
            // through the volatile field.
            array = grown;
        }
    }

    private volatile AtomicReferenceArray array;
}
