/*
 * List that can also hand back its contents as a plain List.
 */
package unnamed;

import java.util.List;

public interface ResultList extends List {
    List asList();
}
