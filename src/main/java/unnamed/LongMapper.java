/*
 * Maps one long value to another long value through a single method.
 */
package unnamed;

public interface LongMapper {
    long map(long value);
}
