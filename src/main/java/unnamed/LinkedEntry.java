/*
 * Node of a circular doubly linked list keyed by a KeyType; a new node links only to itself.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry next = this;
    public LinkedEntry prev = this;

    public LinkedEntry(KeyType keyType) {
        this.key = keyType;
    }
}
