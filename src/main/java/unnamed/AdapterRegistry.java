/*
 * Looks up the a1a adapter for a class and reports whether one exists.
 */
package unnamed;

public interface AdapterRegistry {
    a1a getAdapterFor(Class cls);

    boolean hasAdapter(Class cls);
}
