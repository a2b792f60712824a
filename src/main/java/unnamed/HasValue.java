/*
 * Declares a single check for whether an implementer currently holds a value.
 */
package unnamed;

public interface HasValue {
    boolean hasValue();
}
