/*
 * Looks up a service by its class, with a separate check for whether one is present.
 */
package unnamed;

public interface ServiceLocator2 {
    xc9 getService(final Class type);

    boolean hasService(final Class type);
}
