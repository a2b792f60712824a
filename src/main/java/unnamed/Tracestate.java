/*
 * Value object around a required List, with equality, hash and text all taken from that list.
 */
package unnamed;

import java.util.List;

public final class Tracestate  {
    public final List entries;

    public Tracestate(List list) {
        if (list != null) {
            this.entries = list;
            return;
        }
        // A null list is rejected with the message "Null entries".
        ProtoKeyDispatcher.throwNullPointer("Null entries");
        throw null;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Tracestate) {
            return this.entries.equals(((Tracestate) obj).entries);
        }
        return false;
    }

    public final int hashCode() {
        // An empty list hashes to 1, giving 1 ^ 1000003 = 1000002.
        return this.entries.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "Tracestate{entries=" + String.valueOf(this.entries) + "}";
    }
}
