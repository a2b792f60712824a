/*
 * Abstract class with a zero constant whose static initializer fetches its class loader when the
 * class loads.
 */
package unnamed;

public abstract class ClassLoaderHolder {
    public static final int DEFAULT_VALUE = 0;

    static {
        ClassLoaderHolder.class.getClassLoader();
    }
}
