/*
 * Supplies a list of items for an Integer value and reports whether it is ready.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
    List getItems(Integer value);

    boolean isReady();
}
