/*
 * Holds an int constant fixed at zero; static setup also fetches this class's loader and discards
 * the result.
 */
package unnamed;

public abstract class ClassLoaderConstants {
    public static final int NONE;

    static {
        NONE = 0;
        ClassLoaderConstants.class.getClassLoader();
    }
}
