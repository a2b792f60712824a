/*
 * Interface for stepping with next and reading position and limit.
 */
package unnamed;

public interface PositionIterator {
    DefaultInstance sentinel = new DefaultInstance(21);

    long limit();

    boolean next();

    long position();
}
