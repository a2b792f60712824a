/*
 * Wraps a Map as given; EMPTY_INSTANCE shares Collections.EMPTY_MAP, so it holds no entries and
 * cannot be modified.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableMapHolder {
    public static final ImmutableMapHolder EMPTY_INSTANCE;
    public final Map entries;

    static {
        Map map = Collections.EMPTY_MAP;
        List list = Collections.EMPTY_LIST;
        EMPTY_INSTANCE = new ImmutableMapHolder(map);
    }

    public ImmutableMapHolder(Map map) {
        this.entries = map;
    }
}
