/*
 * Holds one shared SelectorLambda built with case 17 when the class loads.
 */
package unnamed;

public abstract class SharedConstants {
    public static final SelectorLambda sharedInstance = new SelectorLambda(17);
}
