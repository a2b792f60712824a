/*
 * Wraps a Session in a SessionDelegate and exposes it through Lockable. getLock returns a monitor
 * object owned by this instance, and getState reads the delegate's state afresh on every call
 * rather than caching it.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionWrapper implements Lockable {
    public final SessionDelegate delegate;
    public boolean closed;
    public int counter;
    public final ArrayList listeners;
    public final Object lock;

    public SessionWrapper(Session session, boolean proxyConnect) {
        SessionDelegate newHttp = new SessionDelegate(session, proxyConnect);
        this.delegate = newHttp;
        this.listeners = new ArrayList();
        this.lock = new Object();
    }

    @Override // unnamed.Lockable
    public final Object getLock() {
        return this.lock;
    }

    @Override // unnamed.Lockable
    public final SessionState getState() {
        return this.delegate.state;
    }
}
