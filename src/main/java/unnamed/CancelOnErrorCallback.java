/*
 * Cancels the held CancellationSignal whenever invoked and returns Unit, and both kinds behave
 * identically; the argument is only cast to Throwable, so any other type throws ClassCastException
 * before the cancel.
 */
package unnamed;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelOnErrorCallback implements Function1 {
    public final int kind;
    public final CancellationSignal signal;

    public CancelOnErrorCallback(CancellationSignal signal, int kind) {
        this.kind = kind;
        this.signal = signal;
    }

    @Override
    public final Object invoke(Object error) {
        switch(kind) {
            case 0:
                Throwable cause = (Throwable)error;
                this.signal.cancel();
                Unit result = Unit.INSTANCE;
                return result;
            default:
                cause = (Throwable)error;
                this.signal.cancel();
                result = Unit.INSTANCE;
                return result;
        }
    }
}
