/*
 * Bridges lifecycle events to a set of start/stop listeners. It registers itself as an observer on
 * construction and relays start, stop and destroy events to each listener. On destroy it
 * unregisters from the host's lifecycle.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleRequestTracker implements ListenerRegistry, EventObserver {
    public final ObserverSource lifecycle;
    public final HashSet targets;

    public LifecycleRequestTracker(final ObserverSource lifecycle) {
        super();
        this.targets = new HashSet();
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public final void removeListener(final StartStopListener listener) {
        this.targets.remove(listener);
    }

    @Override
    public final void addListener(final StartStopListener listener) {
        // The HashSet ignores a duplicate add, but the current state is still replayed to the
        // listener on every call.
        this.targets.add(listener);
        final LifecycleState state = ((ObserverRegistry)this.lifecycle).state;
        // A new listener gets the current state at once: DESTROYED gives onDestroy, STARTED or
        // later gives onStart, and anything earlier gives onStop. The lifecycle must be an
        // ObserverRegistry for the cast above to succeed.
        if (state == LifecycleState.DESTROYED) {
            listener.onDestroy();
            return;
        }
        if (state.compareTo(LifecycleState.STARTED) >= 0) {
            listener.onStart();
            return;
        }
        listener.onStop();
    }

    @OnEvent(LifecycleEvent.ON_DESTROY)
    public void onDestroy(final LifecycleHost host) {
        final Iterator iterator = CoreUtils.snapshot(this.targets).iterator();
        while (iterator.hasNext()) {
            ((StartStopListener)iterator.next()).onDestroy();
        }
        // Detaches only after every listener has been told, using the host's lifecycle rather than
        // the stored one.
        host.getLifecycle().removeObserver(this);
    }

    @OnEvent(LifecycleEvent.ON_START)
    public void onStart(final LifecycleHost host) {
        final Iterator iterator = CoreUtils.snapshot(this.targets).iterator();
        while (iterator.hasNext()) {
            ((StartStopListener)iterator.next()).onStart();
        }
    }

    @OnEvent(LifecycleEvent.ON_STOP)
    public void onStop(final LifecycleHost host) {
        final Iterator iterator = CoreUtils.snapshot(this.targets).iterator();
        while (iterator.hasNext()) {
            ((StartStopListener)iterator.next()).onStop();
        }
    }
}
