/*
 * Contract for evicting cached entries, singly or in bulk, and for shutting the loader down.
 */
package com.dalvavel.concepts.data;

import java.util.List;

public interface Loader {
    void clearCacheEntries(List<String> list);

    void clearCacheEntry(String str);

    void shutdown();
}
