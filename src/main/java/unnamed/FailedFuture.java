package unnamed;

public final class FailedFuture {
    public final Throwable cause;

    static {
        // Built only for its side effects; the instance is not kept.
        new FailedFuture(new TaggedException("Failure occurred while trying to finish a future.", (byte) 2));
    }

    public FailedFuture(Throwable cause) {
        boolean initFlag = FutureState.initFlag;
        this.cause = cause;
    }
}
