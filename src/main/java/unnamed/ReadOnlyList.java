/*
 * List type that also declares toReadOnly, which returns a List.
 */
package unnamed;

import java.util.List;

public interface ReadOnlyList extends List {
    List toReadOnly();
}
