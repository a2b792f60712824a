/*
 * Holds one static iw1, built once at class load around a new ur1.
 */
package unnamed;

public abstract class SharedSchedulers
{
    public static final iw1 DEFAULT;
    
    static {
        DEFAULT = new iw1(new ur1((byte)15), (byte)0);
    }
}
