/*
 * Keeps one process-wide volatile application Context and one cache created once from a CacheSize
 * of 25.
 */
package unnamed;

import android.content.Context;

public abstract class AppCacheHolder {
    public static volatile Context appContext;
    public static final SynchronizedLazy cache;

    static {
        CacheSize cacheSize = new CacheSize(25);
        cache = new SynchronizedLazy(cacheSize);
    }
}
