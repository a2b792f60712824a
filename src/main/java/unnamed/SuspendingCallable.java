/*
 * Adapts a service call, with mode choosing the return style. Mode 0 returns whatever the wrapped
 * CallAdapter produces. Any other mode turns the Call into a suspending result: it takes the
 * caller's Continuation from the last argument and builds a cancellable continuation with a
 * cancellation handler that holds the call. It then enqueues the call with a callback that wraps
 * that continuation and returns the current result or the suspension marker.
 */
package unnamed;

public final class SuspendingCallable extends SuspendingCallAdapter {
    public final int mode;
    public final CallAdapter source;

    public SuspendingCallable(im5 retrofit, lp4 requestFactory, CallFactory rawCall, CallAdapter source, int mode) {
        super(retrofit, requestFactory, rawCall);
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object adapt(Arguments arguments, Object[] args) {
        int mode = this.mode;
        CallAdapter source = this.source;
        switch (mode) {
            case 0:
                return source.adapt(arguments);
            default:
                Call responseCall = (Call) source.adapt(arguments);
                // A suspend function receives its continuation as its last argument, so in this
                // mode args must not be empty.
                Continuation continuation = (Continuation) args[args.length - 1];
                try {
                    yf0 cancellableContinuation = new yf0(1, CoroutineIntrinsics.intercepted(continuation));
                    cancellableContinuation.initCancellability();
                    cancellableContinuation.invokeOnCancellation(new CancelOnFailure(responseCall, 2));
                    responseCall.enqueue(new CallbackFactory(19, cancellableContinuation));
                    Object result = cancellableContinuation.getResult();
                    return result;
                } catch (Exception e) {
                    CoroutineBuilders.resumeWithException(e, continuation);
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
        }
    }
}
