/*
 * Keeps bitmaps by string key in least-recently-used order and evicts the oldest once their summed
 * allocation size passes a byte limit. Every add goes through putBitmap, which updates the running
 * byte total and then evicts. getBitmap reuses a cached bitmap only when its pixel size matches,
 * and otherwise allocates a new one. The byte total must change with every map change, so removals
 * go only through removeBitmap or evictTo.
 */
package com.dalvavel.concepts.common;

import android.graphics.Bitmap;

import com.dalvavel.concepts.core.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Bitmap cache. Purges bitmaps to stay under the specified byte size.
 */
public final class ThumbnailCache {
    private static final float LOAD_FACTOR = 0.75f;
    private static final int INITIAL_CAPACITY = 16;

    /**
     * 32 MiB, the limit used by the no-argument constructor.
     */
    public static final long DEFAULT_MAX_BYTES = 33554432L;

    private final long maxBytes;
    /**
     * Access-ordered map: each get or put moves the entry to the end, so iteration starts at the
     * least recently used entry, which evictTo removes first.
     */
    private final LinkedHashMap<String, Bitmap> bitmaps;

    /**
     * Sum of getAllocationByteCount over all cached bitmaps.
     */
    private long bytes;

    /**
     * Construct a cache using {@link #DEFAULT_MAX_BYTES}.
     */
    public ThumbnailCache() {
        this(DEFAULT_MAX_BYTES);
    }

    /**
     * @param maxBytes threshold to purge old bitmaps from cache.
     */
    public ThumbnailCache(long maxBytes) {
        this.maxBytes = maxBytes;
        this.bitmaps = new LinkedHashMap<>(INITIAL_CAPACITY, LOAD_FACTOR, true);
    }

    public void clear() {
        bitmaps.clear();
        bytes = 0;
    }

    public boolean contains(String cacheKey) {
        // Uses get, so a hit also counts as a use and moves the key to the newest position.
        return bitmaps.get(cacheKey) != null;
    }

    public Bitmap findBitmap(String cacheKey) {
        return bitmaps.get(cacheKey);
    }

    public Bitmap getBitmap(String cacheKey, Size size) {
        Bitmap bitmap = bitmaps.get(cacheKey);
        if (bitmap != null && sizeDiffersFrom(bitmap, size)) {
            bitmap = null;
        }
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap((int) size.getWidth(), (int) size.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // Always re-put, even the same bitmap, to refresh recency and keep bytes right when a
        // freshly allocated bitmap replaces a wrongly sized one.
        putBitmap(cacheKey, bitmap);
        return bitmap;
    }

    public long getCurrentBytes() {
        return bytes;
    }

    public void putBitmap(String cacheKey, Bitmap bitmap) {
        Bitmap previousBitmap = bitmaps.put(cacheKey, bitmap);
        if (previousBitmap != null) {
            bytes -= previousBitmap.getAllocationByteCount();
        }
        bytes += bitmap.getAllocationByteCount();

        evictTo(maxBytes, cacheKey);
    }

    public void removeBitmap(String cacheKey) {
        Bitmap previousBitmap = bitmaps.remove(cacheKey);
        if (previousBitmap != null) {
            bytes -= previousBitmap.getAllocationByteCount();
        }
    }

    public void synchronise(Set<String> cacheKeys) {
        Set<String> existingKeys = bitmaps.keySet();
        // Copies the keys first because removeBitmap changes the map being iterated.
        for (String key : new ArrayList<>(existingKeys)) {
            if (!cacheKeys.contains(key)) {
                removeBitmap(key);
            }
        }
    }

    public void trim() {
        evictTo(maxBytes / 2, null);
    }

    /**
     * Removes entries from the oldest until bytes is at or below the target, skipping keep so a
     * just-added bitmap survives even if it alone exceeds the limit. For example, with a limit of
     * 100, A at 60 and B at 30, adding C at 40 gives 130 and removes only A, leaving 70.
     */
    private void evictTo(long targetBytes, String keep) {
        Iterator<Map.Entry<String, Bitmap>> iterator = bitmaps.entrySet().iterator();
        while (bytes > targetBytes && iterator.hasNext()) {
            Map.Entry<String, Bitmap> entry = iterator.next();
            if (!entry.getKey().equals(keep)) {
                bytes -= entry.getValue().getAllocationByteCount();
                iterator.remove();
            }
        }
    }

    private boolean sizeDiffersFrom(Bitmap bitmap, Size size) {
        return bitmap.getWidth() != (int) size.getWidth() || bitmap.getHeight() != (int) size.getHeight();
    }

    public static final class Companion {
        private Companion () {}
    }

    public static final Companion Companion = new Companion();
}
