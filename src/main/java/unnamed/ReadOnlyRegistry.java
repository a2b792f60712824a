package unnamed;

import java.util.Collections;
import java.util.HashMap;

/**
 * Holds a key; the given map is wrapped read-only, and the wrapper is not kept.
 */
public final class ReadOnlyRegistry {
    public final String key;

    public ReadOnlyRegistry(String key, HashMap registry) {
        this.key = key;
        Collections.unmodifiableMap(registry);
    }
}
