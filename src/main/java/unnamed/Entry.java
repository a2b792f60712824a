/*
 * Value holder that ties a descriptor and a payload to an integer index, all in final fields set
 * by the constructor.
 */
package unnamed;

public final class Entry {
    public final EntryDescriptor descriptor;
    public final int index;
    public final EntryPayload payload;

    public Entry(final EntryDescriptor descriptor, final int index, final EntryPayload payload) {
        super();
        this.descriptor = descriptor;
        this.index = index;
        this.payload = payload;
    }
}
