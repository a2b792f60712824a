/*
 * Declares a function type that passes a fixed arity of three to its base class.
 */
package unnamed;

public final class ArityThreeFunction extends ArityFunction {
  public ArityThreeFunction(Object contract) {
    super(3);
  }
}
