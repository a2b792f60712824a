package unnamed;

/**
 * DEFAULT_VALUE is always 0. Loading this class also initializes ConstantsHolder3.
 */
public abstract class Defaults3 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading this field makes sure ConstantsHolder3 is initialized first.
        int ignored = ConstantsHolder3.VALUE;
    }
}
