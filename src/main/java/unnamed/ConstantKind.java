/*
 * Provides exactly three shared DeviceState instances; the class adds no state.
 */
package unnamed;

public final class ConstantKind extends DeviceState {
    public static final ConstantKind FIRST = new ConstantKind();

    public static final ConstantKind SECOND = new ConstantKind();

    public static final ConstantKind THIRD = new ConstantKind();
}
