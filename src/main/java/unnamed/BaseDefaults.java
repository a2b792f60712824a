/*
 * Abstract ConfigBase subclass whose only addition is a public zero constant.
 */
package unnamed;

public abstract class BaseDefaults extends ConfigBase {
    public static final int DEFAULT_VALUE = 0;
}
