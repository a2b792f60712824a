/*
 * Serves as a one-argument callback for an accessibility delegate, with kind choosing between two
 * jobs: forwarding an accessibility event through the delegate's view to that view's parent, or
 * re-arming state-read observation for a scroll scope.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AndroidViewCallback extends LambdaBase implements Function1 {
    /**
     * 0 forwards an accessibility event; any other value treats the argument as a scroll scope.
     */
    public final int kind;
    public final ComposeAccessibilityDelegate delegate;

    public AndroidViewCallback(ComposeAccessibilityDelegate delegate, int kind) {
        super(1);
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean stillRegistered = true;
        switch (this.kind) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) obj;
                View view = this.delegate.view;
                return Boolean.valueOf(view.getParent().requestSendAccessibilityEvent(view, accessibilityEvent));
            default:
                ScrollObservationScope scope = (ScrollObservationScope) obj;
                // A scope that is no longer in its shared collection gets no new observation.
                if (!scope.allScopes.contains(scope)) {
                    stillRegistered = false;
                }
                if (stillRegistered) {
                    ComposeAccessibilityDelegate owner = this.delegate;
                    SnapshotObserverHolder snapshotObserver = owner.view.getSnapshotObserver();
                    AndroidViewCallback callback = owner.scrollObserver;
                    DelegateAction onChanged = new DelegateAction(2, scope, owner);
                    StateReadObserver stateObserver = snapshotObserver.stateObserver;
                    // The scope keys the observation, and onChanged runs with its reads tracked;
                    // owner.scrollObserver is handed over as the change callback.
                    stateObserver.observeReads(scope, callback, onChanged);
                }
                return Unit.INSTANCE;
        }
    }
}
