/*
 * Holds one shared Holder, built from 0 once when the class loads.
 */
package unnamed;

public abstract class Defaults
{
    public static final Holder DEFAULT;
    
    static {
        DEFAULT = new Holder(0);
    }
}
