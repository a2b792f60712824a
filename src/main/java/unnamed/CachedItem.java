/*
 * Mutable pair of a key and its main-axis size, with a shared static pool and a readable toString.
 */
package unnamed;

public final class CachedItem {
    public Object key;
    public int mainAxisSize;
    public static final ObjectPool POOL = new ObjectPool(13);

    @Override
    public final String toString() {
        return StringFormat.appendAndClose(new StringBuilder("CachedItem(key=").append(this.key).append(", mainAxisSize="), this.mainAxisSize, ')');
    }
}
