/*
 * Fluent wrapper around a de8 that chains value transforms and fallbacks for a given failure type.
 * Each chaining method captures the current context, wraps the supplied function with it, builds
 * the derived future over the delegate and returns a new jda around it, leaving the receiver
 * unchanged. Sync and async variants differ only in the wrapper and builder used.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class jda extends DelegatingFuture {

    public static jda from(de8 future) {
        // An existing jda is returned as is, so wrapping never nests.
        return future instanceof jda ? (jda) future : new jda(future);
    }

    public final jda catching(final Class catchType, final Mapper fallback, final Executor executor) {
        int i = FutureFactory.initMarker;
        // The context is captured when the chain is built, so the fallback later runs with this
        // snapshot.
        ContextSnapshot context = ContextCapture.capture();
        ContextualFunction wrapped = new ContextualFunction(0, context, fallback);
        int i4 = FallbackFutureBase.initMarker;
        FallbackFuture fallbackFuture = new FallbackFuture(this.delegate, catchType, wrapped);
        // The fallback future listens for the delegate's completion and runs on the executor as
        // wrapped together with that future.
        this.delegate.addDoneListener(fallbackFuture, ExecutorWrappers.rejectionPropagating(executor, fallbackFuture));
        return new jda(fallbackFuture);
    }

    public final jda catchingAsync(final Class catchType, final AsyncTransform fallback, final Executor executor) {
        int i = FutureFactory.initMarker;
        ContextSnapshot context = ContextCapture.capture();
        CombinerConfig dataCombiner = new CombinerConfig(3, context, fallback);
        return new jda(l69.catchingAsyncOf(this.delegate, catchType, dataCombiner, executor));
    }

    public final jda transformAsync(final AsyncTransform transformFunction, final Executor executor) {
        int i = FutureFactory.initMarker;
        // Context is captured here, at chaining time, for the async transform to use later.
        ContextSnapshot context = ContextCapture.capture();
        CombinerConfig wrapped = new CombinerConfig(3, context, transformFunction);
        return new jda(l69.transformAsyncOf(this.delegate, wrapped, executor));
    }

    public final jda transform(final Mapper transformFunction, final Executor executor) {
        int i = FutureFactory.initMarker;
        ContextSnapshot context = ContextCapture.capture();
        ContextualFunction wrapped = new ContextualFunction(0, context, transformFunction);
        // Same pattern as transformAsync, but the function returns a plain value instead of a
        // future.
        return new jda(l69.transformOf(this.delegate, wrapped, executor));
    }

    public jda(de8 delegate) {
        super(delegate);
    }
}
