/*
 * Exposes NONE, set to zero when the class initializes.
 */
package unnamed;

public abstract class Constants {
    public static final int NONE;

    static {
        NONE = 0;
        int value = ModuleConstants.VALUE;
    }
}
