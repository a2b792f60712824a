/*
 * Converts the rooftop anchor's resolution state into a result for the waiting continuation. One
 * case resumes it with the anchor wrapped as a success; the others resume it with a FailureResult
 * holding an AnchorCreationException whose code depends on the state. Each call resumes the
 * callback at most once and then returns.
 */
package unnamed;

import com.google.ar.core.Anchor;

import java.util.function.BiConsumer;

public final class AnchorStateConsumer implements BiConsumer {
    public final Continuation2 callback;

    public AnchorStateConsumer(AnchorFactory factory, Continuation2 callback) {
        this.callback = callback;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object anchor, Object rooftopAnchorState) {
        Anchor rooftopAnchor = (Anchor) anchor;
        Anchor.RooftopAnchorState rooftopAnchorState2 = (Anchor.RooftopAnchorState) rooftopAnchorState;
        // Calling getClass() on each argument throws NullPointerException for a null anchor or
        // state before any result is sent.
        rooftopAnchor.getClass();
        rooftopAnchorState2.getClass();
        AnchorCreationException anchorCreationException;
        // The case numbers come from the ordinal lookup table, not straight from the enum
        // ordinals, so they need not match the order of the enum's constants.
        switch (RooftopStateSwitchMap.$SwitchMap$com$google$ar$core$Anchor$RooftopAnchorState[rooftopAnchorState2.ordinal()]) {
            case 1:
                this.callback.resumeWith(new DataEntryActionMessageList(rooftopAnchor));
                return;
            case 2:
                // Cases 2 and 3 give the same result: code 2 with an "Unknown Error" cause.
                anchorCreationException = new AnchorCreationException(2, new Throwable("Anchor creation failed: Unknown Error."));
                this.callback.resumeWith(new FailureResult(anchorCreationException));
                return;
            case 3:
                anchorCreationException = new AnchorCreationException(2, new Throwable("Anchor creation failed: Unknown Error."));
                this.callback.resumeWith(new FailureResult(anchorCreationException));
                return;
            case 4:
                // Code 0 and, in the next case, code 3 carry no cause throwable.
                anchorCreationException = new AnchorCreationException(0);
                this.callback.resumeWith(new FailureResult(anchorCreationException));
                return;
            case 5:
                anchorCreationException = new AnchorCreationException(3);
                this.callback.resumeWith(new FailureResult(anchorCreationException));
                return;
            default:
                // This runs only when the table maps the ordinal to no case, and the callback is
                // not resumed here.
                ExhaustiveWhenKt.noWhenBranchMatched();
                return;
        }
    }
}
