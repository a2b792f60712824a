/*
 * Tests values for null: kind 0 accepts map entries whose key is non-null, and any other kind
 * accepts non-null strings.
 */
package unnamed;

import java.util.Map;

public final class PredicateFilter implements PredicateFilterBase {
    public final int kind;

    public PredicateFilter(int version) {
        this.kind = version;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Map.Entry) obj).getKey() != null;
            default:
                // The String cast makes a non-String argument throw ClassCastException.
                return (String) obj != null;
        }
    }
}
