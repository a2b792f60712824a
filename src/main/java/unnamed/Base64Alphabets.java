/*
 * At class load, builds the byte form of the standard Base64 alphabet (ending in plus and slash)
 * and exposes it through a static field.
 */
package unnamed;

public abstract class Base64Alphabets {
    public static final byte[] standardAlphabet;

    static {
        Encodings encodings = Encodings.DEFAULT;
        standardAlphabet = Alphabets.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // URL-safe alphabet; the result is not kept
        Alphabets.of("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
