/*
 * Value key made of an int size and a class, with equals and hashCode over both, so equal pairs
 * find the same map entry. a() hands the key to the mx3 it was built with through s.
 */
package unnamed;

public final class ArrayPoolKey implements r95 {
    public int size = 0;
    public Class arrayClass;
    public final mx3 pool;

    public ArrayPoolKey(final mx3 pool) {
        this.pool = pool;
    }

    @Override
    public final void a() {
        this.pool.s(this);
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = o instanceof ArrayPoolKey;
        boolean b2 = false;
        if (!b) {
            return false;
        }
        // Class objects are compared by reference, not with equals.
        if (this.size == ((ArrayPoolKey)o).size && this.arrayClass == ((ArrayPoolKey)o).arrayClass) {
            b2 = true;
        }
        return b2;
    }

    @Override
    public final int hashCode() {
        final int size = this.size;
        int hashCode;
        if (this.arrayClass != null) {
            hashCode = this.arrayClass.hashCode();
        }
        else {
            hashCode = 0;
        }
        // Example: size 4 with a null class gives 4 * 31 + 0 = 124.
        return size * 31 + hashCode;
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
