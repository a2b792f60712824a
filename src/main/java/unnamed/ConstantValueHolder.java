/*
 * Four shared MultiTypeWrapper constants, all with tag 18, wrapping the Integer 4, z22.a,
 * Boolean.TRUE and the Double 1.0, created once at class initialization.
 */
package unnamed;

public abstract class ConstantValueHolder {
    public static final MultiTypeWrapper VALUE_DEFAULT;
    public static final MultiTypeWrapper VALUE_DOUBLE_ONE;
    public static final MultiTypeWrapper VALUE_INT4;
    public static final MultiTypeWrapper VALUE_TRUE;

    static {
        Integer valueOf = Integer.valueOf(4);
        VALUE_INT4 = new MultiTypeWrapper(18, valueOf);
        VALUE_DEFAULT = new MultiTypeWrapper(18, z22.a);
        VALUE_TRUE = new MultiTypeWrapper(18, Boolean.TRUE);
        VALUE_DOUBLE_ONE = new MultiTypeWrapper(18, Double.valueOf(1.0d));
    }
}
