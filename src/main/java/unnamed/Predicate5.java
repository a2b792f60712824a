/*
 * Functional contract that tests five int values and returns a boolean.
 */
package unnamed;

public interface Predicate5 {
    boolean test(int first, int second, int third, int fourth, int fifth);
}
