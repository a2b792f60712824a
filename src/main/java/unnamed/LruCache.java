/*
 * One class plays two roles, chosen by constructor. Built with a maximum size, it is a
 * synchronized least-recently-used cache over an access-ordered LinkedHashMap. There, put adds
 * each value's sizeOf to a running total, and trimToSize evicts the oldest entries until the total
 * fits. entryRemoved is called for each evicted value and for each replaced value that differs
 * from the new one. Built with no arguments, the same fields instead hold a pending exception and
 * two time marks for rethrowAfterDeadline.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public long maxSize;
    public long size;
    // Backing map when used as a cache, or the pending exception in rethrowAfterDeadline.
    public Object map;

    public LruCache() {
        this.maxSize = -9223372036854775807L;
        this.size = -9223372036854775807L;
    }

    public LruCache(long maxSize) {
        // The true third argument orders iteration by access, so get moves an entry to the end and
        // the first entry is always the least recently used.
        this.map = new LinkedHashMap(100, 0.75F, true);
        this.maxSize = maxSize;
    }

    public LruCache(int ignored) {
    }

    public synchronized Object get(Object key) {
        SizedEntry mapValue = (SizedEntry) ((LinkedHashMap) this.map).get(key);
        return mapValue != null ? mapValue.value : null;
    }

    /**
     * Each entry counts as 1 by default, so maxSize acts as an entry count unless a subclass
     * overrides this.
     */
    public int sizeOf(Object o) {
        return 1;
    }

    public void entryRemoved(Object o, Object o1) {
    }

    public synchronized Object put(Object key, Object value) {
        int itemSize = this.sizeOf(value);
        long itemSizeLong = itemSize;
        // A value whose size alone reaches the limit is never stored. It is reported through
        // entryRemoved and null is returned. With the default size of 1, this happens only when
        // maxSize is 1 or less.
        if (itemSizeLong >= this.maxSize) {
            this.entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.size += itemSizeLong;
        }
        SizedEntry previous = (SizedEntry) ((LinkedHashMap) this.map).put(key, value == null ? null : new SizedEntry(itemSize, value));
        if (previous != null) {
            this.size -= (long) previous.size;
            if (!previous.value.equals(value)) {
                this.entryRemoved(key, previous.value);
            }
        }
        this.trimToSize(this.maxSize);
        return previous != null ? previous.value : null;
    }

    // Collects exceptions and rethrows the first one, with the others suppressed, once the deadline has passed.
    public void rethrowAfterDeadline(Exception e) {
        long now = SystemClock.elapsedRealtime();
        if ((Exception) this.map == null) {
            this.map = e;
        }

        // The deadline is set only once, 200 ms after the first call made while the shared active
        // count is zero or below. Until then, failures just accumulate in map.
        if (this.maxSize == -9223372036854775807L && SharedCounters.activeCount.get() <= 0) {
            this.maxSize = 200L + now;
        }

        long deadline = this.maxSize;
        if (deadline != -9223372036854775807L && now >= deadline) {
            Throwable pending = (Exception) this.map;
            if (pending != e) {
                pending.addSuppressed(e);
            }
            Exception toThrow = (Exception) this.map;
            this.map = null;
            this.maxSize = -9223372036854775807L;
            this.size = -9223372036854775807L;
            throw LruCache.<RuntimeException>sneakyThrow(toThrow);
        }

        // Stores a time 50 ms from now in size. This method does not read that value itself.
        this.size = now + 50L;
    }

    public synchronized void trimToSize(long maxSize) {
        // Example: with maxSize 2 and three entries of size 1, one pass removes the least recently
        // used entry and brings size down to 2. Removal goes through the iterator, so the map is
        // not changed underneath it.
        while (this.size > maxSize) {
            Iterator iterator = ((LinkedHashMap) this.map).entrySet().iterator();
            Map.Entry eldest = (Map.Entry) iterator.next();
            SizedEntry entry = (SizedEntry) eldest.getValue();
            this.size -= (long) entry.size;
            Object key = eldest.getKey();
            iterator.remove();
            this.entryRemoved(key, entry.value);
        }

    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
