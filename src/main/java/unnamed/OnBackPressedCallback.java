/*
 * Base class for a callback held by an InputDispatcher. remove detaches it; when it is the active
 * input at priority -1, remove finishes that input and resets the state to idle.
 */
package unnamed;

public abstract class OnBackPressedCallback {
    public InputDispatcher dispatcher;
    public boolean enabled;

    public void setEnabled(boolean enabled) {}

    public final void remove() {
        InputDispatcher dispatcher = this.dispatcher;
        if (dispatcher != null) {
            if (!this.enabled) {
                // Only a disabled callback notifies the dispatcher of its removal.
                dispatcher.notifyRemoved(this, null);
            }
            final SwitchedCallback callback = dispatcher.callback;
            DispatchState state = dispatcher.state;
            state.getClass();
            if (equals(state.activeInput) && -1 == state.activePriority) {
                EventHandler handler = state.pendingHandler;
                if (handler == null) {
                    handler = state.findHandler(-1);
                }
                state.pendingHandler = null;
                state.activePriority = 0;
                state.activeInput = null;
                // With neither a pending nor a found handler, the fallback of the captured
                // FallbackDispatcher runs instead.
                if (handler == null) {
                    ((FallbackDispatcher) callback.captured).fallback.run();
                }
                else {
                    handler.complete();
                }
                state.stateFlow.updateState(null, InputStates.idle);
            }
            this.enabled = false;
            return;
        }
        // Reached only when no dispatcher is set.
        Errors.throwIllegalState("This input is not added to any dispatcher.");
    }
}
