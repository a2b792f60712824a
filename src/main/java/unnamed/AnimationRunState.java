/*
 * Holds one run of an animation: converter, spec, target, start time and duration, plus a current
 * value and a running flag, each wrapped with l99.g. The flag starts true. finish clears it and
 * then invokes the completion callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AnimationRunState {
    public final Object targetValue;
    public final p07 converter;
    public final cx4 value;
    public rn animationSpec;
    public final Function0 onFinished;
    public long startTime;
    public final long durationNanos;
    public long lastFrameTime;
    public final cx4 isRunning;

    public AnimationRunState(Object initialValue, p07 converter, rn spec, long startTimeNanos, Object targetValue, long durationNanos, Function0 onFinished) {
        this.converter = converter;
        this.targetValue = targetValue;
        this.durationNanos = durationNanos;
        this.onFinished = onFinished;
        this.value = l99.g(initialValue);
        this.animationSpec = t79.d(spec);
        this.startTime = startTimeNanos;
        // Starts at Long.MIN_VALUE, below any real nanosecond timestamp.
        this.lastFrameTime = Long.MIN_VALUE;
        this.isRunning = l99.g(Boolean.TRUE);
    }

    public final void finish() {
        // Cleared before the callback, so onFinished sees the run as stopped.
        this.isRunning.setValue(Boolean.FALSE);
        this.onFinished.invoke();
    }
}
