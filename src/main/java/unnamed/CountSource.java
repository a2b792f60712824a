/*
 * Reports a count as a plain int through a single getter.
 */
package unnamed;

public interface CountSource {
    int getCount();
}
