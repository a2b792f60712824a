package unnamed;

public abstract class TimeConstants {
    public static final long DEFAULT_OFFSET;

    static {
        // Unused read; touches SharedConstants before its value is copied.
        final int marker = SharedConstants.MARKER;
        DEFAULT_OFFSET = SharedConstants.DEFAULT_VALUE;
    }
}
