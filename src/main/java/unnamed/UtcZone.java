/*
 * Looks up the "UTC" TimeZone once, when this class is initialized.
 */
package unnamed;

import java.util.TimeZone;

public final class UtcZone {

    static {
        TimeZone.getTimeZone("UTC");
    }
}
