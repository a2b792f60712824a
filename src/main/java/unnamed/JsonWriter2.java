/*
 * Holds the shared state of a writer for JSON-style output: a fixed feature bit mask, a root write
 * context, and a numbers-as-strings flag read from that mask once. Subclasses supply the string
 * and character output.
 */
package unnamed;

import java.io.Closeable;

public abstract class JsonWriter2 implements Closeable {
    public final int features;
    public WriteContext _writeContext;
    public IoContext ioContext;
    public final boolean writeNumbersAsStrings;

    public JsonWriter2(final int initialFeatures) {
        super();
        this.features = initialFeatures;
        _writeContext = new WriteContext(0, null);
        this.writeNumbersAsStrings = hasFeature(GeneratorFeature.WRITE_NUMBERS_AS_STRINGS);
    }

    public static void failStaticWrite(final String msg) {
        // The exception is checked; it is thrown without a throws clause
        throw JsonWriter2.<RuntimeException>rethrow(new GenerationException(msg, null, null));
    }

    public final boolean hasFeature(final GeneratorFeature feature) {
        // True when any bit of the feature's mask is also set in features. For example, mask 4
        // against features 6 gives true, and mask 1 against features 6 gives false.
        return (features & feature.mask) != 0;
    }

    public abstract void writeString(final String value);

    public abstract void writeChar(final char value);

    public abstract void writeChars(char[] value, int offset);

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
