/*
 * Supplies the session's current result by casting the handle to SessionImpl, so any other handle
 * type fails with ClassCastException.
 */
package unnamed;

public final class SessionResultAdapter extends ResultProvider {
    public final SessionHandle session;

    public SessionResultAdapter(SessionHandle session) {
        this.session = session;
    }

    @Override // unnamed.ResultProvider
    public final SessionResult provide() {
        return ((SessionImpl) this.session).currentResult();
    }
}
