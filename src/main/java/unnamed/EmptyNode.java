/*
 * Subclass of li4 that adds no members of its own.
 */
package unnamed;

public final class EmptyNode extends li4 {}
