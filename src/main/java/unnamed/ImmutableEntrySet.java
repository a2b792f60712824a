/*
 * Exposes a RegularMap's entries as an indexed list, read directly from the map's alternating key
 * and value array.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntrySet extends ImmutableList2 {
    public final RegularMap map;

    public ImmutableEntrySet(RegularMap map) {
        this.map = map;
    }

    @Override
    public final Object get(int i) {
        RegularMap regularMap = this.map;
        Preconditions2.checkElementIndex(i, regularMap.size);
        Object[] keysAndValues = regularMap.alternatingKeysAndValues;
        // Entry i lives in slots 2i and 2i+1. For i = 3, the key is at slot 6 and the value at
        // slot 7.
        int keyIndex = i * 2;
        Object key = keysAndValues[keyIndex];
        Objects.requireNonNull(key);
        Object value = keysAndValues[keyIndex + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
