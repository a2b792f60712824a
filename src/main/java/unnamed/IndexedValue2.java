/*
 * Immutable pair of an int index and a ListEntry value.
 */
package unnamed;

public final class IndexedValue2 {
    public final int index;
    public final ListEntry value;

    public IndexedValue2(int i, ListEntry value) {
        this.index = i;
        this.value = value;
    }
}
