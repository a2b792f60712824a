/*
 * Orders KeyedItem objects by the values a ClockSource returns for their keys, compared through
 * MapUtilsKt.compareValues. The code given at construction picks the direction: 0 and 1 ascend,
 * and every other code descends.
 */
package unnamed;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final int switching_field;
    public final ClockSource map;

    public KeyComparator(ClockSource map, int i) {
        this.switching_field = i;
        this.map = map;
    }

    @Override
    public final int compare(Object arg1, Object arg2) {
        switch (this.switching_field) {
            case 0:
            case 1: {
                // Both values are looked up afresh on each comparison; nothing is cached between
                // calls.
                return MapUtilsKt.compareValues(
                        this.map.valueFor(((KeyedItem) arg1).getKey()),
                        this.map.valueFor(((KeyedItem) arg2).getKey())
                );
            }
            case 2:
            default: {
                // Reversed order
                return MapUtilsKt.compareValues(
                        this.map.valueFor(((KeyedItem) arg2).getKey()),
                        this.map.valueFor(((KeyedItem) arg1).getKey())
                );
            }
        }
    }
}
