/*
 * Wraps one string and defines ZERO as zero written in base 36, which is "0".
 */
package unnamed;

public final class StringHolder {
    public static final String ZERO;
    public final String value;

    static {
        // makes sure LibraryInfo is initialized first
        String tag = LibraryInfo.TAG;
        ZERO = Integer.toString(0, 36);
    }

    public StringHolder(String str) {
        this.value = str;
    }

}
