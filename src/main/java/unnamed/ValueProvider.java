/*
 * Single-method interface that supplies an Object on demand through getValue.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}
