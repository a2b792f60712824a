/*
 * Holds one shared tagged logger, created once when the class initializes.
 */
package unnamed;

public abstract class VerificationUtils {
    public static final TaggedLogger LOGGER;

    static {
        final TaggedLogger logger = new TaggedLogger("PhoneskyVerificationUtils");
        LOGGER = logger;
    }
}
