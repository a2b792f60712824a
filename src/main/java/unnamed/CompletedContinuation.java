/*
 * Immutable record of a finished resume: the result plus an optional cancel handler, cancellation
 * callback, resume token and cancel cause. equals, hashCode and toString all cover the same five
 * fields. copy builds a new instance in which only the handler and the cause can differ from the
 * source.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class CompletedContinuation {
    public final ErrorCallback cancelHandler;
    public final Throwable cancelCause;
    public final Object idempotentResume;
    public final Function3 onCancellation;
    public final Object result;

    /**
     * Stores every argument as given, with no null checks, so any field except the result may be
     * null.
     */
    public CompletedContinuation(Object obj, ErrorCallback errorCallback, Function3 function3, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = errorCallback;
        this.onCancellation = function3;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * The mask clears arguments: bit 2 drops the handler, bit 4 drops the callback and bit 16
     * drops the cause, and idempotentResume is null in every case. For example, i = 18 (2 + 16)
     * keeps only the result and the callback.
     */
    public CompletedContinuation(Object obj, ErrorCallback errorCallback, Function3 function3, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : errorCallback, (i & 4) != 0 ? null : function3, null, (i & 16) != 0 ? null : th);
    }

    // Bits in the mask select which values are taken from the source instance
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, ErrorCallback errorCallback, Throwable th, int i) {
        Object obj = completedContinuation.result;
        // A set bit keeps the source's value and a clear bit takes the argument. For example, i =
        // 2 keeps the source handler but uses th as the cause. The result, callback and resume
        // token are copied from the source every time.
        ErrorCallback errorCallback2 = (i & 2) != 0 ? completedContinuation.cancelHandler : errorCallback;
        Function3 function3 = completedContinuation.onCancellation;
        Object obj2 = completedContinuation.idempotentResume;
        Throwable th2 = (i & 16) != 0 ? completedContinuation.cancelCause : th;
        return new CompletedContinuation(obj, errorCallback2, function3, obj2, th2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Compares the fields null-aware, one by one, in the same order hashCode combines
            // them.
            return (other instanceof CompletedContinuation) && ObjectUtils.areEqual(this.result, ((CompletedContinuation) other).result) && ObjectUtils.areEqual(this.cancelHandler, ((CompletedContinuation) other).cancelHandler) && ObjectUtils.areEqual(this.onCancellation, ((CompletedContinuation) other).onCancellation) && ObjectUtils.areEqual(this.idempotentResume, ((CompletedContinuation) other).idempotentResume) && ObjectUtils.areEqual(this.cancelCause, ((CompletedContinuation) other).cancelCause);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        int iHashCode = obj == null ? 0 : obj.hashCode();
        ErrorCallback errorCallback = this.cancelHandler;
        int iHashCode2 = errorCallback == null ? 0 : errorCallback.hashCode();
        Function3 function3 = this.onCancellation;
        int iHashCode3 = function3 == null ? 0 : function3.hashCode();
        Object obj2 = this.idempotentResume;
        int iHashCode4 = obj2 == null ? 0 : obj2.hashCode();
        Throwable th = this.cancelCause;
        // Folds the five field hashes with multiplier 31, counting a null field as 0, so instances
        // that are equal under equals hash the same.
        return (((((((iHashCode * 31) + iHashCode2) * 31) + iHashCode3) * 31) + iHashCode4) * 31) + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
