/*
 * Lookup contract offering a membership test, a map view, a value by key, and an entry that is
 * fetched or computed.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface KeyValueStore {
    boolean contains(Object key);

    Map asMap();

    Object getValue(String key);

    StoreEntry getOrCompute(String key, Function0 compute);
}
