/*
 * A subclass that passes its code and both flags straight to FlaggedDefaultsBase.
 */
package unnamed;

public final class FlaggedDefaults extends FlaggedDefaultsBase {
    public FlaggedDefaults(int code, boolean firstFlag, boolean secondFlag) {
        super(code, firstFlag, secondFlag);
    }
}
