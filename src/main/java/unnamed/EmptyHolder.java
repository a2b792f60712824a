/*
 * Single shared DeviceState with no fields of its own, created once when the class loads.
 */
package unnamed;

public final class EmptyHolder extends DeviceState {
    public static final EmptyHolder INSTANCE;

    static {
        INSTANCE = new EmptyHolder();
    }
}
