package unnamed;

public final class AnchorCreationException extends AnchorException {
    /**
     * reason 2 means a runtime failure. Any other value means the camera is not tracking.
     */
    public AnchorCreationException(final int reason, final Throwable cause) {
        String s;
        if (reason != 2) {
            s = "Unable to create anchor. Camera is not tracking.";
        } else {
            s = "Unable to create anchor due to failure in the runtime.";
        }
        super(s, cause);
    }

    /**
     * reason 3 means an unsupported location. Any other value means not authorized.
     */
    public AnchorCreationException( final int reason) {
        String s;
        if (reason != 3) {
            s = "Unable to create anchor. Not authorized.";
        } else {
            s = "Unable to create anchor. Unsupported location.";
        }
        super(s, null);
    }
}
