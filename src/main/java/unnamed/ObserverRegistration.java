/*
 * Pairs an observer source with its own list of entries, which starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ObserverRegistration {
    public final ObserverSource source;
    public final ArrayList entries;

    public ObserverRegistration(ObserverSource source) {
        this.source = source;
        entries = new ArrayList();
    }
}
