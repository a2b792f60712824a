/*
 * Holds one shared rz3, created when the class is first initialized.
 */
package unnamed;

public abstract class PlatformHolder {
    public static final rz3 INSTANCE = new rz3();
}
