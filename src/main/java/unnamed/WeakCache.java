/*
 * Holds one shared WeakHashMap, whose entries disappear once their keys are garbage collected.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakCache {
    public static final WeakCache INSTANCE;

    public static final WeakHashMap cache;

    static {
        INSTANCE = new WeakCache();
        cache = new WeakHashMap();
    }

    public WeakCache() {
        super();
    }
}
