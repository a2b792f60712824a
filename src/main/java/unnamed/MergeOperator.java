/*
 * A BinaryOperator that merges the second accumulator into the first, with the accumulator kind
 * picked by the selector. Cases 0 and 3 append range objects one at a time and reject empty
 * ranges. Cases 1, 2, 4 and 5 bulk-copy array contents after an element check, and the default
 * case merges key/value pair builders. Every branch mutates the left argument and returns it, and
 * only reads from the right one, so the left accumulator must not be used anywhere else
 * afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.BinaryOperator;

public final /* synthetic */ class MergeOperator implements BinaryOperator {
    public final /* synthetic */ byte selector;

    public /* synthetic */ MergeOperator(byte selector) {
        this.selector = selector;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        byte selector = this.selector;
        // Loop counter shared by cases 0 and 3; it starts at 0 on every call.
        int i = 0;
        switch (selector) {
            case 0: {
                RangeCollector destinations = (RangeCollector) obj;
                RangeCollector newRanges = (RangeCollector) obj2;
                destinations.getClass();
                ArrayList ranges = newRanges.ranges;
                int size = ranges.size();
                while (i < size) {
                    Object element = ranges.get(i);
                    i++;
                    BoundedRange range = (BoundedRange) element;
                    // A range whose lower bound equals its upper bound is rejected; ranges added
                    // earlier in this loop stay in destinations when a later one fails.
                    ArgumentChecks.checkArgument(!range.lower.equals(range.upper), "range must not be empty, but was %s", range);
                    destinations.ranges.add(range);
                }
                return destinations;
            }
            case 1: {
                ArrayBackedBuilder destinations2 = (ListAccumulator) obj;
                ArrayBackedBuilder newElements = (ListAccumulator) obj2;
                Object[] contents = newElements.contents;
                int count = newElements.size;
                destinations2.getClass();
                // The check runs before ensureRoomFor and the copy, so if it throws, destinations
                // is left untouched.
                NullChecks.checkElementsNotNull(count, contents);
                // Must precede the copy, or writing past the end of destinations.contents throws.
                // Example: with size 3 and count 2, slots 3 and 4 are filled and size becomes 5.
                destinations2.ensureRoomFor(count);
                System.arraycopy(contents, 0, destinations2.contents, destinations2.size, count);
                destinations2.size += count;
                return destinations2;
            }
            case 2: {
                ArrayBackedBuilder destinations3 = (SetAccumulator) obj;
                ArrayBackedBuilder newElements2 = (SetAccumulator) obj2;
                Object[] contents = newElements2.contents;
                int count = newElements2.size;
                destinations3.getClass();
                NullChecks.checkElementsNotNull(count, contents);
                destinations3.ensureRoomFor(count);
                System.arraycopy(contents, 0, destinations3.contents, destinations3.size, count);
                destinations3.size += count;
                return destinations3;
            }
            case 3: {
                IntervalCollector destinations4 = (IntervalCollector) obj;
                IntervalCollector newRanges2 = (IntervalCollector) obj2;
                destinations4.getClass();
                ArrayList ranges = newRanges2.ranges;
                int size = ranges.size();
                while (i < size) {
                    Object element = ranges.get(i);
                    i++;
                    Interval range2 = (Interval) element;
                    FlowFactory.checkArgument(!range2.lower.equals(range2.upper), "range must not be empty, but was %s", range2);
                    destinations4.ranges.add(range2);
                }
                return destinations4;
            }
            case 4: {
                ArrayBackedBuilder destinations5 = (ListCollector) obj;
                ArrayBackedBuilder newElements3 = (ListCollector) obj2;
                Object[] contents = newElements3.contents;
                int count = newElements3.size;
                destinations5.getClass();
                ElementChecks.checkElementsNotNull(count, contents);
                destinations5.ensureRoomFor(count);
                System.arraycopy(contents, 0, destinations5.contents, destinations5.size, count);
                destinations5.size += count;
                return destinations5;
            }
            case 5: {
                ArrayBackedBuilder destinations6 = (SetCollector) obj;
                ArrayBackedBuilder newElements4 = (SetCollector) obj2;
                Object[] contents = newElements4.contents;
                int count = newElements4.size;
                destinations6.getClass();
                ElementChecks.checkElementsNotNull(count, contents);
                destinations6.ensureRoomFor(count);
                System.arraycopy(contents, 0, destinations6.contents, destinations6.size, count);
                destinations6.size += count;
                return destinations6;
            }
            default: {
                PairArrayBuilder left = (PairArrayBuilder) obj;
                PairArrayBuilder right = (PairArrayBuilder) obj2;
                left.getClass();
                // Both builders are null-checked before left is changed in any way.
                right.getClass();
                // Capacity counts pairs, while each pair takes two slots. Example: with left.size
                // 2 and right.size 3, six slots are copied starting at index 4, and size becomes
                // 5.
                left.ensureCapacity(left.size + right.size);
                Object[] rightEntries = right.entries;
                // left.entries is read only after ensureCapacity, so the copy goes into whatever
                // array remains after growing.
                Object[] leftEntries = left.entries;
                int leftSize = left.size;
                int rightSize = right.size;
                // Entries are stored as alternating key/value slots
                System.arraycopy(rightEntries, 0, leftEntries, leftSize + leftSize, rightSize + rightSize);
                left.size += right.size;
                return left;
            }
        }
    }
}
