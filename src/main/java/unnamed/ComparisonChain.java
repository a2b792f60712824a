/*
 * Each compare method reduces its pair to a signed int through Boolean.compare, Integer.compare or
 * the given Comparator and passes it to br0.f, whose returned chain carries the comparison on;
 * result on this base class gives 0.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonChain {
    public ComparisonChain compareBooleans(boolean left, boolean right) {
        return br0.f(Boolean.compare(left, right));
    }

    public ComparisonChain compareBooleansReverse(boolean left, boolean right) {
        // The arguments are swapped so true orders before false: compareBooleansReverse(true,
        // false) calls Boolean.compare(false, true), which gives -1.
        return br0.f(Boolean.compare(right, left));
    }

    public ComparisonChain compareInts(int left, int right) {
        return br0.f(Integer.compare(left, right));
    }

    public ComparisonChain compareObjects(Object left, Object right, Comparator comparator) {
        return br0.f(comparator.compare(left, right));
    }

    public int result() {
        return 0;
    }
    public static final br0 ACTIVE = new br0();
    public static final cr0 LESS = new cr0(-1);
    public static final cr0 GREATER = new cr0(1);
}
