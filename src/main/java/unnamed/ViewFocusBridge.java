/*
 * Focus bridge bound to an autofill target host, with a mutable bridge state that the constructor
 * leaves unset.
 */
package unnamed;

public final class ViewFocusBridge implements FocusBridge {
    public BridgeState mState;
    public final AutofillTarget mHost;

    public ViewFocusBridge(final AutofillTarget mHost) {
        this.mHost = mHost;
        BridgeState.Companion.getClass();
    }
}
