package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * A map whose values are unique too, so it can be looked at the other way round: inverse() maps
 * each value back to its key, and valueSet() holds the values as a set.
 */
public interface BiMap extends Map {
    BiMap inverse();

    Set valueSet();
}
