/*
 * Adds no members; everything comes from BaseValueSource unchanged.
 */
package unnamed;

public interface ValueSource extends BaseValueSource {
}
