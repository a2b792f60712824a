/*
 * Looks up the Binding for a class, and reports whether a class is supported.
 */
package unnamed;

public interface BindingLookup {
    Binding bindingFor(Class cls);

    boolean supports(Class cls);
}
