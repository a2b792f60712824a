/*
 * Holds column positions and their matching names for one observed database, plus a lookup key set
 * built from those names.
 */
package unnamed;

import java.util.Set;

public final class ColumnBinding {
    public final int[] columnIndices;
    public final String[] columnNames;
    public final ObservedDatabase database;
    public final Set lookupKeys;

    public ColumnBinding(ObservedDatabase database, int[] indices, String[] names) {
        this.database = database;
        this.columnIndices = indices;
        this.columnNames = names;
        // Indices and names must pair up one to one. A length mismatch reports an illegal state,
        // and the throw null after it raises a NullPointerException if that report returns.
        if (indices.length != names.length) {
            Checks.illegalState("Check failed.");
            throw null;
        }
        // Only the first column name is tracked.
        this.lookupKeys = names.length == 0 ? EmptySetHolder.instance : SetFactory.singletonSet(names[0]);
    }
}
