/*
 * Mutable int holder that starts at zero; callers read and update count directly.
 */
package unnamed;

public final class Counter {
    public int count = 0;
}
