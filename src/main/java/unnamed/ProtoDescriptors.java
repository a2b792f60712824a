/*
 * Builds once a codec for map entries with string keys and message values.
 */
package unnamed;

public abstract class ProtoDescriptors {
    public static final MapEntryCodec descriptor;

    static {
        descriptor = new MapEntryCodec(FieldType.STRING, FieldType.MESSAGE, MessageInstance.getDefaultInstance());
    }
}
