/*
 * Pairs a ValueRef with an int index, both fixed at construction.
 */
package unnamed;

public class IndexedRef {
    public final int index;
    public final ValueRef ref;

    public IndexedRef(ValueRef ref, int i) {
        this.ref = ref;
        this.index = i;
    }
}
