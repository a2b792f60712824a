/*
 * Anchor-creation exception whose message is chosen from an integer reason code.
 */
package unnamed;

public final class AnchorCreationException extends AnchorException {
    public AnchorCreationException(final int reason, final Throwable cause) {
        // Only reason 2 gives the runtime-failure text; any other value reports that the camera is
        // not tracking.
        super(reason != 2
                ? "Unable to create anchor. Camera is not tracking."
                : "Unable to create anchor due to failure in the runtime.", cause);
    }

    public AnchorCreationException( final int reason) {
        // Reason 3 gives the unsupported-location text; any other value reports missing
        // authorization.
        super(reason != 3
                ? "Unable to create anchor. Not authorized."
                : "Unable to create anchor. Unsupported location.", null);
    }
}
