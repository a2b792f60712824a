/*
 * Gives each holder its own ObjectCache, created with 15 when the holder is constructed.
 */
package unnamed;

public final class ObjectCacheHolder {

    public final ObjectCache cache;

    public ObjectCacheHolder() {
        this.cache = new ObjectCache(15);
    }
}
