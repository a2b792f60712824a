/*
 * Signals a lone surrogate, with a message built from its index and the length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(StringFormat.join("Unpaired surrogate at index ", "", index, length));
    }
}
