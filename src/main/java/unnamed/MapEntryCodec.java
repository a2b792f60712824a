/*
 * Sizes and writes one key/value entry as field 1 (key) and field 2 (value), each through the
 * FieldCodec held in a ToStringHelper pair.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryCodec {
    public final ToStringHelper entry;

    public MapEntryCodec(FieldCodec keyCoder, FieldCodec valueCoder, Object defaultValue) {
        this.entry = new ToStringHelper(keyCoder, valueCoder, defaultValue, 17);
    }

    public final ToStringHelper getEntry() {
        return this.entry;
    }

    public static int computeSize(ToStringHelper builder, Object key, Object value) {
        // Uses the same codec and field number per side as writeTo, so the computed size matches
        // the bytes written.
        return FieldSizes.sizeOf((FieldCodec) builder.first, 1, key) + FieldSizes.sizeOf((FieldCodec) builder.second, 2, value);
    }

    public static void writeTo(CodedOutput output, ToStringHelper builder, Object key, Object value) throws IOException {
        FieldSizes.write(output, (FieldCodec) builder.first, 1, key);
        FieldSizes.write(output, (FieldCodec) builder.second, 2, value);
    }
}
