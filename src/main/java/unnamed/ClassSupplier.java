/*
 * Declaration container that can also report the Class it is bound to.
 */
package unnamed;

public interface ClassSupplier extends DeclarationContainer {
    Class getBoundClass();
}
