/*
 * Compares Comparable values in natural or reversed order, picked by kind, with one shared
 * instance for each order.
 */
package unnamed;

import java.util.Comparator;

public final class NaturalOrderComparator implements Comparator {

    public static final NaturalOrderComparator NATURAL = new NaturalOrderComparator(0);

    public static final NaturalOrderComparator REVERSED = new NaturalOrderComparator(1);

    public final int kind;

    public NaturalOrderComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Comparable comparable = (Comparable) obj;
                Comparable comparable2 = (Comparable) obj2;
                return comparable.compareTo(comparable2);
            default:
                Comparable comparable3 = (Comparable) obj;
                Comparable comparable4 = (Comparable) obj2;
                // Swaps the operands instead of negating the result, so a compareTo that returns
                // Integer.MIN_VALUE still reverses correctly.
                return comparable4.compareTo(comparable3);
        }
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        switch (this.kind) {
            case 0:
                return REVERSED;
            default:
                return NATURAL;
        }
    }
}
