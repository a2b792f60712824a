/*
 * Listener whose a callback acts only when passed true. Under lock, it lists the requests in
 * holder.v through d67.e and clears each one for which both a() and i() return false. Each cleared
 * request then gets k() when holder.u is false, or is added to the holder.w HashSet when it is
 * true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class SetCleanupListener implements my0 {
    public final b56 holder;
    public final km5 lock;

    public SetCleanupListener(km5 lock, b56 holder) {
        this.lock = lock;
        this.holder = holder;
    }

    @Override
    public final void a(boolean isActive) {
        if (isActive) {
            ArrayList activeRequests;
            // The whole pass, including the holder.u reads and the holder.w adds, runs inside
            // lock.
            synchronized (lock) {
                b56 holderRef = this.holder;
                activeRequests = d67.e((Set) holderRef.v);
                int size = activeRequests.size();
                int index = 0;
                while (index < size) {
                    Object o = activeRequests.get(index);
                    index = index + 1;
                    ul5 request = (ul5) o;
                    if (!request.a()) {
                        if (!request.i()) {
                            request.clear();
                            b56 currentHolder = this.holder;
                            if (!currentHolder.u) {
                                request.k();
                            } else {
                                ((HashSet) currentHolder.w).add(request);
                            }
                        }
                    }
                }
            }
        }
    }
}
