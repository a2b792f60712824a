/*
 * Immutable pairing of a Class with the ServiceProvider stored as its serializer.
 */
package unnamed;

public final class TypeSerializerEntry {
    public final Class type;
    public final ServiceProvider serializer;

    public TypeSerializerEntry(Class type, ServiceProvider serializer) {
        this.type = type;
        this.serializer = serializer;
    }
}
