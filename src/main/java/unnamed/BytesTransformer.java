/*
 * Turns the length bytes starting at off into a byte array.
 */
package unnamed;

public interface BytesTransformer {
    byte[] transform(int off, int length, byte[] bytes);
}
