/*
 * Pairs a continuation with a bounds provider; toString reads the current bounds fresh on each
 * call, so its text changes as the bounds do.
 */
package unnamed;

public final class ContinuationRequest {
    public final Continuation2 continuation;
    public final ga0 boundsProvider;

    public ContinuationRequest(ga0 currentBoundsProvider, Continuation2 continuation) {
        this.boundsProvider = currentBoundsProvider;
        this.continuation = continuation;
    }

    public final String toString() {
        String str;

        // The name comes from the z31 element of the continuation's context, if present.
        z31 z31Var = (z31) continuation.x.get(z31.u);
        if (z31Var != null) {
            str = z31Var.q;
        } else {
            str = null;
        }
        StringBuilder sb = new StringBuilder("Request@");
        int hashCode = hashCode();
        wa9.b(16);
        String num = Integer.toString(hashCode, 16);
        num.getClass();
        // For hashCode 255 and no name, output starts "Request@ff(currentBounds()=".
        return sb.append(num).append(str != null ? ComposeNodeHelper.j("[", str, "](") : "(").append("currentBounds()=")
                .append(this.boundsProvider.invoke()).append(", continuation=").append(this.continuation).append(')')
                .toString();
    }
}
