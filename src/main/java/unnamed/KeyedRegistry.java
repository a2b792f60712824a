/*
 * Pairs a per-instance lock object with a HashMap of entries, both created at construction.
 */
package unnamed;

import java.util.HashMap;

public final class KeyedRegistry {

    public final Object lock = new Object();

    public final HashMap entries;

    public KeyedRegistry() {
        // Allocated and immediately discarded.
        new HashMap<>();
        entries = new HashMap<>();
    }
}
