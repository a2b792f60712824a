/*
 * When the view model is cleared, each listener in the list has its state cleared and marked
 * removing, is detached from its entry, and is unregistered only if its state still points back to
 * it; the list is then emptied.
 */
package unnamed;

public class ListenerCleanupViewModel extends ViewModel {
    public static final FactoryProvider listenerFactory = new FactoryProvider(1);
    public final ObserverList listeners = new ObserverList(0);
    public boolean cleared = false;

    @Override
    public final void onCleared() {
        super.onCleared();
        ObserverList observerList = this.listeners;
        int size = observerList.size();
        for (int i = 0; i < size; i++) {
            Listener listener = (Listener) observerList.get(i);
            ListenerState state = listener.state;
            state.clear();
            state.removing = true;
            ListenerEntry entry = listener.entry;
            if (entry != null) {
                listener.detach(entry);
            }
            Listener registeredListener = state.entry;
            // A state with no registered listener, or with a different one, is reported and the
            // method returns at once, leaving later listeners and the list itself as they were.
            if (registeredListener == null) {
                CoroutineErrors.reportWarning("No listener register");
                return;
            }
            if (registeredListener != listener) {
                CoroutineErrors.reportError("Attempting to unregister the wrong listener");
                return;
            }
            state.entry = null;
            state.removed = true;
            state.registered = false;
            state.removing = false;
            state.pendingRemoval = false;
        }
        for (int i2 = 0; i2 < observerList.count; i2++) {
            observerList.items[i2] = null;
        }
        observerList.count = 0;
        observerList.iterating = false;
    }
}
