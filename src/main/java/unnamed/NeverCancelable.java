/*
 * A cancellation check that reports not cancelled on every call.
 */
package unnamed;

public final class NeverCancelable implements CancellationCheck {
    @Override // unnamed.CancellationCheck
    public final boolean isCancelled() {
        return false;
    }
}
