/*
 * Relays lifecycle events to the owner's observer: stop is always forwarded, while start is
 * forwarded only while owner.reference.get() is non-null.
 */
package unnamed;

public final class ReferenceObserver implements LifecycleListener {
    public final ObserverReference owner;

    public ReferenceObserver(ObserverReference owner) {
        this.owner = owner;
    }

    public final void onStop() {
        this.owner.observer.stop();
    }

    public final void onStart() {
        ObserverReference lifecycleOwner2 = this.owner;
        if (lifecycleOwner2.reference.get() != null) {
            lifecycleOwner2.observer.start();
        }
    }
}
