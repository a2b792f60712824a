/*
 * Holds one shared wh9 constant, built from xj9.STRING given twice.
 */
package unnamed;

public abstract class StringConstants {
    public static final wh9 EMPTY_STRING = new wh9(xj9.STRING, xj9.STRING, "");
}
