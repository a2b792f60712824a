/*
 * Wraps a map; the shared EMPTY instance holds Collections.EMPTY_MAP, which is immutable, so its
 * entries reject modification.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EmptyMapHolder {
    public static final EmptyMapHolder EMPTY;
    public final Map entries;

    static {
        Map map = Collections.EMPTY_MAP;
        List list = Collections.EMPTY_LIST;
        EMPTY = new EmptyMapHolder(map);
    }

    public EmptyMapHolder(Map map) {
        this.entries = map;
    }
}
